package com.almenix.nfc.components.taglib.jstl.sql;

/**
 * The JSTL sql tag &lt;sql:param&gt;; its attributes, as the template bundle declares them.
 */
public class Param extends JSTLSqlTag {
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
