/*
 * Models bean:message as string attributes under the tag name "message", which is handed to
 * BeanTag. Each getter and setter share one key, and "name" sits behind getNameAttr and
 * setNameAttr.
 */
package com.almenix.nfc.components.taglib.struts.bean;

/**
 * bean:message - writes a message from the application's resources.
 */
public class Message extends BeanTag {
  public Message() {
    super("message");
  }

  /**
   * arg0 to arg4 are five separate keys with one accessor pair each. There is no list or index, so
   * adding an arg5 needs a new pair with the key "arg5".
   */
  public String getArg0() { return getAttribute("arg0"); }

  public void setArg0(String value) { setAttribute("arg0", value); }

  public String getArg1() { return getAttribute("arg1"); }

  public void setArg1(String value) { setAttribute("arg1", value); }

  public String getArg2() { return getAttribute("arg2"); }

  public void setArg2(String value) { setAttribute("arg2", value); }

  public String getArg3() { return getAttribute("arg3"); }

  public void setArg3(String value) { setAttribute("arg3", value); }

  public String getArg4() { return getAttribute("arg4"); }

  public void setArg4(String value) { setAttribute("arg4", value); }

  public String getBundle() { return getAttribute("bundle"); }

  public void setBundle(String value) { setAttribute("bundle", value); }

  /**
   * key, bundle and locale are stored as given; no resource lookup happens in this class.
   */
  public String getKey() { return getAttribute("key"); }

  public void setKey(String value) { setAttribute("key", value); }

  public String getLocale() { return getAttribute("locale"); }

  public void setLocale(String value) { setAttribute("locale", value); }

  public String getNameAttr() { return getAttribute("name"); }

  public void setNameAttr(String value) { setAttribute("name", value); }

  public String getProperty() { return getAttribute("property"); }

  public void setProperty(String value) { setAttribute("property", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
