/*
 * Wraps a cfslider tag as a set of string attributes. The constructor fixes the tag name, and each
 * of the twenty-nine getter/setter pairs forwards to the inherited getAttribute or setAttribute
 * under a single lowercase key. Range, scale, sizes, colors, fonts and flags are all kept as the
 * text given, with no parsing, no defaults and no checks between related keys, so callers handle
 * any conversion.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfslider - a slider control in a cfform.
 */
public class CFSlider extends ColdFusionTag {
  public CFSlider() {
    super("cfslider");
  }

  /**
   * Mapped to the key name, not nameAttr.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getLabel() { return getAttribute("label"); }

  public void setLabel(String value) { setAttribute("label", value); }

  public String getRefreshlabel() { return getAttribute("refreshlabel"); }

  public void setRefreshlabel(String value) { setAttribute("refreshlabel", value); }

  public String getImg() { return getAttribute("img"); }

  public void setImg(String value) { setAttribute("img", value); }

  public String getImgstyle() { return getAttribute("imgstyle"); }

  public void setImgstyle(String value) { setAttribute("imgstyle", value); }

  /**
   * range is a single string; no splitting or numeric check happens here.
   */
  public String getRange() { return getAttribute("range"); }

  public void setRange(String value) { setAttribute("range", value); }

  /**
   * scale is independent of range and value, so a value outside the range is not rejected by this
   * class.
   */
  public String getScale() { return getAttribute("scale"); }

  public void setScale(String value) { setAttribute("scale", value); }

  /**
   * value is text too; setValue("5") stores the string 5.
   */
  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getOnvalidate() { return getAttribute("onvalidate"); }

  public void setOnvalidate(String value) { setAttribute("onvalidate", value); }

  public String getMessage() { return getAttribute("message"); }

  public void setMessage(String value) { setAttribute("message", value); }

  public String getOnerror() { return getAttribute("onerror"); }

  public void setOnerror(String value) { setAttribute("onerror", value); }

  /**
   * height, width, vspace and hspace are four separate keys stored as text, so a value that
   * carries a unit is kept exactly as passed.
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
   * The four tickmark keys are set one by one and nothing links them here; setting the labels does
   * not set the major or minor marks.
   */
  public String getTickmarkmajor() { return getAttribute("tickmarkmajor"); }

  public void setTickmarkmajor(String value) { setAttribute("tickmarkmajor", value); }

  public String getTickmarkminor() { return getAttribute("tickmarkminor"); }

  public void setTickmarkminor(String value) { setAttribute("tickmarkminor", value); }

  public String getTickmarkimages() { return getAttribute("tickmarkimages"); }

  public void setTickmarkimages(String value) { setAttribute("tickmarkimages", value); }

  public String getTickmarklabels() { return getAttribute("tickmarklabels"); }

  public void setTickmarklabels(String value) { setAttribute("tickmarklabels", value); }

  public String getLookandfeel() { return getAttribute("lookandfeel"); }

  public void setLookandfeel(String value) { setAttribute("lookandfeel", value); }

  /**
   * vertical, italic and bold are flags held as strings, so text other than true or false can
   * still be stored.
   */
  public String getVertical() { return getAttribute("vertical"); }

  public void setVertical(String value) { setAttribute("vertical", value); }

  /**
   * bgcolor and textcolor are kept as given, with no color format checked.
   */
  public String getBgcolor() { return getAttribute("bgcolor"); }

  public void setBgcolor(String value) { setAttribute("bgcolor", value); }

  public String getTextcolor() { return getAttribute("textcolor"); }

  public void setTextcolor(String value) { setAttribute("textcolor", value); }

  public String getFont() { return getAttribute("font"); }

  public void setFont(String value) { setAttribute("font", value); }

  public String getFontsize() { return getAttribute("fontsize"); }

  public void setFontsize(String value) { setAttribute("fontsize", value); }

  public String getItalic() { return getAttribute("italic"); }

  public void setItalic(String value) { setAttribute("italic", value); }

  public String getBold() { return getAttribute("bold"); }

  public void setBold(String value) { setAttribute("bold", value); }

  /**
   * notsupported is just another string key, stored with no special handling.
   */
  public String getNotsupported() { return getAttribute("notsupported"); }

  public void setNotsupported(String value) { setAttribute("notsupported", value); }
}
