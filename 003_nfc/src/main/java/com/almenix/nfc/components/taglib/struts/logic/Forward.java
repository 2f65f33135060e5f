package com.almenix.nfc.components.taglib.struts.logic;

/**
 * The Struts logic tag &lt;logic:forward&gt;; its attributes, as the template bundle declares them.
 */
public class Forward extends LogicTag {
   public Forward() {
      super("forward");
   }

   public String getNameAttr() {
      return getAttribute("name");
   }

   public void setNameAttr(String value) {
      setAttribute("name", value);
   }
}
