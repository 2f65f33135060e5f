package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfhtmlhead&gt;; its attributes, as the template bundle declares them.
 */
public class CFHtmlHead extends ColdFusionTag {
   public CFHtmlHead() {
      super("cfhtmlhead");
   }

   public String getText() {
      return getAttribute("text");
   }

   public void setText(String value) {
      setAttribute("text", value);
   }
}
