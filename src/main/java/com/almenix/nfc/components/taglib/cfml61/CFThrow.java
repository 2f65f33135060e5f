/*
 * Wraps a cfthrow tag. The constructor sets the tag name, and six accessor pairs forward strings
 * under lowercase keys to the inherited attribute methods.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfthrow - throws an exception.
 */
public class CFThrow extends ColdFusionTag {
  public CFThrow() {
    super("cfthrow");
  }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  public String getMessage() { return getAttribute("message"); }

  public void setMessage(String value) { setAttribute("message", value); }

  public String getDetail() { return getAttribute("detail"); }

  public void setDetail(String value) { setAttribute("detail", value); }

  public String getErrorcode() { return getAttribute("errorcode"); }

  public void setErrorcode(String value) { setAttribute("errorcode", value); }

  public String getExtendedinfo() { return getAttribute("extendedinfo"); }

  public void setExtendedinfo(String value) { setAttribute("extendedinfo", value); }

  /**
   * object is stored as a string like the others; this class holds no Java object and throws
   * nothing itself.
   */
  public String getObject() { return getAttribute("object"); }

  public void setObject(String value) { setAttribute("object", value); }
}
