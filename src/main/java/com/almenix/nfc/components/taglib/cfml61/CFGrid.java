/*
 * Models the cfgrid tag, the largest bean in this package. It has forty-six getter and setter
 * pairs, and each one reads or writes one lowercase key in the attribute store inherited from
 * ColdFusionTag, with no fields of its own. Every value is a string stored without parsing or
 * validation, including sizes, colours, row limits and yes/no switches. Groups of keys such as
 * font, rowheaderfont and colheaderfont are fully independent entries, so setting one never copies
 * into another; any fallback from one to another belongs to the code that reads the store, not to
 * this class.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfgrid - a grid control in a cfform.
 */
public class CFGrid extends ColdFusionTag {
  /**
   * The tag name is passed once to the superclass; all further state lives in the inherited
   * attribute store.
   */
  public CFGrid() {
    super("cfgrid");
  }

  /**
   * The key is plain "name"; setNameAttr("g1") then getNameAttr() returns "g1" through the same
   * key.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  /**
   * height is text. setHeight("300") stores "300", and no unit or range is checked, so "0" or "-5"
   * are kept as given.
   */
  public String getHeight() { return getAttribute("height"); }

  public void setHeight(String value) { setAttribute("height", value); }

  /**
   * width is handled like height: one unparsed string.
   */
  public String getWidth() { return getAttribute("width"); }

  public void setWidth(String value) { setAttribute("width", value); }

  /**
   * query holds a name as a string, not query data; nothing here looks the name up.
   */
  public String getQuery() { return getAttribute("query"); }

  public void setQuery(String value) { setAttribute("query", value); }

  /**
   * insert, delete and sort are flag-like text such as "yes", stored without conversion to
   * booleans.
   */
  public String getInsert() { return getAttribute("insert"); }

  public void setInsert(String value) { setAttribute("insert", value); }

  public String getDelete() { return getAttribute("delete"); }

  public void setDelete(String value) { setAttribute("delete", value); }

  public String getSort() { return getAttribute("sort"); }

  public void setSort(String value) { setAttribute("sort", value); }

  /**
   * font, fontsize, italic, bold and textcolor are the grid-wide keys. The rowheader and colheader
   * groups below keep their own copies under prefixed keys.
   */
  public String getFont() { return getAttribute("font"); }

  public void setFont(String value) { setAttribute("font", value); }

  /**
   * fontsize is text, for example "12", and is not parsed here.
   */
  public String getFontsize() { return getAttribute("fontsize"); }

  public void setFontsize(String value) { setAttribute("fontsize", value); }

  public String getItalic() { return getAttribute("italic"); }

  public void setItalic(String value) { setAttribute("italic", value); }

  public String getBold() { return getAttribute("bold"); }

  public void setBold(String value) { setAttribute("bold", value); }

  /**
   * A colour is any string the caller passes, whether a name or a hex code; it is not checked.
   */
  public String getTextcolor() { return getAttribute("textcolor"); }

  public void setTextcolor(String value) { setAttribute("textcolor", value); }

  /**
   * href and hrefkey are two separate keys, and nothing here requires one when the other is set.
   */
  public String getHref() { return getAttribute("href"); }

  public void setHref(String value) { setAttribute("href", value); }

  public String getHrefkey() { return getAttribute("hrefkey"); }

  public void setHrefkey(String value) { setAttribute("hrefkey", value); }

  public String getTarget() { return getAttribute("target"); }

  public void setTarget(String value) { setAttribute("target", value); }

  /**
   * appendkey is stored as flag text, like the other yes/no keys of this class.
   */
  public String getAppendkey() { return getAttribute("appendkey"); }

  public void setAppendkey(String value) { setAttribute("appendkey", value); }

  public String getHighlighthref() { return getAttribute("highlighthref"); }

  public void setHighlighthref(String value) { setAttribute("highlighthref", value); }

  /**
   * onvalidate and onerror hold handler text verbatim; nothing here calls or checks them.
   */
  public String getOnvalidate() { return getAttribute("onvalidate"); }

  public void setOnvalidate(String value) { setAttribute("onvalidate", value); }

  public String getOnerror() { return getAttribute("onerror"); }

  public void setOnerror(String value) { setAttribute("onerror", value); }

  /**
   * griddataalign is a free string, with no check against alignment words.
   */
  public String getGriddataalign() { return getAttribute("griddataalign"); }

  public void setGriddataalign(String value) { setAttribute("griddataalign", value); }

  public String getGridlines() { return getAttribute("gridlines"); }

  public void setGridlines(String value) { setAttribute("gridlines", value); }

  /**
   * rowheight is text, for example "20", and is not parsed as a number.
   */
  public String getRowheight() { return getAttribute("rowheight"); }

  public void setRowheight(String value) { setAttribute("rowheight", value); }

  /**
   * rowheaders is the switch key. The rowheader-prefixed keys that follow are stored whether or
   * not it is set.
   */
  public String getRowheaders() { return getAttribute("rowheaders"); }

