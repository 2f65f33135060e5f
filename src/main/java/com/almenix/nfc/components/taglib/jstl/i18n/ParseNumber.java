/*
 * Models a JSTL fmt:parseNumber tag as string attributes stored under camel-case keys. The tag
 * name "parseNumber" selects its template through the library info that JSTLi18nTag shares among
 * all i18n tags.
 */
package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * fmt:parseNumber - parses a number, currency or percentage.
 */
public class ParseNumber extends JSTLi18nTag {
  public ParseNumber() {
    super("parseNumber");
  }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  public String getPattern() { return getAttribute("pattern"); }

  public void setPattern(String value) { setAttribute("pattern", value); }

  public String getParseLocale() { return getAttribute("parseLocale"); }

  public void setParseLocale(String value) { setAttribute("parseLocale", value); }

  /**
   * integerOnly is stored as text such as "true", not as a boolean.
   */
  public String getIntegerOnly() { return getAttribute("integerOnly"); }

  public void setIntegerOnly(String value) { setAttribute("integerOnly", value); }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
