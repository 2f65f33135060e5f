package com.almenix.nfc.components.taglib.cfml61;

/**
 * cftry - catches the exceptions of its body in cfcatch.
 */
public class CFTry extends ColdFusionTag {
  /**
   * This tag has no attributes, so only the tag name is set.
   */
  public CFTry() {
    super("cftry");
  }
}
