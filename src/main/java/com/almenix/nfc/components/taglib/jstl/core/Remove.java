/*
 * Models a JSTL c:remove tag whose var and scope attributes are strings stored through the
 * inherited accessors under those keys.
 */
package com.almenix.nfc.components.taglib.jstl.core;

/**
 * c:remove - removes a scoped variable.
 */
public class Remove extends JSTLCoreTag {
  public Remove() {
    super("remove");
  }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
