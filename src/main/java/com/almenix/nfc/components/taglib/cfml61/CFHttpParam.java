/*
 * Represents one cfhttpparam tag by storing each attribute as a string in ColdFusionTag. Each
 * getter reads one attribute key, each setter writes one, and the getter and setter of a pair
 * always use the same key.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfhttpparam - a parameter of cfhttp.
 */
public class CFHttpParam extends ColdFusionTag {
  public CFHttpParam() {
    super("cfhttpparam");
  }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  /**
   * Uses the attribute key "name"; the Java method name carries an Attr suffix that the key does
   * not.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getFile() { return getAttribute("file"); }

  public void setFile(String value) { setAttribute("file", value); }

  public String getEncoded() { return getAttribute("encoded"); }

  public void setEncoded(String value) { setAttribute("encoded", value); }

  public String getMimetype() { return getAttribute("mimetype"); }

  public void setMimetype(String value) { setAttribute("mimetype", value); }
}
