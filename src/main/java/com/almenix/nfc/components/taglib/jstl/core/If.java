/*
 * Models a JSTL c:if tag with test, var and scope attributes, each a string read and written under
 * one key through the inherited accessors; test is stored as text, not evaluated here.
 */
package com.almenix.nfc.components.taglib.jstl.core;

/**
 * c:if - evaluates its body when the test holds.
 */
public class If extends JSTLCoreTag {
  public If() {
    super("if");
  }

  public String getTest() { return getAttribute("test"); }

  public void setTest(String value) { setAttribute("test", value); }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
