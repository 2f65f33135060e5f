package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * The JSTL fmt tag &lt;fmt:bundle&gt;; its attributes, as the template bundle declares them.
 */
public class Bundle extends JSTLi18nTag {
   public Bundle() {
      super("bundle");
   }

   public String getBasename() {
      return getAttribute("basename");
   }

   public void setBasename(String value) {
      setAttribute("basename", value);
   }

   public String getPrefix() {
      return getAttribute("prefix");
   }

   public void setPrefix(String value) {
      setAttribute("prefix", value);
   }
}
