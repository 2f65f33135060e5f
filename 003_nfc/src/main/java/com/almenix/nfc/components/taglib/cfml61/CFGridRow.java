package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfgridrow&gt;; its attributes, as the template bundle declares them.
 */
public class CFGridRow extends ColdFusionTag {
   public CFGridRow() {
      super("cfgridrow");
   }

   public String getData() {
      return getAttribute("data");
   }

   public void setData(String value) {
      setAttribute("data", value);
   }
}
