/*
 * Wraps a cftimer tag, keeping label and type as strings under those keys through the inherited
 * attribute methods; nothing here measures time.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cftimer - measures the time of its body.
 */
public class CFTimer extends ColdFusionTag {
  public CFTimer() {
    super("cftimer");
  }

  public String getLabel() { return getAttribute("label"); }

  public void setLabel(String value) { setAttribute("label", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }
}
