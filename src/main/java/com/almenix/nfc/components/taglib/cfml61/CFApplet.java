/*
 * Tag object for cfapplet. The constructor passes the tag name to ColdFusionTag. Each getter and
 * setter pair reads or writes one string attribute under the same lowercase name through the
 * inherited getAttribute and setAttribute, without conversion or checks here.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfapplet - embeds a registered Java applet.
 */
public class CFApplet extends ColdFusionTag {
  public CFApplet() {
    super("cfapplet");
  }

  public String getAppletsource() { return getAttribute("appletsource"); }

  public void setAppletsource(String value) { setAttribute("appletsource", value); }

  /**
   * The NameAttr bean property maps to the plain name attribute; a key of nameattr is never used.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  /**
   * Height, width and the spacing values stay strings; nothing in this class parses them as
   * numbers.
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

  public String getNotsupported() { return getAttribute("notsupported"); }

  public void setNotsupported(String value) { setAttribute("notsupported", value); }
}
