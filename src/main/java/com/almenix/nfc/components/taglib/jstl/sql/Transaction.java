package com.almenix.nfc.components.taglib.jstl.sql;

/**
 * sql:transaction - runs the query and update tags of its body in one transaction.
 */
public class Transaction extends JSTLSqlTag {
  /**
   * Registers "transaction"; isolation is kept as text, so any level name passes unchecked here.
   */
  public Transaction() {
    super("transaction");
  }

  public String getDataSource() { return getAttribute("dataSource"); }

  public void setDataSource(String value) { setAttribute("dataSource", value); }

  public String getIsolation() { return getAttribute("isolation"); }

  public void setIsolation(String value) { setAttribute("isolation", value); }
}
