package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfif&gt;; its attributes, as the template bundle declares them.
 */
public class CFIf extends ColdFusionTag {
   public CFIf() {
      super("cfif");
   }

   public String getExpression() {
      return getAttribute("expression");
   }

   public void setExpression(String value) {
      setAttribute("expression", value);
   }
}
