package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * The JSTL fmt tag &lt;fmt:param&gt;; its attributes, as the template bundle declares them.
 */
public class Param extends JSTLi18nTag {
   public Param() {
      super("param");
   }

   public String getValue() {
      return getAttribute("value");
   }

   public void setValue(String value) {
      setAttribute("value", value);
   }
}
