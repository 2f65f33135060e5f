package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfsavecontent&gt;; its attributes, as the template bundle declares them.
 */
public class CFSaveContent extends ColdFusionTag {
   public CFSaveContent() {
      super("cfsavecontent");
   }

   public String getVariable() {
      return getAttribute("variable");
   }

   public void setVariable(String value) {
      setAttribute("variable", value);
   }
}
