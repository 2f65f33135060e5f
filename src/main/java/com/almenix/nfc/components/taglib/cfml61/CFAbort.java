/*
 * Tag object for cfabort: its one showerror attribute is stored as text through the inherited
 * attribute store.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfabort - stops processing the page.
 */
public class CFAbort extends ColdFusionTag {
  public CFAbort() {
    super("cfabort");
  }

  public String getShowerror() { return getAttribute("showerror"); }

  public void setShowerror(String value) { setAttribute("showerror", value); }
}
