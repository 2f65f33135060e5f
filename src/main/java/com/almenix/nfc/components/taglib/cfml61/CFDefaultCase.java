package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfdefaultcase - the case of cfswitch taken when no cfcase applies.
 */
public class CFDefaultCase extends ColdFusionTag {
  /**
   * This tag carries no attributes of its own, so only the tag name is set.
   */
  public CFDefaultCase() {
    super("cfdefaultcase");
  }
}
