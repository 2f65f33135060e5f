/*
 * Represents a cfloginuser tag with string attributes for the user name, password and roles.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfloginuser - logs a user in, with roles.
 */
public class CFLoginUser extends ColdFusionTag {
  public CFLoginUser() {
    super("cfloginuser");
  }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getPassword() { return getAttribute("password"); }

  public void setPassword(String value) { setAttribute("password", value); }

  /**
   * Roles are held as one string; this class does not split them into separate role names.
   */
  public String getRoles() { return getAttribute("roles"); }

  public void setRoles(String value) { setAttribute("roles", value); }
}
