/*
 * Models a JSTL c:redirect tag with url and context attributes, each a string read and written
 * under its key through the inherited accessors.
 */
package com.almenix.nfc.components.taglib.jstl.core;

/**
 * c:redirect - redirects the client to a URL.
 */
public class Redirect extends JSTLCoreTag {
  public Redirect() {
    super("redirect");
  }

  public String getUrl() { return getAttribute("url"); }

  public void setUrl(String value) { setAttribute("url", value); }

  public String getContext() { return getAttribute("context"); }

  public void setContext(String value) { setAttribute("context", value); }
}
