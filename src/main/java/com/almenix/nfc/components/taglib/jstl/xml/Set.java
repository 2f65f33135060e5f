package com.almenix.nfc.components.taglib.jstl.xml;

/**
 * x:set - stores the value of an XPath expression in a scoped variable.
 */
public class Set extends JSTLXmlTag {
  /**
   * Registers "set"; var, select and scope are strings stored under those exact keys.
   */
  public Set() {
    super("set");
  }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getSelect() { return getAttribute("select"); }

  public void setSelect(String value) { setAttribute("select", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
