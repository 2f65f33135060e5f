package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfchartdata&gt;; its attributes, as the template bundle declares them.
 */
public class CFChartData extends ColdFusionTag {
   public CFChartData() {
      super("cfchartdata");
   }

   public String getItem() {
      return getAttribute("item");
   }

   public void setItem(String value) {
      setAttribute("item", value);
   }

   public String getValue() {
      return getAttribute("value");
   }

   public void setValue(String value) {
      setAttribute("value", value);
   }
}
