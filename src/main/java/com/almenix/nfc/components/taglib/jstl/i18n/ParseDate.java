/*
 * Models a JSTL fmt:parseDate tag as string attributes stored through the inherited accessors. The
 * constructor passes "parseDate" to JSTLi18nTag, which uses it as the key when getTagTemplate
 * queries the library info shared by every i18n tag.
 */
package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * fmt:parseDate - parses a date and/or time.
 */
public class ParseDate extends JSTLi18nTag {
  public ParseDate() {
    super("parseDate");
  }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  public String getDateStyle() { return getAttribute("dateStyle"); }

  public void setDateStyle(String value) { setAttribute("dateStyle", value); }

  public String getTimeStyle() { return getAttribute("timeStyle"); }

  public void setTimeStyle(String value) { setAttribute("timeStyle", value); }

  public String getPattern() { return getAttribute("pattern"); }

  public void setPattern(String value) { setAttribute("pattern", value); }

  public String getTimeZone() { return getAttribute("timeZone"); }

  public void setTimeZone(String value) { setAttribute("timeZone", value); }

  /**
   * parseLocale keeps its camel-case key; like the other values it is text, with no Locale built
   * from it here.
   */
  public String getParseLocale() { return getAttribute("parseLocale"); }

  public void setParseLocale(String value) { setAttribute("parseLocale", value); }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
