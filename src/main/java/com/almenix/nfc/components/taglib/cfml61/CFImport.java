package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfimport - imports a JSP tag library or a directory of custom tags.
 */
public class CFImport extends ColdFusionTag {
  public CFImport() {
    super("cfimport");
  }

  /**
   * taglib and prefix are only stored; this class does no library lookup.
   */
  public String getTaglib() { return getAttribute("taglib"); }

  public void setTaglib(String value) { setAttribute("taglib", value); }

  public String getPrefix() { return getAttribute("prefix"); }

  public void setPrefix(String value) { setAttribute("prefix", value); }
}
