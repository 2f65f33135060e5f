/*
 * Models the cfcollection tag as a bean with no fields of its own. Each getter and setter pair
 * reads or writes one string attribute through the inherited getAttribute and setAttribute, so a
 * value set here comes back only through that shared superclass store.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfcollection - creates and manages Verity collections.
 */
public class CFCollection extends ColdFusionTag {
  /**
   * The literal tag name goes once to the superclass constructor, and there is nothing else to
   * initialise.
   */
  public CFCollection() {
    super("cfcollection");
  }

  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }

  public String getCollection() { return getAttribute("collection"); }

  public void setCollection(String value) { setAttribute("collection", value); }

  public String getPath() { return getAttribute("path"); }

  public void setPath(String value) { setAttribute("path", value); }

  public String getLanguage() { return getAttribute("language"); }

  public void setLanguage(String value) { setAttribute("language", value); }

  /**
   * The Attr suffix is only in the Java name. The key is plain "name", and setNameAttr and
   * getNameAttr share it.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }
}
