package com.almenix.nfc.components.db.coldfusion;

public class CFDbHeadTag extends CFDbTag {

    public CFDbHeadTag() {
        super("CFDbHeadTag");
    }

    /**
     * Returns 0 and writes nothing; the head tag emits no markup.
     */
    public int doStartTag() {
        return 0;
    }

    public int doEndTag() {
        return 6;
    }

}
