/*
 * Tag object for cfchartdata: its item and value attributes are stored as text through the
 * inherited attribute store, with no conversion.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfchartdata - adds a data point to a cfchartseries.
 */
public class CFChartData extends ColdFusionTag {
  public CFChartData() {
    super("cfchartdata");
  }

  public String getItem() { return getAttribute("item"); }

  public void setItem(String value) { setAttribute("item", value); }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }
}
