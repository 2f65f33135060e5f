/*
 * Tag object for cftable's cfcol: header, width, align and text are each stored as one string
 * attribute through the inherited attribute store.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfcol - a column of cftable.
 */
public class CFCol extends ColdFusionTag {
  public CFCol() {
    super("cfcol");
  }

  public String getHeader() { return getAttribute("header"); }

  public void setHeader(String value) { setAttribute("header", value); }

  /**
   * width is text, and no number parsing takes place here.
   */
  public String getWidth() { return getAttribute("width"); }

  public void setWidth(String value) { setAttribute("width", value); }

  public String getAlign() { return getAttribute("align"); }

  public void setAlign(String value) { setAttribute("align", value); }

  public String getText() { return getAttribute("text"); }

  public void setText(String value) { setAttribute("text", value); }
}
