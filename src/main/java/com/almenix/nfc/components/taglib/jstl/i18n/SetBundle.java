/*
 * Models a JSTL fmt:setBundle tag in which basename, var and scope are strings under their keys.
 * The tag name "setBundle" selects its template through the shared i18n library info.
 */
package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * fmt:setBundle - loads a resource bundle into a scoped variable.
 */
public class SetBundle extends JSTLi18nTag {
  public SetBundle() {
    super("setBundle");
  }

  public String getBasename() { return getAttribute("basename"); }

  public void setBasename(String value) { setAttribute("basename", value); }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
