package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * fmt:param - supplies an argument to its parent message.
 */
public class Param extends JSTLi18nTag {
  /**
   * This class has the same simple name as the core Param. Only the package tells them apart.
   */
  public Param() {
    super("param");
  }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }
}
