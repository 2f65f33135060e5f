package com.almenix.nfc.components.taglib.jstl.xml;

/**
 * x:choose - holds x:when and x:otherwise alternatives.
 */
public class Choose extends JSTLXmlTag {
  /**
   * Registers "choose"; it declares no attributes of its own.
   */
  public Choose() {
    super("choose");
  }
}
