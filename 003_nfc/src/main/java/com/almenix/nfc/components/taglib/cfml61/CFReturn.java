package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfreturn&gt;; its attributes, as the template bundle declares them.
 */
public class CFReturn extends ColdFusionTag {
   public CFReturn() {
      super("cfreturn");
   }

   public String getExpression() {
      return getAttribute("expression");
   }

   public void setExpression(String value) {
      setAttribute("expression", value);
   }
}
