/*
 * Represents a cfoutput tag with five string attributes: query, group, case sensitivity of
 * grouping, start row and maximum rows.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfoutput - writes the expressions of its body, optionally for each row of a query.
 */
public class CFOutput extends ColdFusionTag {
  public CFOutput() {
    super("cfoutput");
  }

  /**
   * The query is held by name as a string; no result set is looked up here.
   */
  public String getQuery() { return getAttribute("query"); }

  public void setQuery(String value) { setAttribute("query", value); }

  public String getGroup() { return getAttribute("group"); }

  public void setGroup(String value) { setAttribute("group", value); }

  public String getGroupcasesensitive() { return getAttribute("groupcasesensitive"); }

  public void setGroupcasesensitive(String value) { setAttribute("groupcasesensitive", value); }

  /**
   * "startrow" and "maxrows" are unparsed strings, and this class does not check them against each
   * other.
   */
  public String getStartrow() { return getAttribute("startrow"); }

  public void setStartrow(String value) { setAttribute("startrow", value); }

  public String getMaxrows() { return getAttribute("maxrows"); }

  public void setMaxrows(String value) { setAttribute("maxrows", value); }
}
