package com.almenix.nfc.components.taglib.jstl.sql;

/**
 * sql:dateParam - sets a java.util.Date parameter of the SQL statement.
 */
public class DateParam extends JSTLSqlTag {
  /**
   * Registers "dateParam"; value and type stay strings, with no date conversion in this class.
   */
  public DateParam() {
    super("dateParam");
  }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }
}
