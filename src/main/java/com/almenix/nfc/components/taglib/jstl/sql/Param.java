package com.almenix.nfc.components.taglib.jstl.sql;

/**
 * sql:param - sets a parameter of the SQL statement.
 */
public class Param extends JSTLSqlTag {
  /**
   * Registers "param"; a separate Param exists in the XML package.
   */
  public Param() {
    super("param");
  }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }
}
