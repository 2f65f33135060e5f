package com.almenix.nfc.components.taglib.jstl.sql;

/**
 * The JSTL sql tag &lt;sql:dateParam&gt;; its attributes, as the template bundle declares them.
 */
public class DateParam extends JSTLSqlTag {
   public DateParam() {
      super("dateParam");
   }

   public String getValue() {
      return getAttribute("value");
   }

   public void setValue(String value) {
      setAttribute("value", value);
   }

   public String getType() {
      return getAttribute("type");
   }

   public void setType(String value) {
      setAttribute("type", value);
   }
}
