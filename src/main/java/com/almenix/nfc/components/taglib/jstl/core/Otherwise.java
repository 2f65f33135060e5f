package com.almenix.nfc.components.taglib.jstl.core;

/**
 * c:otherwise - the last alternative of c:choose.
 */
public class Otherwise extends JSTLCoreTag {
  /**
   * This tag has no attributes, so only the tag name is set.
   */
  public Otherwise() {
    super("otherwise");
  }
}
