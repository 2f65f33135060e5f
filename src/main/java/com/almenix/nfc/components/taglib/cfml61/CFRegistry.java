/*
 * Wraps a cfregistry tag. The constructor fixes the name, and eight accessor pairs pass strings to
 * the inherited getAttribute and setAttribute under lowercase keys, with no check of action,
 * branch or type.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfregistry - reads or writes the system registry.
 */
public class CFRegistry extends ColdFusionTag {
  public CFRegistry() {
    super("cfregistry");
  }

  /**
   * action is not checked against the attributes that go with it, so any combination can be set.
   */
  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }

  public String getBranch() { return getAttribute("branch"); }

  public void setBranch(String value) { setAttribute("branch", value); }

  public String getEntry() { return getAttribute("entry"); }

  public void setEntry(String value) { setAttribute("entry", value); }

  public String getVariable() { return getAttribute("variable"); }

  public void setVariable(String value) { setAttribute("variable", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  /**
   * The NameAttr accessors map to the plain key name.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getSort() { return getAttribute("sort"); }

  public void setSort(String value) { setAttribute("sort", value); }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }
}
