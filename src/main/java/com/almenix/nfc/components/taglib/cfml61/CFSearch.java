/*
 * Wraps a cfsearch tag. The constructor sets the tag name, and seven accessor pairs forward
 * strings to the inherited attribute methods under lowercase keys.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfsearch - searches Verity collections.
 */
public class CFSearch extends ColdFusionTag {
  public CFSearch() {
    super("cfsearch");
  }

  /**
   * Mapped to the key name, not nameAttr.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getCollection() { return getAttribute("collection"); }

  public void setCollection(String value) { setAttribute("collection", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  public String getCriteria() { return getAttribute("criteria"); }

  public void setCriteria(String value) { setAttribute("criteria", value); }

  /**
   * maxrows and startrow are separate strings and no arithmetic joins them here, so paging values
   * stay as the caller wrote them.
   */
  public String getMaxrows() { return getAttribute("maxrows"); }

  public void setMaxrows(String value) { setAttribute("maxrows", value); }

  public String getStartrow() { return getAttribute("startrow"); }

  public void setStartrow(String value) { setAttribute("startrow", value); }

  public String getLanguage() { return getAttribute("language"); }

  public void setLanguage(String value) { setAttribute("language", value); }
}
