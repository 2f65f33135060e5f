package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * The JSTL fmt tag &lt;fmt:requestEncoding&gt;; its attributes, as the template bundle declares them.
 */
public class RequestEncoding extends JSTLi18nTag {
   public RequestEncoding() {
      super("requestEncoding");
   }

   public String getValue() {
      return getAttribute("value");
   }

   public void setValue(String value) {
      setAttribute("value", value);
   }
}
