/*
 * Models a JSTL sql:query tag as string attributes read and written through the inherited
 * accessors. The constructor passes "query" to JSTLSqlTag, whose getTagTemplate looks up that name
 * in the library info shared by every sql tag.
 */
package com.almenix.nfc.components.taglib.jstl.sql;

/**
 * sql:query - runs an SQL query.
 */
public class Query extends JSTLSqlTag {
  public Query() {
    super("query");
  }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }

  public String getSql() { return getAttribute("sql"); }

  public void setSql(String value) { setAttribute("sql", value); }

  /**
   * startRow and maxRows are text, e.g. "0" and "10"; no numeric check happens here.
   */
  public String getStartRow() { return getAttribute("startRow"); }

  public void setStartRow(String value) { setAttribute("startRow", value); }

  public String getMaxRows() { return getAttribute("maxRows"); }

  public void setMaxRows(String value) { setAttribute("maxRows", value); }

  public String getDataSource() { return getAttribute("dataSource"); }

  public void setDataSource(String value) { setAttribute("dataSource", value); }
}
