/*
 * Models the cfheader tag. Each accessor pair maps one lowercase key to the inherited attribute
 * store, and the status code is kept as text rather than a number.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfheader - sets an HTTP header of the response.
 */
public class CFHeader extends ColdFusionTag {
  public CFHeader() {
    super("cfheader");
  }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  /**
   * The parameter is also named value, so setValue(v) stores v under the key "value".
   */
  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  /**
   * statuscode is text, for example "404", and is not checked against valid codes.
   */
  public String getStatuscode() { return getAttribute("statuscode"); }

  public void setStatuscode(String value) { setAttribute("statuscode", value); }

  public String getStatustext() { return getAttribute("statustext"); }

  public void setStatustext(String value) { setAttribute("statustext", value); }
}
