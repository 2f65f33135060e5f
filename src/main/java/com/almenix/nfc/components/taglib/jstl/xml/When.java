package com.almenix.nfc.components.taglib.jstl.xml;

/**
 * x:when - an alternative of x:choose, taken when its XPath expression is true.
 */
public class When extends JSTLXmlTag {
  /**
   * Registers "when"; select is its only attribute.
   */
  public When() {
    super("when");
  }

  public String getSelect() { return getAttribute("select"); }

  public void setSelect(String value) { setAttribute("select", value); }
}
