/*
 * Models the cfcookie tag as a bean of string attributes. Each getter reads the same lowercase key
 * its setter wrote in the store inherited from ColdFusionTag, and no value is validated, so an
 * expiry or flag is whatever text the caller passed.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfcookie - sets a browser cookie.
 */
public class CFCookie extends ColdFusionTag {
  public CFCookie() {
    super("cfcookie");
  }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  /**
   * The setter's parameter is also called value, so setValue(v) stores v under the key "value".
   */
  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  /**
   * The expiry is stored as an unparsed string; a date or a count of days must be formatted by the
   * caller.
   */
  public String getExpires() { return getAttribute("expires"); }

  public void setExpires(String value) { setAttribute("expires", value); }

  public String getSecure() { return getAttribute("secure"); }

  public void setSecure(String value) { setAttribute("secure", value); }

  public String getPath() { return getAttribute("path"); }

  public void setPath(String value) { setAttribute("path", value); }

  public String getDomain() { return getAttribute("domain"); }

  public void setDomain(String value) { setAttribute("domain", value); }
}
