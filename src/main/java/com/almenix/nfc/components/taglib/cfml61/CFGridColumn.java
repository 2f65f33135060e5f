/*
 * Models the cfgridcolumn tag. Its twenty-six getter and setter pairs each map one lowercase key
 * to the string attribute store inherited from ColdFusionTag, and the class keeps no fields. Cell
 * styling keys and header-prefixed styling keys are distinct entries. So setFont("Arial") leaves
 * getHeaderfont() as it was, and any fallback between them is decided by whatever reads the store.
 * Widths, sizes and formats stay unparsed text, and no key depends on another being set first.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfgridcolumn - a column of cfgrid.
 */
public class CFGridColumn extends ColdFusionTag {
  public CFGridColumn() {
    super("cfgridcolumn");
  }

  /**
   * The key is plain "name"; Attr appears only in the Java method name.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getHeader() { return getAttribute("header"); }

  public void setHeader(String value) { setAttribute("header", value); }

  /**
   * width is text such as "120", with no unit or range check.
   */
  public String getWidth() { return getAttribute("width"); }

  public void setWidth(String value) { setAttribute("width", value); }

  public String getFont() { return getAttribute("font"); }

  public void setFont(String value) { setAttribute("font", value); }

  /**
   * fontsize is an unparsed string.
   */
  public String getFontsize() { return getAttribute("fontsize"); }

  public void setFontsize(String value) { setAttribute("fontsize", value); }

  public String getItalic() { return getAttribute("italic"); }

  public void setItalic(String value) { setAttribute("italic", value); }

  public String getBold() { return getAttribute("bold"); }

  public void setBold(String value) { setAttribute("bold", value); }

  /**
   * textcolor and bgcolor are free strings, not checked as colours.
   */
  public String getTextcolor() { return getAttribute("textcolor"); }

  public void setTextcolor(String value) { setAttribute("textcolor", value); }

  public String getBgcolor() { return getAttribute("bgcolor"); }

  public void setBgcolor(String value) { setAttribute("bgcolor", value); }

  /**
   * href and hrefkey are independent keys, and setting one does not require the other.
   */
  public String getHref() { return getAttribute("href"); }

  public void setHref(String value) { setAttribute("href", value); }

  public String getHrefkey() { return getAttribute("hrefkey"); }

  public void setHrefkey(String value) { setAttribute("hrefkey", value); }

  public String getTarget() { return getAttribute("target"); }

  public void setTarget(String value) { setAttribute("target", value); }

  /**
   * select and display are flag text, not booleans.
   */
  public String getSelect() { return getAttribute("select"); }

  public void setSelect(String value) { setAttribute("select", value); }

  public String getDisplay() { return getAttribute("display"); }

  public void setDisplay(String value) { setAttribute("display", value); }

  /**
   * type is a free string, with no check against any list of column types.
   */
  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  /**
   * The header-prefixed keys from here to headertextcolor keep their own values, separate from the
   * cell keys above.
   */
  public String getHeaderfont() { return getAttribute("headerfont"); }

  public void setHeaderfont(String value) { setAttribute("headerfont", value); }

  public String getHeaderfontsize() { return getAttribute("headerfontsize"); }

  public void setHeaderfontsize(String value) { setAttribute("headerfontsize", value); }

  public String getHeaderitalic() { return getAttribute("headeritalic"); }

  public void setHeaderitalic(String value) { setAttribute("headeritalic", value); }

  public String getHeaderbold() { return getAttribute("headerbold"); }

  public void setHeaderbold(String value) { setAttribute("headerbold", value); }

  public String getHeadertextcolor() { return getAttribute("headertextcolor"); }

  public void setHeadertextcolor(String value) { setAttribute("headertextcolor", value); }

  /**
   * dataalign and headeralign are two separate alignment strings.
   */
  public String getDataalign() { return getAttribute("dataalign"); }

  public void setDataalign(String value) { setAttribute("dataalign", value); }

  public String getHeaderalign() { return getAttribute("headeralign"); }

  public void setHeaderalign(String value) { setAttribute("headeralign", value); }

  /**
   * The number format is kept as a raw pattern string and not compiled or checked here.
   */
  public String getNumberformat() { return getAttribute("numberformat"); }

  public void setNumberformat(String value) { setAttribute("numberformat", value); }

  /**
   * values is one unsplit string. Splitting by valuesdelimiter is not done in this class, so
   * "a,b,c" is stored as written.
   */
  public String getValues() { return getAttribute("values"); }

  public void setValues(String value) { setAttribute("values", value); }

  /**
   * valuesdisplay is stored apart from values, and nothing checks that the two lists have the same
   * length.
   */
  public String getValuesdisplay() { return getAttribute("valuesdisplay"); }

  public void setValuesdisplay(String value) { setAttribute("valuesdisplay", value); }

  /**
   * The delimiter is just another stored string; changing it does not re-split values or
   * valuesdisplay.
   */
  public String getValuesdelimiter() { return getAttribute("valuesdelimiter"); }

  public void setValuesdelimiter(String value) { setAttribute("valuesdelimiter", value); }
}
