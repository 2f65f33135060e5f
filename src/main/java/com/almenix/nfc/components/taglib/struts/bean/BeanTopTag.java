/*
 * Top tag of the bean library: on start it prints the value of getProperty("tag.template") through
 * the tag writer, then skips its body.
 */
package com.almenix.nfc.components.taglib.struts.bean;

public class BeanTopTag extends BeanTag {

    public BeanTopTag() {
        super("BeanTopTag");
    }

    public int doStartTag() {
        getTagWriter().println(getProperty("tag.template"));
        return SKIP_BODY;
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }
}
