/*
 * Wraps a cftable tag. The constructor sets the tag name, and eight getter/setter pairs store
 * string attributes through the inherited methods under lowercase keys.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cftable - writes a query as a table.
 */
public class CFTable extends ColdFusionTag {
  public CFTable() {
    super("cftable");
  }

  public String getQuery() { return getAttribute("query"); }

  public void setQuery(String value) { setAttribute("query", value); }

  /**
   * maxrows and startrow are kept as text and are not related to each other here.
   */
  public String getMaxrows() { return getAttribute("maxrows"); }

  public void setMaxrows(String value) { setAttribute("maxrows", value); }

  public String getColspacing() { return getAttribute("colspacing"); }

  public void setColspacing(String value) { setAttribute("colspacing", value); }

  public String getHeaderlines() { return getAttribute("headerlines"); }

  public void setHeaderlines(String value) { setAttribute("headerlines", value); }

  /**
   * htmltable, border and colheaders are flags stored as strings, so their presence or value is
   * not checked by this class.
   */
  public String getHtmltable() { return getAttribute("htmltable"); }

  public void setHtmltable(String value) { setAttribute("htmltable", value); }

  public String getBorder() { return getAttribute("border"); }

  public void setBorder(String value) { setAttribute("border", value); }

  public String getColheaders() { return getAttribute("colheaders"); }

  public void setColheaders(String value) { setAttribute("colheaders", value); }

  public String getStartrow() { return getAttribute("startrow"); }

  public void setStartrow(String value) { setAttribute("startrow", value); }
}
