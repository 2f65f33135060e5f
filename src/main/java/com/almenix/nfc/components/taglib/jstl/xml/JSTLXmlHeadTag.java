/*
 * A head tag that skips its body and lets page evaluation continue.
 */
package com.almenix.nfc.components.taglib.jstl.xml;

public class JSTLXmlHeadTag extends JSTLXmlTag {
    public JSTLXmlHeadTag() {
        super("JSTLXmlHeadTag");
    }

    public int doStartTag() {
        return SKIP_BODY;
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }
}
