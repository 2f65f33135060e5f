/*
 * Models the cfdirectory tag. Its seven accessor pairs each map one lowercase key to the attribute
 * store inherited from ColdFusionTag, without fields, defaults or checks, so which keys matter for
 * a given action is decided wherever the stored attributes are read, not here.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfdirectory - lists, creates, deletes or renames directories.
 */
public class CFDirectory extends ColdFusionTag {
  public CFDirectory() {
    super("cfdirectory");
  }

  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }

  public String getDirectory() { return getAttribute("directory"); }

  public void setDirectory(String value) { setAttribute("directory", value); }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  /**
   * filter is one raw string, with no pattern matching in this class.
   */
  public String getFilter() { return getAttribute("filter"); }

  public void setFilter(String value) { setAttribute("filter", value); }

  /**
   * mode is text, for example "755", and is not converted to a number here.
   */
  public String getMode() { return getAttribute("mode"); }

  public void setMode(String value) { setAttribute("mode", value); }

  public String getSort() { return getAttribute("sort"); }

  public void setSort(String value) { setAttribute("sort", value); }

  /**
   * newdirectory is a separate key from directory, so setting one leaves the other untouched.
   */
  public String getNewdirectory() { return getAttribute("newdirectory"); }

  public void setNewdirectory(String value) { setAttribute("newdirectory", value); }
}
