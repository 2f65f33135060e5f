/*
 * Holds the attributes of a notPresent logic tag. Each getter or setter reads or writes one entry
 * through the inherited getAttribute or setAttribute under a fixed string key. It has the keys of
 * notEqual without "value", plus "role" and "user".
 */
package com.almenix.nfc.components.taglib.struts.logic;

/**
 * logic:notPresent - evaluates its body if a value is not in the request.
 */
public class NotPresent extends LogicTag {
  public NotPresent() {
    // The string passed to LogicTag is the tag name "notPresent".
    super("notPresent");
  }

  public String getCookie() { return getAttribute("cookie"); }

  public void setCookie(String value) { setAttribute("cookie", value); }

  public String getHeader() { return getAttribute("header"); }

  public void setHeader(String value) { setAttribute("header", value); }

  /**
   * In Java the property is called NameAttr, but its key is "name". The key is what reaches
   * getAttribute.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getParameter() { return getAttribute("parameter"); }

  public void setParameter(String value) { setAttribute("parameter", value); }

  public String getProperty() { return getAttribute("property"); }

  public void setProperty(String value) { setAttribute("property", value); }

  /**
   * "role" and "user" are keys this tag has that the equality tags lack.
   */
  public String getRole() { return getAttribute("role"); }

  public void setRole(String value) { setAttribute("role", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }

  public String getUser() { return getAttribute("user"); }

  public void setUser(String value) { setAttribute("user", value); }
}
