/*
 * Models a JSTL fmt:message tag with key, bundle, var and scope attributes. Its tag name "message"
 * is also the key JSTLi18nTag uses to fetch the template from the shared library info.
 */
package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * fmt:message - writes a localized message.
 */
public class Message extends JSTLi18nTag {
  public Message() {
    super("message");
  }

  public String getKey() { return getAttribute("key"); }

  public void setKey(String value) { setAttribute("key", value); }

  /**
   * Here bundle is only a string attribute, not a loaded ResourceBundle.
   */
  public String getBundle() { return getAttribute("bundle"); }

  public void setBundle(String value) { setAttribute("bundle", value); }

  public String getVar() { return getAttribute("var"); }

  public void setVar(String value) { setAttribute("var", value); }

  public String getScope() { return getAttribute("scope"); }

  public void setScope(String value) { setAttribute("scope", value); }
}
