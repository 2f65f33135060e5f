/*
 * Represents a cflock tag as five string attributes: timeout, scope, name, throwontimeout and
 * type. Each accessor pair shares one key.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cflock - locks its body.
 */
public class CFLock extends ColdFusionTag {
  public CFLock() {
    super("cflock");
  }

  /**
   * The timeout is stored as text; this class does not convert it to a number or a duration.
   */
  public String getTimeout() { return getAttribute("timeout"); }

  public void setTimeout(String value) { setAttribute("timeout", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  /**
   * This flag is a plain string, with no boolean conversion in this class.
   */
  public String getThrowontimeout() { return getAttribute("throwontimeout"); }

  public void setThrowontimeout(String value) { setAttribute("throwontimeout", value); }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }
}
