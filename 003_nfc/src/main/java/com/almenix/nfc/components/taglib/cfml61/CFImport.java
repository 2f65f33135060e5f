package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfimport&gt;; its attributes, as the template bundle declares them.
 */
public class CFImport extends ColdFusionTag {
   public CFImport() {
      super("cfimport");
   }

   public String getTaglib() {
      return getAttribute("taglib");
   }

   public void setTaglib(String value) {
      setAttribute("taglib", value);
   }

   public String getPrefix() {
      return getAttribute("prefix");
   }

   public void setPrefix(String value) {
      setAttribute("prefix", value);
   }
}
