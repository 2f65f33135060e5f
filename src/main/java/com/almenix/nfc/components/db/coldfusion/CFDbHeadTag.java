/*
 * Head tag for the ColdFusion database library that writes no output, skips its body and lets the
 * rest of the page continue.
 */
package com.almenix.nfc.components.db.coldfusion;

public class CFDbHeadTag extends CFDbTag {

    public CFDbHeadTag() {
        super("CFDbHeadTag");
    }

    public int doStartTag() {
        return SKIP_BODY;
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }

}
