/*
 * Models the cfgridrow tag, holding its row data as one unparsed string attribute.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfgridrow - a row of cfgrid.
 */
public class CFGridRow extends ColdFusionTag {
  public CFGridRow() {
    super("cfgridrow");
  }

  public String getData() { return getAttribute("data"); }

  public void setData(String value) { setAttribute("data", value); }
}
