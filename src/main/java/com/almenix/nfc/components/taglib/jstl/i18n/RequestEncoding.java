/*
 * Models a JSTL fmt:requestEncoding tag with one string attribute, value, under the template key
 * "requestEncoding".
 */
package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * fmt:requestEncoding - sets the request's character encoding.
 */
public class RequestEncoding extends JSTLi18nTag {
  public RequestEncoding() {
    super("requestEncoding");
  }

  public String getValue() { return getAttribute("value"); }

  public void setValue(String value) { setAttribute("value", value); }
}
