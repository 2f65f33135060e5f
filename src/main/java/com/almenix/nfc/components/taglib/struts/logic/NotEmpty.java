package com.almenix.nfc.components.taglib.struts.logic;

/**
 * logic:notEmpty - evaluates its body if a variable is neither null nor empty.
 */
public class NotEmpty extends LogicTag {
  /**
   * Passes "notEmpty" as the tag name. Unlike the comparison tags, it has no value attribute, only
   * name, property and scope.
   */
  public NotEmpty() {
    super("notEmpty");
  }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getProperty() { return getAttribute("property"); }

  public void setProperty(String value) { setAttribute("property", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
