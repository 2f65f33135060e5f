/*
 * Models x:param. The "name" attribute is reached through getNameAttr and setNameAttr, so the key
 * string, not the method name, decides what is stored.
 */
package com.almenix.nfc.components.taglib.jstl.xml;

/**
 * x:param - sets a parameter of x:transform.
 */
public class Param extends JSTLXmlTag {
  public Param() {
    super("param");
  }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }
}
