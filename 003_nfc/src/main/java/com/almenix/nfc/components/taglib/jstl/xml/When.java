package com.almenix.nfc.components.taglib.jstl.xml;

/**
 * The JSTL xml tag &lt;x:when&gt;; its attributes, as the template bundle declares them.
 */
public class When extends JSTLXmlTag {
   public When() {
      super("when");
   }

   public String getSelect() {
      return getAttribute("select");
   }

   public void setSelect(String value) {
      setAttribute("select", value);
   }
}
