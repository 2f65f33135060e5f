package com.almenix.nfc.components.taglib.struts.bean;

/**
 * bean:page - exposes a page context item as a bean.
 */
public class Page extends BeanTag {
  /**
   * Registers "page"; getProperty() here reads an attribute, unlike the inherited
   * getProperty(String).
   */
  public Page() {
    super("page");
  }

  public String getId() { return getAttribute("id"); }

  public void setId(String value) { setAttribute("id", value); }

  public String getProperty() { return getAttribute("property"); }

  public void setProperty(String value) { setAttribute("property", value); }
}
