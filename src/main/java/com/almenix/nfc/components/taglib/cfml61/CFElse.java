package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfelse - the branch of cfif taken when no condition holds.
 */
public class CFElse extends ColdFusionTag {
  /**
   * This tag carries no attributes, so only the tag name is set.
   */
  public CFElse() {
    super("cfelse");
  }
}
