package com.almenix.nfc.components.taglib.jstl.i18n;

public class JSTLi18nTopTag extends JSTLi18nTag {
  public JSTLi18nTopTag() {
    super("JSTLi18nTopTag");
  }

  /**
   * println runs before SKIP_BODY is returned, so the template line is written although the body
   * is skipped.
   */
  public int doStartTag( ) {
    // Writes the "tag.template" property (the taglib directive) once at the start; returning 0 skips the body.
    getTagWriter().println(getProperty("tag.template"));
    return SKIP_BODY;
  }

  // continue evaluating the rest of the page
  public int doEndTag()  { return EVAL_PAGE;}
}
