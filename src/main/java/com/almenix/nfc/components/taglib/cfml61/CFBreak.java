package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfbreak - leaves a cfloop.
 */
public class CFBreak extends ColdFusionTag {
  /**
   * No attributes. Only the tag name is set.
   */
  public CFBreak() {
    super("cfbreak");
  }
}
