package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfset&gt;; its attributes, as the template bundle declares them.
 */
public class CFSet extends ColdFusionTag {
   public CFSet() {
      super("cfset");
   }

   public String getExpression() {
      return getAttribute("expression");
   }

   public void setExpression(String value) {
      setAttribute("expression", value);
   }
}
