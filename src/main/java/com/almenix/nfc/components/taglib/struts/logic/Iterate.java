/*
 * Models logic:iterate as string attributes under the name "iterate", which is handed to LogicTag.
 * Each accessor pair reads and writes one key, with "name" sitting behind getNameAttr.
 */
package com.almenix.nfc.components.taglib.struts.logic;

/**
 * logic:iterate - repeats its body over a collection.
 */
public class Iterate extends LogicTag {
  public Iterate() {
    super("iterate");
  }

  /**
   * collection and the name/property keys are stored side by side; this class does not choose
   * between them.
   */
  public String getCollection() { return getAttribute("collection"); }

  public void setCollection(String value) { setAttribute("collection", value); }

  /**
   * id and indexId are separate keys.
   */
  public String getId() { return getAttribute("id"); }

  public void setId(String value) { setAttribute("id", value); }

  public String getIndexId() { return getAttribute("indexId"); }

  public void setIndexId(String value) { setAttribute("indexId", value); }

  /**
   * length and offset are the strings given; nothing here parses them or checks that they are
   * non-negative.
   */
  public String getLength() { return getAttribute("length"); }

  public void setLength(String value) { setAttribute("length", value); }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getOffset() { return getAttribute("offset"); }

  public void setOffset(String value) { setAttribute("offset", value); }

  public String getProperty() { return getAttribute("property"); }

  public void setProperty(String value) { setAttribute("property", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }

  /**
   * type is a string name; no class is loaded here.
   */
  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }
}
