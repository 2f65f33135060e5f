package com.almenix.nfc.components.taglib.struts.logic;

/**
 * The Struts logic tag &lt;logic:empty&gt;; its attributes, as the template bundle declares them.
 */
public class Empty extends LogicTag {
   public Empty() {
      super("empty");
   }

   public String getNameAttr() {
      return getAttribute("name");
   }

   public void setNameAttr(String value) {
      setAttribute("name", value);
   }

   public String getProperty() {
      return getAttribute("property");
   }

   public void setProperty(String value) {
      setAttribute("property", value);
   }

   public String getScope() {
      return getAttribute("scope");
   }

   public void setScope(String value) {
      setAttribute("scope", value);
   }
}
