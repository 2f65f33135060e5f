/*
 * Tag object for cfchartseries. Each getter and setter pair reads or writes one string attribute
 * of the same lowercase name through the inherited attribute store. No value is converted or
 * checked here.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfchartseries - adds a series of data to a cfchart.
 */
public class CFChartSeries extends ColdFusionTag {
  public CFChartSeries() {
    super("cfchartseries");
  }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  /**
   * query, itemcolumn and valuecolumn are stored as names only; this class neither looks them up
   * nor checks that they match.
   */
  public String getQuery() { return getAttribute("query"); }

  public void setQuery(String value) { setAttribute("query", value); }

  public String getItemcolumn() { return getAttribute("itemcolumn"); }

  public void setItemcolumn(String value) { setAttribute("itemcolumn", value); }

  public String getValuecolumn() { return getAttribute("valuecolumn"); }

  public void setValuecolumn(String value) { setAttribute("valuecolumn", value); }

  public String getSerieslabel() { return getAttribute("serieslabel"); }

  public void setSerieslabel(String value) { setAttribute("serieslabel", value); }

  /**
   * seriescolor and colorlist are separate attributes, each stored as raw text.
   */
  public String getSeriescolor() { return getAttribute("seriescolor"); }

  public void setSeriescolor(String value) { setAttribute("seriescolor", value); }

  public String getPaintstyle() { return getAttribute("paintstyle"); }

  public void setPaintstyle(String value) { setAttribute("paintstyle", value); }

  public String getMarkerstyle() { return getAttribute("markerstyle"); }

  public void setMarkerstyle(String value) { setAttribute("markerstyle", value); }

  /**
   * colorlist stays one string; it is never split into separate colours here.
   */
  public String getColorlist() { return getAttribute("colorlist"); }

  public void setColorlist(String value) { setAttribute("colorlist", value); }
}
