package com.almenix.nfc.api.tagtext;

/**
 * The parent link set through setParentTag lets nested tags find their enclosing tag; doStartTag
 * results choose between the body constants and doEndTag results between the page constants.
 */
public interface Tag {

    /**
     *  Skip body evaluation.
     *  Valid return value for doStartTag().
     */

    public static final int SKIP_BODY = 0;


    /**
     *  Evaluate body into existing out stream.
     *  Valid return value for doStartTag().
     *  @see #doStartTag
     */

    public static final int EVAL_BODY_INCLUDE = 1;


    /**
     *  Skip the rest of the page.
     *  Valid return value for doEndTag().
     *  @see #doEndTag()
     */

    public static final int SKIP_PAGE = 5;


    /**
     *  Continue evaluating the page.
     *  Valid return value for doEndTag().
     */

    public static final int EVAL_PAGE = 6;


    /**
     *  Process the start tag.
     *
     * @return EVAL_BODY_INCLUDE if the tag wants to process body
     *     SKIP_BODY if it does not want to process it.
     * @see #doEndTag
     */

    public int doStartTag();


    /**
     *  Process the end tag.
     *  If this method returns EVAL_PAGE, the rest of the page is evaluated,
     *  if it returns SKIP_PAGE the rest of the page is not evaluated.
     *
     * @return EVAL_PAGE if the rest of the page is to be evaluated,
     *         SKIP_PAGE otherwise.
     */

    public int doEndTag();


    /**
     *  Release state.
     *  If a Tag wants to cache tag handlers and reuse them (rather
     *  than creating new ones), it is a good idea to get rid of
     *  external references in this call.
     */

    public void release();

    /**
     *  Set the parent.
     */
    public void setParentTag(Tag parent);

    /**
     *  Get the parent.
     */

    public Tag getParentTag();

}
