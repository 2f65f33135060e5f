/*
 * Represents a cflocation tag with string attributes for the target URL and the addtoken flag.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cflocation - redirects the browser.
 */
public class CFLocation extends ColdFusionTag {
  public CFLocation() {
    super("cflocation");
  }

  public String getUrl() { return getAttribute("url"); }

  public void setUrl(String value) { setAttribute("url", value); }

  /**
   * The flag stays a string.
   */
  public String getAddtoken() { return getAttribute("addtoken"); }

  public void setAddtoken(String value) { setAttribute("addtoken", value); }
}
