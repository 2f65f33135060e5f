package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * The JSTL fmt tag &lt;fmt:timeZone&gt;; its attributes, as the template bundle declares them.
 */
public class TimeZone extends JSTLi18nTag {
   public TimeZone() {
      super("timeZone");
   }

   public String getValue() {
      return getAttribute("value");
   }

   public void setValue(String value) {
      setAttribute("value", value);
   }
}
