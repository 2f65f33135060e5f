package com.almenix.nfc.components.taglib.jstl.core;

public class JSTLCoreHeadTag extends JSTLCoreTag {
  public JSTLCoreHeadTag() {
    super("JSTLCoreHeadTag");
  }

  /**
   * Returns 0 so the head tag writes nothing and its body is skipped.
   */
  public int doStartTag() { return SKIP_BODY;}

  // continue evaluating the rest of the page
  public int doEndTag() { return EVAL_PAGE;}
}
