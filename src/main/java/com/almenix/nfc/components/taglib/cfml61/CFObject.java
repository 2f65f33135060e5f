/*
 * Represents a cfobject tag as eight string attributes, each reached through a getter and setter
 * pair with one shared key. The class, component and webservice keys sit side by side, and nothing
 * here picks among them by type.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfobject - creates a COM, CORBA or Java object, component or web service.
 */
public class CFObject extends ColdFusionTag {
  public CFObject() {
    super("cfobject");
  }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }

  /**
   * Reads the key "class"; a String getter named getClass cannot be declared because
   * Object.getClass() is final.
   */
  public String getClassAttr() { return getAttribute("class"); }

  public void setClassAttr(String value) { setAttribute("class", value); }

  /**
   * Uses the key "name".
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getContext() { return getAttribute("context"); }

  public void setContext(String value) { setAttribute("context", value); }

  public String getServer() { return getAttribute("server"); }

  public void setServer(String value) { setAttribute("server", value); }

  public String getComponent() { return getAttribute("component"); }

  public void setComponent(String value) { setAttribute("component", value); }

  public String getWebservice() { return getAttribute("webservice"); }

  public void setWebservice(String value) { setAttribute("webservice", value); }
}
