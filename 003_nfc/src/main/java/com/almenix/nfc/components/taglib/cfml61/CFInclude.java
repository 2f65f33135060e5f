package com.almenix.nfc.components.taglib.cfml61;

/**
 * The CFML 6.1 tag &lt;cfinclude&gt;; its attributes, as the template bundle declares them.
 */
public class CFInclude extends ColdFusionTag {
   public CFInclude() {
      super("cfinclude");
   }

   public String getTemplate() {
      return getAttribute("template");
   }

   public void setTemplate(String value) {
      setAttribute("template", value);
   }
}
