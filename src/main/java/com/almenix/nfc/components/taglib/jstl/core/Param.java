package com.almenix.nfc.components.taglib.jstl.core;

/**
 * c:param - adds a request parameter to c:import, c:url or c:redirect.
 */
public class Param extends JSTLCoreTag {
  public Param() {
    super("param");
  }

  /**
   * The bean property is nameAttr, but the stored key is "name".
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }
}
