package com.almenix.nfc.components.taglib.jstl.core;

public class JSTLCoreTopTag extends JSTLCoreTag {
  public JSTLCoreTopTag() {
    super("JSTLCoreTopTag");
  }

  public int doStartTag( ) {
    // Writes the "tag.template" property once at the start; returning 0 skips the body.
    getTagWriter().println(getProperty("tag.template"));
    return SKIP_BODY;
  }

  // continue evaluating the rest of the page
  public int doEndTag()  { return EVAL_PAGE;}
}
