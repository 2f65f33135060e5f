/*
 * Models a cftree tag as a set of named string attributes. Each get/set pair reads and writes one
 * attribute through the inherited getAttribute and setAttribute under a fixed lowercase key. The
 * constructor fixes the tag name. No member here converts, validates or defaults a value, so sizes
 * such as height or fontsize stay the text that was set. A getter reads the same key its setter
 * writes, so the pairs can be used in any order.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cftree - a tree control in a cfform.
 */
public class CFTree extends ColdFusionTag {
  /**
   * Passes the tag name "cftree" to the base class; the name is a constant, so every instance
   * names the same tag.
   */
  public CFTree() {
    super("cftree");
  }

  /**
   * Named getNameAttr rather than after its key, but it reads the "name" attribute; the setter
   * below writes the same key, and changing one key without the other would split the pair.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getRequired() { return getAttribute("required"); }

  public void setRequired(String value) { setAttribute("required", value); }

  public String getDelimiter() { return getAttribute("delimiter"); }

  public void setDelimiter(String value) { setAttribute("delimiter", value); }

  public String getCompletepath() { return getAttribute("completepath"); }

  public void setCompletepath(String value) { setAttribute("completepath", value); }

  public String getAppendkey() { return getAttribute("appendkey"); }

  public void setAppendkey(String value) { setAttribute("appendkey", value); }

  public String getHighlighthref() { return getAttribute("highlighthref"); }

  public void setHighlighthref(String value) { setAttribute("highlighthref", value); }

  public String getOnvalidate() { return getAttribute("onvalidate"); }

  public void setOnvalidate(String value) { setAttribute("onvalidate", value); }

  public String getMessage() { return getAttribute("message"); }

  public void setMessage(String value) { setAttribute("message", value); }

  public String getOnerror() { return getAttribute("onerror"); }

  public void setOnerror(String value) { setAttribute("onerror", value); }

  public String getLookandfeel() { return getAttribute("lookandfeel"); }

  public void setLookandfeel(String value) { setAttribute("lookandfeel", value); }

  public String getFont() { return getAttribute("font"); }

  public void setFont(String value) { setAttribute("font", value); }

  /**
   * Every value here is a String, so numeric settings such as fontsize, height, width, vspace and
   * hspace come back as the text that was set, for example "12", and the caller must parse them.
   */
  public String getFontsize() { return getAttribute("fontsize"); }

  public void setFontsize(String value) { setAttribute("fontsize", value); }

  /**
   * Flags such as italic, bold, hscroll and vscroll are also plain strings; this class does not
   * turn "yes" or "true" into a boolean.
   */
  public String getItalic() { return getAttribute("italic"); }

  public void setItalic(String value) { setAttribute("italic", value); }

  public String getBold() { return getAttribute("bold"); }

  public void setBold(String value) { setAttribute("bold", value); }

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

  public String getBorder() { return getAttribute("border"); }

  public void setBorder(String value) { setAttribute("border", value); }

  public String getHscroll() { return getAttribute("hscroll"); }

  public void setHscroll(String value) { setAttribute("hscroll", value); }

  public String getVscroll() { return getAttribute("vscroll"); }

  public void setVscroll(String value) { setAttribute("vscroll", value); }

  public String getNotsupported() { return getAttribute("notsupported"); }

  public void setNotsupported(String value) { setAttribute("notsupported", value); }
}
