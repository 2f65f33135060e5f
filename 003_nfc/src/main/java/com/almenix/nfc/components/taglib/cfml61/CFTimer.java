package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cftimer&gt;; its attributes, as the template bundle declares them.
 */
public class CFTimer extends ColdFusionTag {
   public CFTimer() {
      super("cftimer");
   }

   public String getLabel() {
      return getAttribute("label");
   }

   public void setLabel(String value) {
      setAttribute("label", value);
   }

   public String getType() {
      return getAttribute("type");
   }

   public void setType(String value) {
      setAttribute("type", value);
   }
}
