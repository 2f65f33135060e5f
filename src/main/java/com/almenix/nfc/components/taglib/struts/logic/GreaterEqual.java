/*
 * Models logic:greaterEqual under the tag name "greaterEqual", which is handed to LogicTag. Its
 * accessors and keys match those of Equal, so the two classes differ only in that name.
 */
package com.almenix.nfc.components.taglib.struts.logic;

/**
 * logic:greaterEqual - evaluates its body if a variable is greater than or equal to the value.
 */
public class GreaterEqual extends LogicTag {
  public GreaterEqual() {
    super("greaterEqual");
  }

  /**
   * cookie, header, parameter and name are separate source keys; this class keeps any that are set
   * and does not choose among them.
   */
  public String getCookie() { return getAttribute("cookie"); }

  public void setCookie(String value) { setAttribute("cookie", value); }

  public String getHeader() { return getAttribute("header"); }

  public void setHeader(String value) { setAttribute("header", value); }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getParameter() { return getAttribute("parameter"); }

  public void setParameter(String value) { setAttribute("parameter", value); }

  public String getProperty() { return getAttribute("property"); }

  public void setProperty(String value) { setAttribute("property", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }

  /**
   * value is stored as a string and is not converted to a number here.
   */
  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }
}
