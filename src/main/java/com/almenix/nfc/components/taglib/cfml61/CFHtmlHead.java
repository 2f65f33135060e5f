package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfhtmlhead - writes text into the page's head section.
 */
public class CFHtmlHead extends ColdFusionTag {
  public CFHtmlHead() {
    super("cfhtmlhead");
  }

  /**
   * The text is stored as given; this class does no escaping.
   */
  public String getText() { return getAttribute("text"); }

  public void setText(String value) { setAttribute("text", value); }
}
