/*
 * Models a cftreeitem tag as string attributes. Each attribute is read and written through the
 * inherited getAttribute and setAttribute under one fixed lowercase key, with no conversion or
 * validation of the values.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cftreeitem - an item of cftree.
 */
public class CFTreeItem extends ColdFusionTag {
  /**
   * Fixes the tag name "cftreeitem" for the base class.
   */
  public CFTreeItem() {
    super("cftreeitem");
  }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }

  public String getDisplay() { return getAttribute("display"); }

  public void setDisplay(String value) { setAttribute("display", value); }

  /**
   * The parent is held as the plain string that was set; this class keeps no link to a CFTree
   * object and checks nothing about the value.
   */
  public String getParent() { return getAttribute("parent"); }

  public void setParent(String value) { setAttribute("parent", value); }

  public String getImg() { return getAttribute("img"); }

  public void setImg(String value) { setAttribute("img", value); }

  public String getImgopen() { return getAttribute("imgopen"); }

  public void setImgopen(String value) { setAttribute("imgopen", value); }

  public String getHref() { return getAttribute("href"); }

  public void setHref(String value) { setAttribute("href", value); }

  public String getTarget() { return getAttribute("target"); }

  public void setTarget(String value) { setAttribute("target", value); }

  public String getQuery() { return getAttribute("query"); }

  public void setQuery(String value) { setAttribute("query", value); }

  public String getQueryasroot() { return getAttribute("queryasroot"); }

  public void setQueryasroot(String value) { setAttribute("queryasroot", value); }

  public String getExpand() { return getAttribute("expand"); }

  public void setExpand(String value) { setAttribute("expand", value); }
}
