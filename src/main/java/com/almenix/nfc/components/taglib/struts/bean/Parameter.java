/*
 * Models bean:parameter under the tag name "parameter", which is handed to BeanTag. The accessors
 * follow those of Cookie and Header: multiple is stored as an unparsed string, and the "name" key
 * is reached through getNameAttr and setNameAttr.
 */
package com.almenix.nfc.components.taglib.struts.bean;

/**
 * bean:parameter - defines a variable from a request parameter.
 */
public class Parameter extends BeanTag {
  public Parameter() {
    super("parameter");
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
