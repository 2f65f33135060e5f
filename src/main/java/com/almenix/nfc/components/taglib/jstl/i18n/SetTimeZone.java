/*
 * Models a JSTL fmt:setTimeZone tag in which value, var and scope are strings under their keys.
 * The tag name "setTimeZone" selects its template through the shared i18n library info.
 */
package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * fmt:setTimeZone - stores a time zone in a scoped variable.
 */
public class SetTimeZone extends JSTLi18nTag {
  public SetTimeZone() {
    super("setTimeZone");
  }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
