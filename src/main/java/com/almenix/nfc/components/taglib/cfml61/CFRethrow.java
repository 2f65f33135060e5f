package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfrethrow - throws the exception of the cfcatch again.
 */
public class CFRethrow extends ColdFusionTag {
  /**
   * Takes no attributes; only the tag name is registered.
   */
  public CFRethrow() {
    super("cfrethrow");
  }
}
