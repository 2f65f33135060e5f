package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * fmt:timeZone - sets the time zone for the date tags in its body.
 */
public class TimeZone extends JSTLi18nTag {
  /**
   * In this package TimeZone means this class, so java.util.TimeZone must be qualified.
   */
  public TimeZone() {
    super("timeZone");
  }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }
}
