package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfflush - sends the response written so far.
 */
public class CFFlush extends ColdFusionTag {
  /**
   * The tag name is passed to ColdFusionTag once, here.
   */
  public CFFlush() {
    super("cfflush");
  }

  /**
   * The interval is stored as text; callers must parse it.
   */
  public String getInterval() { return getAttribute("interval"); }

  public void setInterval(String value) { setAttribute("interval", value); }
}
