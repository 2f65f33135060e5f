/*
 * Tag object for cfcase: its value and delimiters attributes are stored as plain text through the
 * inherited attribute store.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfcase - a case of cfswitch.
 */
public class CFCase extends ColdFusionTag {
  public CFCase() {
    super("cfcase");
  }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getDelimiters() { return getAttribute("delimiters"); }

  public void setDelimiters(String value) { setAttribute("delimiters", value); }
}
