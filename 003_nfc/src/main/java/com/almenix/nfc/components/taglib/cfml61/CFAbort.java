package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfabort&gt;; its attributes, as the template bundle declares them.
 */
public class CFAbort extends ColdFusionTag {
   public CFAbort() {
      super("cfabort");
   }

   public String getShowerror() {
      return getAttribute("showerror");
   }

   public void setShowerror(String value) {
      setAttribute("showerror", value);
   }
}
