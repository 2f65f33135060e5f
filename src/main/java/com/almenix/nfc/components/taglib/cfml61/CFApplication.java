/*
 * Tag object for cfapplication. The constructor passes the tag name to ColdFusionTag. Every getter
 * and setter pair reads or writes one string attribute, keyed by the lowercase suffix of the
 * method name, through the inherited attribute store, and no value is converted or validated here.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfapplication - names the application and sets its client, session and application scopes.
 */
public class CFApplication extends ColdFusionTag {
  public CFApplication() {
    super("cfapplication");
  }

  /**
   * NameAttr maps to the plain name attribute, so the key differs from the property name.
   */
  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  /**
   * The management and cookie flags are kept as text, so a value such as yes or true is stored
   * exactly as written.
   */
  public String getClientmanagement() { return getAttribute("clientmanagement"); }

  public void setClientmanagement(String value) { setAttribute("clientmanagement", value); }

  public String getClientstorage() { return getAttribute("clientstorage"); }

  public void setClientstorage(String value) { setAttribute("clientstorage", value); }

  public String getSetclientcookies() { return getAttribute("setclientcookies"); }

  public void setSetclientcookies(String value) { setAttribute("setclientcookies", value); }

  public String getSessionmanagement() { return getAttribute("sessionmanagement"); }

  public void setSessionmanagement(String value) { setAttribute("sessionmanagement", value); }

  /**
   * Both timeouts are plain strings here; any parsing of a time span happens elsewhere, if at all.
   */
  public String getSessiontimeout() { return getAttribute("sessiontimeout"); }

  public void setSessiontimeout(String value) { setAttribute("sessiontimeout", value); }

  public String getApplicationtimeout() { return getAttribute("applicationtimeout"); }

  public void setApplicationtimeout(String value) { setAttribute("applicationtimeout", value); }

  public String getSetdomaincookies() { return getAttribute("setdomaincookies"); }

  public void setSetdomaincookies(String value) { setAttribute("setdomaincookies", value); }

  public String getLoginstorage() { return getAttribute("loginstorage"); }

  public void setLoginstorage(String value) { setAttribute("loginstorage", value); }
}
