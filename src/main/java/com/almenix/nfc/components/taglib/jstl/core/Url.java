/*
 * Models a JSTL c:url tag whose var, scope, value and context are strings held under matching keys
 * through the inherited accessors. The constructor names the tag "url" for the base class.
 */
package com.almenix.nfc.components.taglib.jstl.core;

/**
 * c:url - builds a URL with URL rewriting.
 */
public class Url extends JSTLCoreTag {
  public Url() {
    super("url");
  }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getContext() { return getAttribute("context"); }

  public void setContext(String value) { setAttribute("context", value); }
}
