/*
 * Represents a cfparam tag with string attributes for the variable name, its type and its default
 * value.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfparam - checks a variable and sets its default value.
 */
public class CFParam extends ColdFusionTag {
  public CFParam() {
    super("cfparam");
  }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  /**
   * The default value is always stored as a string, whatever type the "type" attribute names.
   */
  public String getDefault() { return getAttribute("default"); }

  public void setDefault(String value) { setAttribute("default", value); }
}
