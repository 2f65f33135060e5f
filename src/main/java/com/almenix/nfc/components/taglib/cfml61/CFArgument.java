/*
 * Tag object for cfargument: each pair reads or writes one string attribute of the same lowercase
 * name through the inherited attribute store, with no conversion.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfargument - declares an argument of a cffunction.
 */
public class CFArgument extends ColdFusionTag {
  public CFArgument() {
    super("cfargument");
  }

  /**
   * NameAttr is stored under the name attribute, not nameattr.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  /**
   * required is text, not a boolean; callers compare the string themselves.
   */
  public String getRequired() { return getAttribute("required"); }

  public void setRequired(String value) { setAttribute("required", value); }

  public String getDefault() { return getAttribute("default"); }

  public void setDefault(String value) { setAttribute("default", value); }

  public String getDisplayname() { return getAttribute("displayname"); }

  public void setDisplayname(String value) { setAttribute("displayname", value); }

  public String getHint() { return getAttribute("hint"); }

  public void setHint(String value) { setAttribute("hint", value); }
}
