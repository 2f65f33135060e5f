/*
 * Models the cferror tag as a field-free bean. Each accessor pair maps one lowercase key to the
 * inherited attribute store, and no value is checked or defaulted in this class.
 */
package com.almenix.nfc.components.taglib.cfml61;

/**
 * cferror - names the page shown for errors.
 */
public class CFError extends ColdFusionTag {
  public CFError() {
    super("cferror");
  }

  public String getType() { return getAttribute("type"); }

  public void setType(String value) { setAttribute("type", value); }

  public String getTemplate() { return getAttribute("template"); }

  public void setTemplate(String value) { setAttribute("template", value); }

  public String getMailto() { return getAttribute("mailto"); }

  public void setMailto(String value) { setAttribute("mailto", value); }

  /**
   * exception is its own key and stays independent of type, so the two can be set in either order.
   */
  public String getException() { return getAttribute("exception"); }

  public void setException(String value) { setAttribute("exception", value); }
}
