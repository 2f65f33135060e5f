/*
 * Wraps a cfselect tag. The constructor fixes the tag name, and eleven getter/setter pairs pass
 * strings to the inherited getAttribute and setAttribute under lowercase keys, converting nothing.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfselect - a select control in a cfform.
 */
public class CFSelect extends ColdFusionTag {
  public CFSelect() {
    super("cfselect");
  }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  /**
   * required and multiple are flags kept as text, so any string can be stored, not only true or
   * false.
   */
  public String getRequired() { return getAttribute("required"); }

  public void setRequired(String value) { setAttribute("required", value); }

  public String getMessage() { return getAttribute("message"); }

  public void setMessage(String value) { setAttribute("message", value); }

  public String getOnerror() { return getAttribute("onerror"); }

  public void setOnerror(String value) { setAttribute("onerror", value); }

  public String getSize() { return getAttribute("size"); }

  public void setSize(String value) { setAttribute("size", value); }

  public String getMultiple() { return getAttribute("multiple"); }

  public void setMultiple(String value) { setAttribute("multiple", value); }

  /**
   * query, value and display are three separate keys; setting the query does not fill in value or
   * display.
   */
  public String getQuery() { return getAttribute("query"); }

  public void setQuery(String value) { setAttribute("query", value); }

  public String getSelected() { return getAttribute("selected"); }

  public void setSelected(String value) { setAttribute("selected", value); }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getDisplay() { return getAttribute("display"); }

  public void setDisplay(String value) { setAttribute("display", value); }

  /**
   * passthrough is stored as one string like the rest, and nothing here splits it.
   */
  public String getPassthrough() { return getAttribute("passthrough"); }

  public void setPassthrough(String value) { setAttribute("passthrough", value); }
}
