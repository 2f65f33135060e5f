package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfsilent - suppresses the output of its body.
 */
public class CFSilent extends ColdFusionTag {
  /**
   * No attributes are exposed; this class carries only the tag name.
   */
  public CFSilent() {
    super("cfsilent");
  }
}
