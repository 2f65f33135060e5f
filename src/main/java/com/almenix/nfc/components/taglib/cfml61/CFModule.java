/*
 * Represents a cfmodule tag with string attributes for the template, the name and an attribute
 * collection.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfmodule - calls a custom tag.
 */
public class CFModule extends ColdFusionTag {
  public CFModule() {
    super("cfmodule");
  }

  public String getTemplate() { return getAttribute("template"); }

  public void setTemplate(String value) { setAttribute("template", value); }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  /**
   * The attribute collection is stored as a single string, not as a map of attributes, and is
   * separate from the attributes ColdFusionTag holds.
   */
  public String getAttributecollection() { return getAttribute("attributecollection"); }

  public void setAttributecollection(String value) { setAttribute("attributecollection", value); }
}
