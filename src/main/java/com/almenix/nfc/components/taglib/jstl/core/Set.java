/*
 * Models a JSTL c:set tag in which var, value, target, property and scope are each one string
 * attribute under its own key. All of them are read and written through the inherited getAttribute
 * and setAttribute.
 */
package com.almenix.nfc.components.taglib.jstl.core;

/**
 * c:set - sets a scoped variable or a property of an object.
 */
public class Set extends JSTLCoreTag {
  public Set() {
    super("set");
  }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  /**
   * target and property are stored independently of var; this class does not check which
   * combination is set.
   */
  public String getTarget() { return getAttribute("target"); }

  public void setTarget(String value) { setAttribute("target", value); }

  public String getProperty() { return getAttribute("property"); }

  public void setProperty(String value) { setAttribute("property", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
