package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfcase&gt;; its attributes, as the template bundle declares them.
 */
public class CFCase extends ColdFusionTag {
   public CFCase() {
      super("cfcase");
   }

   public String getValue() {
      return getAttribute("value");
   }

   public void setValue(String value) {
      setAttribute("value", value);
   }

   public String getDelimiters() {
      return getAttribute("delimiters");
   }

   public void setDelimiters(String value) {
      setAttribute("delimiters", value);
   }
}
