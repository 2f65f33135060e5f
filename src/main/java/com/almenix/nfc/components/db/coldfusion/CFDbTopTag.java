/*
 * Top tag that prints the value of its tag.template property at the start and writes no body.
 */
package com.almenix.nfc.components.db.coldfusion;

public class CFDbTopTag extends CFDbTag {

    public CFDbTopTag() {
        super("CFDbTopTag");
    }

    public int doStartTag() {
        getTagWriter().println(getProperty("tag.template"));
        return SKIP_BODY;
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }

}
