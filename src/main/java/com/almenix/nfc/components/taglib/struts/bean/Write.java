/*
 * Models bean:write. The name "write" is passed to BeanTag, and each accessor pair maps to one
 * string attribute key, with "name" sitting behind getNameAttr.
 */
package com.almenix.nfc.components.taglib.struts.bean;

/**
 * bean:write - writes a bean property.
 */
public class Write extends BeanTag {
  public Write() {
    super("write");
  }

  public String getBundle() { return getAttribute("bundle"); }

  public void setBundle(String value) { setAttribute("bundle", value); }

  /**
   * filter and ignore are stored as strings, not booleans, and no parsing happens here.
   */
  public String getFilter() { return getAttribute("filter"); }

  public void setFilter(String value) { setAttribute("filter", value); }

  /**
   * format and formatKey are separate keys, and both may hold values at once because this class
   * does not pick one.
   */
  public String getFormat() { return getAttribute("format"); }

  public void setFormat(String value) { setAttribute("format", value); }

  public String getFormatKey() { return getAttribute("formatKey"); }

  public void setFormatKey(String value) { setAttribute("formatKey", value); }

  public String getIgnore() { return getAttribute("ignore"); }

  public void setIgnore(String value) { setAttribute("ignore", value); }

  /**
   * locale is kept as a string; no Locale object is built.
   */
  public String getLocale() { return getAttribute("locale"); }

  public void setLocale(String value) { setAttribute("locale", value); }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getProperty() { return getAttribute("property"); }

  public void setProperty(String value) { setAttribute("property", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
