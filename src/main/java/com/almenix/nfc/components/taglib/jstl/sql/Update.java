/*
 * Models the sql:update tag as a set of named string attributes. The constructor fixes the tag
 * name "update", and each getter and setter pair reads or writes one attribute under its own key
 * through the inherited attribute store.
 */
package com.almenix.nfc.components.taglib.jstl.sql;

/**
 * sql:update - runs an SQL INSERT, UPDATE, DELETE or DDL statement.
 */
public class Update extends JSTLSqlTag {
  public Update() {
    super("update");
  }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }

  public String getSql() { return getAttribute("sql"); }

  public void setSql(String value) { setAttribute("sql", value); }

  public String getDataSource() { return getAttribute("dataSource"); }

  public void setDataSource(String value) { setAttribute("dataSource", value); }
}
