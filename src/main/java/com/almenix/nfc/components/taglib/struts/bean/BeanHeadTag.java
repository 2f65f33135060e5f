/*
 * Tag with no output of its own: start returns SKIP_BODY and end returns EVAL_PAGE.
 */
package com.almenix.nfc.components.taglib.struts.bean;

public class BeanHeadTag extends BeanTag {

    public BeanHeadTag() {
        super("BeanHeadTag");
    }

    public int doStartTag() {
        return SKIP_BODY;
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }
}
