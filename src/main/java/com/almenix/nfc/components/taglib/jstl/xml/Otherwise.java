package com.almenix.nfc.components.taglib.jstl.xml;

/**
 * x:otherwise - the alternative of x:choose taken when no x:when applies.
 */
public class Otherwise extends JSTLXmlTag {
  /**
   * Registers "otherwise"; it declares no attributes of its own.
   */
  public Otherwise() {
    super("otherwise");
  }
}
