package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfprocessingdirective&gt;; its attributes, as the template bundle declares them.
 */
public class CFProcessingDirective extends ColdFusionTag {
   public CFProcessingDirective() {
      super("cfprocessingdirective");
   }

   public String getPageencoding() {
      return getAttribute("pageencoding");
   }

   public void setPageencoding(String value) {
      setAttribute("pageencoding", value);
   }

   public String getSuppresswhitespace() {
      return getAttribute("suppresswhitespace");
   }

   public void setSuppresswhitespace(String value) {
      setAttribute("suppresswhitespace", value);
   }
}
