package com.almenix.nfc.components.taglib.struts.bean;

/**
 * The Struts bean tag &lt;bean:page&gt;; its attributes, as the template bundle declares them.
 */
public class Page extends BeanTag {
   public Page() {
      super("page");
   }

   public String getId() {
      return getAttribute("id");
   }

   public void setId(String value) {
      setAttribute("id", value);
   }

   public String getProperty() {
      return getAttribute("property");
   }

   public void setProperty(String value) {
      setAttribute("property", value);
   }
}
