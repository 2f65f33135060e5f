package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfscript - holds CFScript code.
 */
public class CFScript extends ColdFusionTag {
  /**
   * Registers the tag name only; no attribute accessors are defined.
   */
  public CFScript() {
    super("cfscript");
  }
}
