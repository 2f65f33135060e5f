package com.almenix.nfc.components.taglib.jstl.xml;

/**
 * The JSTL xml tag &lt;x:choose&gt;; its attributes, as the template bundle declares them.
 */
public class Choose extends JSTLXmlTag {
   public Choose() {
      super("choose");
   }
}
