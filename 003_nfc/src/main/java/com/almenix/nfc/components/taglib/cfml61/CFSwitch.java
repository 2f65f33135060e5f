package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfswitch&gt;; its attributes, as the template bundle declares them.
 */
public class CFSwitch extends ColdFusionTag {
   public CFSwitch() {
      super("cfswitch");
   }

   public String getExpression() {
      return getAttribute("expression");
   }

   public void setExpression(String value) {
      setAttribute("expression", value);
   }
}
