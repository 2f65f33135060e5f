package com.almenix.nfc.components.taglib.jstl.i18n;

/**
 * fmt:bundle - loads a resource bundle for the tags in its body.
 */
public class Bundle extends JSTLi18nTag {
  public Bundle() {
    super("bundle");
  }

  public String getBasename() { return getAttribute("basename"); }

  public void setBasename(String value) { setAttribute("basename", value); }

  /**
   * basename and prefix are stored as given. The bundle is not loaded here.
   */
  public String getPrefix() { return getAttribute("prefix"); }

  public void setPrefix(String value) { setAttribute("prefix", value); }
}
