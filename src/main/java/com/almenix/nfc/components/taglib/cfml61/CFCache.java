/*
 * Tag object for cfcache. Each getter and setter pair stores or reads one string attribute through
 * the inherited getAttribute and setAttribute, keyed by the lowercase method suffix. Nothing here
 * validates or converts the values.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cfcache - caches the page.
 */
public class CFCache extends ColdFusionTag {
  public CFCache() {
    super("cfcache");
  }

  public String getAction() { return getAttribute("action"); }

  public void setAction(String value) { setAttribute("action", value); }

  public String getDirectory() { return getAttribute("directory"); }

  public void setDirectory(String value) { setAttribute("directory", value); }

  /**
   * The timespan is kept as the raw attribute text, with no date or number parsing.
   */
  public String getTimespan() { return getAttribute("timespan"); }

  public void setTimespan(String value) { setAttribute("timespan", value); }

  public String getExpireurl() { return getAttribute("expireurl"); }

  public void setExpireurl(String value) { setAttribute("expireurl", value); }

  /**
   * The credentials are held like any other attribute, as plain strings in the inherited store.
   */
  public String getUsername() { return getAttribute("username"); }

  public void setUsername(String value) { setAttribute("username", value); }

  public String getPassword() { return getAttribute("password"); }

  public void setPassword(String value) { setAttribute("password", value); }

  /**
   * The port is text, so a non-numeric value is accepted here unchanged.
   */
  public String getPort() { return getAttribute("port"); }

  public void setPort(String value) { setAttribute("port", value); }

  public String getProtocol() { return getAttribute("protocol"); }

  public void setProtocol(String value) { setAttribute("protocol", value); }
}
