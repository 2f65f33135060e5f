package com.almenix.nfc.components.taglib.cfml61;

/**
 * cflogout - logs the current user out.
 */
public class CFLogout extends ColdFusionTag {
  /**
   * There are no attributes or accessors; only the tag name is set.
   */
  public CFLogout() {
    super("cflogout");
  }
}
