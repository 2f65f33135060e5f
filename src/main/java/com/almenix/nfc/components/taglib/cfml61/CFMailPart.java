/*
 * Represents a cfmailpart tag with string attributes for the part's type, text wrap width and
 * character set.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfmailpart - a part of a multipart cfmail.
 */
public class CFMailPart extends ColdFusionTag {
  public CFMailPart() {
    super("cfmailpart");
  }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  /**
   * The wrap width is kept as text, not as an integer.
   */
  public String getWraptext() { return getAttribute("wraptext"); }

  public void setWraptext(String value) { setAttribute("wraptext", value); }

  public String getCharset() { return getAttribute("charset"); }

  public void setCharset(String value) { setAttribute("charset", value); }
}
