/*
 * Prints the bundle's tag.template property once, when the top tag starts, skips any body and then
 * lets page processing continue.
 */
package com.almenix.nfc.components.db.php;

public class PHPDbTopTag extends PHPDbTag
{
    static final long serialVersionUID = 630707943692128940L;
    
    public PHPDbTopTag()
    {
        super("PHPDbTopTag");
    }

    public int doStartTag()
    {
        getTagWriter().println(getProperty("tag.template"));
        return SKIP_BODY;
    }

    public int doEndTag()
    {
        return EVAL_PAGE;
    }
}
