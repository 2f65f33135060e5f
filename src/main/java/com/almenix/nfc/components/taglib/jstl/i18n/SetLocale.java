/*
 * Models a JSTL fmt:setLocale tag in which value, variant and scope are strings under their keys.
 * The tag name "setLocale" selects its template through the shared i18n library info.
 */
package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * fmt:setLocale - stores the locale used by the formatting tags.
 */
public class SetLocale extends JSTLi18nTag {
  public SetLocale() {
    super("setLocale");
  }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getVariant() { return getAttribute("variant"); }

  public void setVariant(String value) { setAttribute("variant", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
