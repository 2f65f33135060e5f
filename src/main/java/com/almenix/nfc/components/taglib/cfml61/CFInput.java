/*
 * Represents a cfinput form control as sixteen string attributes, each in a getter and setter pair
 * that use one shared key. Numeric and flag values such as size, maxlength, required and checked
 * stay strings, and these methods do no conversion or validation.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfinput - an input control in a cfform.
 */
public class CFInput extends ColdFusionTag {
  public CFInput() {
    super("cfinput");
  }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  /**
   * Reads and writes the key "name", even though the method is named NameAttr.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  /**
   * The flag is passed through as a string, so values such as "yes" or "true" reach ColdFusionTag
   * exactly as written.
   */
  public String getRequired() { return getAttribute("required"); }

  public void setRequired(String value) { setAttribute("required", value); }

  /**
   * "range" is held as a single string; this class does not split it into minimum and maximum
   * bounds.
   */
  public String getRange() { return getAttribute("range"); }

  public void setRange(String value) { setAttribute("range", value); }

  public String getValidate() { return getAttribute("validate"); }

  public void setValidate(String value) { setAttribute("validate", value); }

  public String getOnvalidate() { return getAttribute("onvalidate"); }

  public void setOnvalidate(String value) { setAttribute("onvalidate", value); }

  public String getPattern() { return getAttribute("pattern"); }

  public void setPattern(String value) { setAttribute("pattern", value); }

  public String getMessage() { return getAttribute("message"); }

  public void setMessage(String value) { setAttribute("message", value); }

  public String getOnerror() { return getAttribute("onerror"); }

  public void setOnerror(String value) { setAttribute("onerror", value); }

  /**
   * Size and maxlength are stored as text, so a non-numeric value such as "wide" is accepted by
   * setSize without complaint.
   */
  public String getSize() { return getAttribute("size"); }

  public void setSize(String value) { setAttribute("size", value); }

  public String getMaxlength() { return getAttribute("maxlength"); }

  public void setMaxlength(String value) { setAttribute("maxlength", value); }

  public String getChecked() { return getAttribute("checked"); }

  public void setChecked(String value) { setAttribute("checked", value); }

  /**
   * "passthrough" is one opaque string; this class does not parse it into separate attributes.
   */
  public String getPassthrough() { return getAttribute("passthrough"); }

  public void setPassthrough(String value) { setAttribute("passthrough", value); }
}
