/*
 * Models bean:cookie as string attributes under the tag name "cookie", which is handed to the
 * BeanTag constructor. getNameAttr and setNameAttr map to the "name" key, and multiple is kept as
 * a string rather than a boolean.
 */
package com.almenix.nfc.components.taglib.struts.bean;

/**
 * bean:cookie - defines a variable from a request cookie.
 */
public class Cookie extends BeanTag {
  public Cookie() {
    super("cookie");
  }

  public String getId() { return getAttribute("id"); }

  public void setId(String value) { setAttribute("id", value); }

  public String getMultiple() { return getAttribute("multiple"); }

  public void setMultiple(String value) { setAttribute("multiple", value); }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }
}