  public void setRowheaders(String value) { setAttribute("rowheaders", value); }

  public String getRowheaderalign() { return getAttribute("rowheaderalign"); }

  public void setRowheaderalign(String value) { setAttribute("rowheaderalign", value); }

  /**
   * rowheaderfont is its own key, so setFont("Arial") leaves getRowheaderfont() unchanged.
   */
  public String getRowheaderfont() { return getAttribute("rowheaderfont"); }

  public void setRowheaderfont(String value) { setAttribute("rowheaderfont", value); }

  /**
   * The size is text, for example "10"; no range check is made.
   */
  public String getRowheaderfontsize() { return getAttribute("rowheaderfontsize"); }

  public void setRowheaderfontsize(String value) { setAttribute("rowheaderfontsize", value); }

  public String getRowheaderitalic() { return getAttribute("rowheaderitalic"); }

  public void setRowheaderitalic(String value) { setAttribute("rowheaderitalic", value); }

  public String getRowheaderbold() { return getAttribute("rowheaderbold"); }

  public void setRowheaderbold(String value) { setAttribute("rowheaderbold", value); }

  public String getRowheadertextcolor() { return getAttribute("rowheadertextcolor"); }

  public void setRowheadertextcolor(String value) { setAttribute("rowheadertextcolor", value); }

  /**
   * The colheader-prefixed keys repeat the rowheader group under separate names. Setting
   * colheaderbold does not touch rowheaderbold or bold.
   */
  public String getColheaders() { return getAttribute("colheaders"); }

  public void setColheaders(String value) { setAttribute("colheaders", value); }

  public String getColheaderalign() { return getAttribute("colheaderalign"); }

  public void setColheaderalign(String value) { setAttribute("colheaderalign", value); }

  public String getColheaderfont() { return getAttribute("colheaderfont"); }

  public void setColheaderfont(String value) { setAttribute("colheaderfont", value); }

  /**
   * Text size, not parsed; "9" and "09" are stored as different strings.
   */
  public String getColheaderfontsize() { return getAttribute("colheaderfontsize"); }

  public void setColheaderfontsize(String value) { setAttribute("colheaderfontsize", value); }

  public String getColheaderitalic() { return getAttribute("colheaderitalic"); }

  public void setColheaderitalic(String value) { setAttribute("colheaderitalic", value); }

  public String getColheaderbold() { return getAttribute("colheaderbold"); }

  public void setColheaderbold(String value) { setAttribute("colheaderbold", value); }

  public String getColheadertextcolor() { return getAttribute("colheadertextcolor"); }

  public void setColheadertextcolor(String value) { setAttribute("colheadertextcolor", value); }

  /**
   * bgcolor and selectcolor are independent colour strings, stored unchecked.
   */
  public String getBgcolor() { return getAttribute("bgcolor"); }

  public void setBgcolor(String value) { setAttribute("bgcolor", value); }

  public String getSelectcolor() { return getAttribute("selectcolor"); }

  public void setSelectcolor(String value) { setAttribute("selectcolor", value); }

  /**
   * selectmode is free text, with no check against a set of modes.
   */
  public String getSelectmode() { return getAttribute("selectmode"); }

  public void setSelectmode(String value) { setAttribute("selectmode", value); }

  /**
   * maxrows is text. setMaxrows("10") stores "10", and nothing checks that it is numeric or
   * positive.
   */
  public String getMaxrows() { return getAttribute("maxrows"); }

  public void setMaxrows(String value) { setAttribute("maxrows", value); }

  /**
   * notsupported holds raw text, kept unchanged and unescaped.
   */
  public String getNotsupported() { return getAttribute("notsupported"); }

  public void setNotsupported(String value) { setAttribute("notsupported", value); }

  /**
   * picturebar is flag text, separate from the button label keys below.
   */
  public String getPicturebar() { return getAttribute("picturebar"); }

  public void setPicturebar(String value) { setAttribute("picturebar", value); }

  /**
   * insertbutton and deletebutton hold label strings, stored independently of the insert and
   * delete switches.
   */
  public String getInsertbutton() { return getAttribute("insertbutton"); }

  public void setInsertbutton(String value) { setAttribute("insertbutton", value); }

  public String getDeletebutton() { return getAttribute("deletebutton"); }

  public void setDeletebutton(String value) { setAttribute("deletebutton", value); }

  /**
   * sortascendingbutton and sortdescendingbutton are separate label keys, also independent of
   * sort.
   */
  public String getSortascendingbutton() { return getAttribute("sortascendingbutton"); }

  public void setSortascendingbutton(String value) { setAttribute("sortascendingbutton", value); }

  public String getSortdescendingbutton() { return getAttribute("sortdescendingbutton"); }

  public void setSortdescendingbutton(String value) { setAttribute("sortdescendingbutton", value); }
}
