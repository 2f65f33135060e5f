package com.almenix.nfc.components.taglib.struts.logic;

/**
 * logic:empty - evaluates its body if a variable is null, empty or missing.
 */
public class Empty extends LogicTag {
  /**
   * Registers "empty"; name, property and scope are strings stored under those exact keys.
   */
  public Empty() {
    super("empty");
  }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getProperty() { return getAttribute("property"); }

  public void setProperty(String value) { setAttribute("property", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
