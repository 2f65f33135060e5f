/*
 * Represents a cfinvokeargument tag as a name and value pair of string attributes.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfinvokeargument - an argument of cfinvoke.
 */
public class CFInvokeArgument extends ColdFusionTag {
  public CFInvokeArgument() {
    super("cfinvokeargument");
  }

  /**
   * Uses the attribute key "name".
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }
}
