/*
 * Tag named CFHeadTag; its start returns SKIP_BODY and its end returns EVAL_PAGE.
 */
package com.almenix.nfc.components.taglib.cfml61;

public class CFHeadTag extends ColdFusionTag {
    public CFHeadTag() {
        super ("CFHeadTag");
    }

    public int doStartTag() {
        return SKIP_BODY;
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }
}
