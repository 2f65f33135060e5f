package com.almenix.nfc.components.taglib.jstl.xml;

/**
 * Unlike JSTLXmlHeadTag, this tag prints the shared template text before returning.
 */
public class JSTLXmlTopTag extends JSTLXmlTag {
  public JSTLXmlTopTag() {
    super("JSTLXmlTopTag");
  }

  public int doStartTag( ) {
    // Writes the "tag.template" property (the taglib directive) once at the start; returning 0 skips the body.
    getTagWriter().println(getProperty("tag.template"));
    return SKIP_BODY;
  }

  // continue evaluating the rest of the page
  public int doEndTag()  { return EVAL_PAGE;}
}
