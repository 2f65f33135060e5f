package com.almenix.nfc.components.taglib.jstl.core;

/**
 * c:choose - holds c:when and c:otherwise alternatives.
 */
public class Choose extends JSTLCoreTag {
  /**
   * This tag has no attributes, so only the tag name is set.
   */
  public Choose() {
    super("choose");
  }
}
