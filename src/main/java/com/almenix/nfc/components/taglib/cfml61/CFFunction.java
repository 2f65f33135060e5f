/*
 * Models the cffunction tag. Each accessor pair reads or writes one lowercase key in the attribute
 * store inherited from ColdFusionTag, and values such as returntype, access and roles are stored
 * as free text, with no check against any list of allowed words.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cffunction - declares a function.
 */
public class CFFunction extends ColdFusionTag {
  public CFFunction() {
    super("cffunction");
  }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  /**
   * returntype is just a string here; no type lookup or check happens.
   */
  public String getReturntype() { return getAttribute("returntype"); }

  public void setReturntype(String value) { setAttribute("returntype", value); }

  /**
   * roles stays one unsplit string, so a comma-separated list is kept as written.
   */
  public String getRoles() { return getAttribute("roles"); }

  public void setRoles(String value) { setAttribute("roles", value); }

  public String getAccess() { return getAttribute("access"); }

  public void setAccess(String value) { setAttribute("access", value); }

  /**
   * output is flag text, not a boolean.
   */
  public String getOutput() { return getAttribute("output"); }

  public void setOutput(String value) { setAttribute("output", value); }

  public String getDisplayname() { return getAttribute("displayname"); }

  public void setDisplayname(String value) { setAttribute("displayname", value); }

  public String getHint() { return getAttribute("hint"); }

  public void setHint(String value) { setAttribute("hint", value); }
}
