/*
 * Wraps a cfprocessingdirective tag, storing pageencoding and suppresswhitespace as raw strings
 * through the inherited attribute methods; no encoding name or flag is checked here.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfprocessingdirective - sets the page's encoding and whitespace handling.
 */
public class CFProcessingDirective extends ColdFusionTag {
  public CFProcessingDirective() {
    super("cfprocessingdirective");
  }

  public String getPageencoding() { return getAttribute("pageencoding"); }

  public void setPageencoding(String value) { setAttribute("pageencoding", value); }

  public String getSuppresswhitespace() { return getAttribute("suppresswhitespace"); }

  public void setSuppresswhitespace(String value) { setAttribute("suppresswhitespace", value); }
}
