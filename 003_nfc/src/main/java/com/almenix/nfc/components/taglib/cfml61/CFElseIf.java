package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfelseif&gt;; its attributes, as the template bundle declares them.
 */
public class CFElseIf extends ColdFusionTag {
   public CFElseIf() {
      super("cfelseif");
   }

   public String getExpression() {
      return getAttribute("expression");
   }

   public void setExpression(String value) {
      setAttribute("expression", value);
   }
}
