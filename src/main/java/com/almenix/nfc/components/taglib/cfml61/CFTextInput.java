/*
 * Wraps a cftextinput tag. The constructor fixes the tag name, and each of the twenty-two
 * getter/setter pairs forwards a string to the inherited getAttribute or setAttribute under one
 * lowercase key. Validation settings, sizes, colors and font flags are stored as raw text, and no
 * key is checked against another.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cftextinput - a text input control in a cfform.
 */
public class CFTextInput extends ColdFusionTag {
  public CFTextInput() {
    super("cftextinput");
  }

  /**
   * Mapped to the key name.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getRequired() { return getAttribute("required"); }

  public void setRequired(String value) { setAttribute("required", value); }

  /**
   * range is one string and is not checked against value or validate here.
   */
  public String getRange() { return getAttribute("range"); }

  public void setRange(String value) { setAttribute("range", value); }

  /**
   * validate and onvalidate are separate keys; setting one does not clear or change the other.
   */
  public String getValidate() { return getAttribute("validate"); }

  public void setValidate(String value) { setAttribute("validate", value); }

  public String getOnvalidate() { return getAttribute("onvalidate"); }

  public void setOnvalidate(String value) { setAttribute("onvalidate", value); }

  public String getMessage() { return getAttribute("message"); }

  public void setMessage(String value) { setAttribute("message", value); }

  public String getOnerror() { return getAttribute("onerror"); }

  public void setOnerror(String value) { setAttribute("onerror", value); }

  /**
   * size and maxlength are independent text values, so a maxlength smaller than size is stored as
   * is.
   */
  public String getSize() { return getAttribute("size"); }

  public void setSize(String value) { setAttribute("size", value); }

  public String getFont() { return getAttribute("font"); }

  public void setFont(String value) { setAttribute("font", value); }

  public String getFontsize() { return getAttribute("fontsize"); }

  public void setFontsize(String value) { setAttribute("fontsize", value); }

  /**
   * italic and bold are flags held as strings; setItalic("yes") stores the text yes.
   */
  public String getItalic() { return getAttribute("italic"); }

  public void setItalic(String value) { setAttribute("italic", value); }

  public String getBold() { return getAttribute("bold"); }

  public void setBold(String value) { setAttribute("bold", value); }

  /**
   * height, width, vspace and hspace hold whatever text is passed, units included.
   */
  public String getHeight() { return getAttribute("height"); }

  public void setHeight(String value) { setAttribute("height", value); }

  public String getWidth() { return getAttribute("width"); }

  public void setWidth(String value) { setAttribute("width", value); }

  public String getVspace() { return getAttribute("vspace"); }

  public void setVspace(String value) { setAttribute("vspace", value); }

  public String getHspace() { return getAttribute("hspace"); }

  public void setHspace(String value) { setAttribute("hspace", value); }

  public String getAlign() { return getAttribute("align"); }

  public void setAlign(String value) { setAttribute("align", value); }

  /**
   * bgcolor and textcolor are not checked for any color format.
   */
  public String getBgcolor() { return getAttribute("bgcolor"); }

  public void setBgcolor(String value) { setAttribute("bgcolor", value); }

  public String getTextcolor() { return getAttribute("textcolor"); }

  public void setTextcolor(String value) { setAttribute("textcolor", value); }

  public String getMaxlength() { return getAttribute("maxlength"); }

  public void setMaxlength(String value) { setAttribute("maxlength", value); }

  /**
   * notsupported is a plain string key with no special handling.
   */
  public String getNotsupported() { return getAttribute("notsupported"); }

  public void setNotsupported(String value) { setAttribute("notsupported", value); }
}
