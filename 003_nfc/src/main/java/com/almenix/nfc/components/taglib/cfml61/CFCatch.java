package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfcatch&gt;; its attributes, as the template bundle declares them.
 */
public class CFCatch extends ColdFusionTag {
   public CFCatch() {
      super("cfcatch");
   }

   public String getType() {
      return getAttribute("type");
   }

   public void setType(String value) {
      setAttribute("type", value);
   }
}
