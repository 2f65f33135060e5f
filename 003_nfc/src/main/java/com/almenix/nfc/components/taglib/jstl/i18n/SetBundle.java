package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * The JSTL fmt tag &lt;fmt:setBundle&gt;; its attributes, as the template bundle declares them.
 */
public class SetBundle extends JSTLi18nTag {
   public SetBundle() {
      super("setBundle");
   }

   public String getBasename() {
      return getAttribute("basename");
   }

   public void setBasename(String value) {
      setAttribute("basename", value);
   }

   public String getVar() {
      return getAttribute("var");
   }

   public void setVar(String value) {
      setAttribute("var", value);
   }

   public String getScope() {
      return getAttribute("scope");
   }

   public void setScope(String value) {
      setAttribute("scope", value);
   }
}
