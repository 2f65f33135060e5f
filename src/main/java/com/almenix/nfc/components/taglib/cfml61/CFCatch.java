package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfcatch - handles the exceptions of a cftry.
 */
public class CFCatch extends ColdFusionTag {
  /**
   * type is stored as given. Nothing here checks it.
   */
  public CFCatch() {
    super("cfcatch");
  }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }
}
