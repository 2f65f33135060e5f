/*
 * Models the cffile tag. Its thirteen getter and setter pairs each read or write one lowercase key
 * in the attribute store inherited from ColdFusionTag, and the class holds no fields. Every value,
 * including mode, charset and the flag addnewline, is stored as the caller's text with no parsing,
 * defaulting or cross-checking between keys. So a caller can set source without destination, or a
 * mode for any action, and only the later reader of the store decides what is needed.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cffile - reads, writes, uploads, copies, moves or deletes a file.
 */
public class CFFile extends ColdFusionTag {
  public CFFile() {
    super("cffile");
  }

  /**
   * The action is free text; nothing here restricts it to a fixed set of words.
   */
  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }

  /**
   * file, source and destination are three separate keys. Setting one never fills in another.
   */
  public String getFile() { return getAttribute("file"); }

  public void setFile(String value) { setAttribute("file", value); }

  public String getDestination() { return getAttribute("destination"); }

  public void setDestination(String value) { setAttribute("destination", value); }

  public String getSource() { return getAttribute("source"); }

  public void setSource(String value) { setAttribute("source", value); }

  public String getFilefield() { return getAttribute("filefield"); }

  public void setFilefield(String value) { setAttribute("filefield", value); }

  /**
   * nameconflict is stored as given, for example "makeunique", with no check against allowed
   * words.
   */
  public String getNameconflict() { return getAttribute("nameconflict"); }

  public void setNameconflict(String value) { setAttribute("nameconflict", value); }

  public String getAccept() { return getAttribute("accept"); }

  public void setAccept(String value) { setAttribute("accept", value); }

  /**
   * mode stays text, so "644" and "0644" are stored as two different strings.
   */
  public String getMode() { return getAttribute("mode"); }

  public void setMode(String value) { setAttribute("mode", value); }

  /**
   * Despite its name, this returns the single attribute keyed "attributes", not the whole set of
   * the tag's attributes.
   */
  public String getAttributes() { return getAttribute("attributes"); }

  public void setAttributes(String value) { setAttribute("attributes", value); }

  public String getOutput() { return getAttribute("output"); }

  public void setOutput(String value) { setAttribute("output", value); }

  /**
   * addnewline is flag text such as "yes" and is not turned into a boolean.
   */
  public String getAddnewline() { return getAttribute("addnewline"); }

  public void setAddnewline(String value) { setAttribute("addnewline", value); }

  public String getVariable() { return getAttribute("variable"); }

  public void setVariable(String value) { setAttribute("variable", value); }

  public String getCharset() { return getAttribute("charset"); }

  public void setCharset(String value) { setAttribute("charset", value); }
}
