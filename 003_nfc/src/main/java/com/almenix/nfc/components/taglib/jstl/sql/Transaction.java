package com.almenix.nfc.components.taglib.jstl.sql;

/**
 * The JSTL sql tag &lt;sql:transaction&gt;; its attributes, as the template bundle declares them.
 */
public class Transaction extends JSTLSqlTag {
   public Transaction() {
      super("transaction");
   }

   public String getDataSource() {
      return getAttribute("dataSource");
   }

   public void setDataSource(String value) {
      setAttribute("dataSource", value);
   }

   public String getIsolation() {
      return getAttribute("isolation");
   }

   public void setIsolation(String value) {
      setAttribute("isolation", value);
   }
}
