package com.almenix.nfc.components.taglib.jstl.xml;

/**
 * The JSTL xml tag &lt;x:otherwise&gt;; its attributes, as the template bundle declares them.
 */
public class Otherwise extends JSTLXmlTag {
   public Otherwise() {
      super("otherwise");
   }
}
