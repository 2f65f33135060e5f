package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfexit&gt;; its attributes, as the template bundle declares them.
 */
public class CFExit extends ColdFusionTag {
   public CFExit() {
      super("cfexit");
   }

   public String getMethod() {
      return getAttribute("method");
   }

   public void setMethod(String value) {
      setAttribute("method", value);
   }
}
