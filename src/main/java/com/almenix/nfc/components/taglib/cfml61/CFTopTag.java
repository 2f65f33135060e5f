package com.almenix.nfc.components.taglib.cfml61;

public class CFTopTag extends ColdFusionTag {
  public CFTopTag() {
    super("CFTopTag");
  }

  /**
   * println runs before SKIP_BODY is returned, so the template line is written even though the
   * body is skipped.
   */
  public int doStartTag( ) {
    // Writes the "tag.template" property once at the start; CFML declares no library, so the
    // bundle has none and an empty line is written. Returning 0 skips the body.
    getTagWriter().println(getProperty("tag.template"));
    return SKIP_BODY;
  }

  // continue evaluating the rest of the page
  public int doEndTag()  { return EVAL_PAGE;}
}
