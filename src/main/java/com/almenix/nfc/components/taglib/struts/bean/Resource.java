/*
 * Models bean:resource. The name "resource" is handed to BeanTag, and id, input and the "name" key
 * each get one accessor pair, with input kept as a string.
 */
package com.almenix.nfc.components.taglib.struts.bean;

/**
 * bean:resource - loads a web application resource into a variable.
 */
public class Resource extends BeanTag {
  public Resource() {
    super("resource");
  }

  public String getId() { return getAttribute("id"); }

  public void setId(String value) { setAttribute("id", value); }

  public String getInput() { return getAttribute("input"); }

  public void setInput(String value) { setAttribute("input", value); }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }
}
