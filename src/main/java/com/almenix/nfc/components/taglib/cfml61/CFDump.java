/*
 * Models the cfdump tag. Each accessor pair reads or writes one string attribute of the inherited
 * store, and numeric and flag values such as top and expand are passed through as text.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfdump - writes the contents of a variable.
 */
public class CFDump extends ColdFusionTag {
  public CFDump() {
    super("cfdump");
  }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getExpand() { return getAttribute("expand"); }

  public void setExpand(String value) { setAttribute("expand", value); }

  public String getLabel() { return getAttribute("label"); }

  public void setLabel(String value) { setAttribute("label", value); }

  /**
   * top is stored as text, for example "5". Nothing here checks that it is a positive number.
   */
  public String getTop() { return getAttribute("top"); }

  public void setTop(String value) { setAttribute("top", value); }
}
