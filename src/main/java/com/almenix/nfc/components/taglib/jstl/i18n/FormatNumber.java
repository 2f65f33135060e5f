/*
 * Models a JSTL fmt:formatNumber tag as string attributes read and written through the inherited
 * getAttribute and setAttribute. Each getter and setter pair shares one camel-case key, and no
 * value is parsed, so currency, grouping and digit settings remain the text that was set.
 */
package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * fmt:formatNumber - formats a number, currency or percentage.
 */
public class FormatNumber extends JSTLi18nTag {
  /**
   * The name "formatNumber" is the key JSTLi18nTag.getTagTemplate passes to the shared library
   * info, so a different spelling would fetch a different template.
   */
  public FormatNumber() {
    super("formatNumber");
  }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  public String getPattern() { return getAttribute("pattern"); }

  public void setPattern(String value) { setAttribute("pattern", value); }

  public String getCurrencyCode() { return getAttribute("currencyCode"); }

  public void setCurrencyCode(String value) { setAttribute("currencyCode", value); }

  public String getCurrencySymbol() { return getAttribute("currencySymbol"); }

  public void setCurrencySymbol(String value) { setAttribute("currencySymbol", value); }

  public String getGroupingUsed() { return getAttribute("groupingUsed"); }

  public void setGroupingUsed(String value) { setAttribute("groupingUsed", value); }

  /**
   * The four digit limits are stored as text, e.g. "2"; this class neither parses them nor checks
   * that a minimum stays below its maximum.
   */
  public String getMaxIntegerDigits() { return getAttribute("maxIntegerDigits"); }

  public void setMaxIntegerDigits(String value) { setAttribute("maxIntegerDigits", value); }

  public String getMinIntegerDigits() { return getAttribute("minIntegerDigits"); }

  public void setMinIntegerDigits(String value) { setAttribute("minIntegerDigits", value); }

  public String getMaxFractionDigits() { return getAttribute("maxFractionDigits"); }

  public void setMaxFractionDigits(String value) { setAttribute("maxFractionDigits", value); }

  public String getMinFractionDigits() { return getAttribute("minFractionDigits"); }

  public void setMinFractionDigits(String value) { setAttribute("minFractionDigits", value); }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
