/*
 * Models bean:define. The constructor passes "define" to BeanTag, and each accessor pair reads and
 * writes one string attribute under a fixed key.
 */
package com.almenix.nfc.components.taglib.struts.bean;

/**
 * bean:define - defines a variable from a bean property or a value.
 */
public class Define extends BeanTag {
  public Define() {
    super("define");
  }

  public String getId() { return getAttribute("id"); }

  public void setId(String value) { setAttribute("id", value); }

  /**
   * The "name" attribute sits behind getNameAttr; the key string, not the method name, decides
   * which attribute is stored.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getProperty() { return getAttribute("property"); }

  public void setProperty(String value) { setAttribute("property", value); }

  /**
   * scope and toScope are two separate keys, so setting one leaves the other as it was.
   */
  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }

  public String getToScope() { return getAttribute("toScope"); }

  public void setToScope(String value) { setAttribute("toScope", value); }

  /**
   * type is stored as a string name; no class is loaded or checked here.
   */
  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }
}
