/*
 * Represents a cfmailparam tag with four string attributes: file, type, name and value. Each
 * accessor pair shares one key.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfmailparam - attaches a file or adds a header to cfmail.
 */
public class CFMailParam extends ColdFusionTag {
  public CFMailParam() {
    super("cfmailparam");
  }

  public String getFile() { return getAttribute("file"); }

  public void setFile(String value) { setAttribute("file", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  /**
   * Uses the key "name"; this class does not stop "file" and "name" from both being set.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }
}
