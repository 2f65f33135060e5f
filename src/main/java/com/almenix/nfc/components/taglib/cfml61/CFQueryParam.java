/*
 * Wraps a cfqueryparam tag. It forwards seven string attributes to the inherited attribute store
 * under lowercase keys and fixes the tag name in the constructor.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfqueryparam - a typed parameter of cfquery.
 */
public class CFQueryParam extends ColdFusionTag {
  public CFQueryParam() {
    super("cfqueryparam");
  }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getCfsqltype() { return getAttribute("cfsqltype"); }

  public void setCfsqltype(String value) { setAttribute("cfsqltype", value); }

  public String getMaxlength() { return getAttribute("maxlength"); }

  public void setMaxlength(String value) { setAttribute("maxlength", value); }

  public String getScale() { return getAttribute("scale"); }

  public void setScale(String value) { setAttribute("scale", value); }

  /**
   * null is a string like any other, so setNull("true") stores the text true, not a Java null.
   */
  public String getNull() { return getAttribute("null"); }

  public void setNull(String value) { setAttribute("null", value); }

  /**
   * list and separator are independent strings here; nothing in this class splits value by the
   * separator.
   */
  public String getList() { return getAttribute("list"); }

  public void setList(String value) { setAttribute("list", value); }

  public String getSeparator() { return getAttribute("separator"); }

  public void setSeparator(String value) { setAttribute("separator", value); }
}
