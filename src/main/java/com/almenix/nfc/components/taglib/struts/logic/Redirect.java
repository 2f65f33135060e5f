/*
 * Holds the attributes of a redirect logic tag. Each getter or setter reads or writes one entry
 * through the inherited getAttribute or setAttribute under a fixed string key. The target keys are
 * action, forward, href and page. The paramId, paramName, paramProperty and paramScope keys and
 * the name/property/scope keys are kept side by side. Nothing here checks that only one target is
 * set.
 */
package com.almenix.nfc.components.taglib.struts.logic;

/**
 * logic:redirect - redirects the response.
 */
public class Redirect extends LogicTag {
  public Redirect() {
    // The string passed to LogicTag is the tag name "redirect".
    super("redirect");
  }

  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }

  public String getAnchor() { return getAttribute("anchor"); }

  public void setAnchor(String value) { setAttribute("anchor", value); }

  public String getForward() { return getAttribute("forward"); }

  public void setForward(String value) { setAttribute("forward", value); }

  public String getHref() { return getAttribute("href"); }

  public void setHref(String value) { setAttribute("href", value); }

  /**
   * In Java the property is called NameAttr, but its key is "name". The key is what reaches
   * getAttribute.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getPage() { return getAttribute("page"); }

  public void setPage(String value) { setAttribute("page", value); }

  public String getParamId() { return getAttribute("paramId"); }

  public void setParamId(String value) { setAttribute("paramId", value); }

  public String getParamName() { return getAttribute("paramName"); }

  public void setParamName(String value) { setAttribute("paramName", value); }

  public String getParamProperty() { return getAttribute("paramProperty"); }

  public void setParamProperty(String value) { setAttribute("paramProperty", value); }

  public String getParamScope() { return getAttribute("paramScope"); }

  public void setParamScope(String value) { setAttribute("paramScope", value); }

  public String getProperty() { return getAttribute("property"); }

  public void setProperty(String value) { setAttribute("property", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }

  /**
   * "transaction" is stored as a String like every other value here, so no boolean parsing happens
   * in this class.
   */
  public String getTransaction() { return getAttribute("transaction"); }

  public void setTransaction(String value) { setAttribute("transaction", value); }

  /**
   * "useLocalEncoding" is also a String, not a boolean. Callers pass its text form.
   */
  public String getUseLocalEncoding() { return getAttribute("useLocalEncoding"); }

  public void setUseLocalEncoding(String value) { setAttribute("useLocalEncoding", value); }
}
