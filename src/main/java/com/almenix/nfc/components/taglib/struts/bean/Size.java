/*
 * Models bean:size. The constructor passes "size" to BeanTag, and each accessor pair reads and
 * writes one string attribute.
 */
package com.almenix.nfc.components.taglib.struts.bean;

/**
 * bean:size - defines a variable holding the size of a collection.
 */
public class Size extends BeanTag {
  public Size() {
    super("size");
  }

  /**
   * collection and the name, property and scope keys are stored side by side; this class does not
   * choose between them.
   */
  public String getCollection() { return getAttribute("collection"); }

  public void setCollection(String value) { setAttribute("collection", value); }

  public String getId() { return getAttribute("id"); }

  public void setId(String value) { setAttribute("id", value); }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getProperty() { return getAttribute("property"); }

  public void setProperty(String value) { setAttribute("property", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
