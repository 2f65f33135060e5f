package com.almenix.nfc.components.taglib.jstl.i18n;

/**
* Tag for the head section of the i18n tag library.
*/
public class JSTLi18nHeadTag extends JSTLi18nTag
{
    //-------------------- constructor ------------------------------------------

    public JSTLi18nHeadTag()
    {
        // The name passed up identifies this tag to the JSTLi18nTag base class.
        super("JSTLi18nHeadTag");
    }

    /**
    * Called when the start tag is encountered.
    *
    * @return 0 (SKIP_BODY), the body is always skipped.
    */
    public int doStartTag()
    {
        // No body content is ever processed for the head tag.
        return SKIP_BODY;
    }

    /**
    * Called when the end tag is encountered.
    *
    * @return 6 (EVAL_PAGE) to continue evaluating the rest of the page.
    */
    public int doEndTag()
    {
        return EVAL_PAGE;
    }
}
