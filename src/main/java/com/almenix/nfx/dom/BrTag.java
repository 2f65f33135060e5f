/*
 * A tag that renders without a closing tag, because each constructor clears the end-required flag
 * after calling super.
 */
package com.almenix.nfx.dom;

public class BrTag extends Tag 
{
    public BrTag() 
    { 
        super();
        setEndRequired(false);
    }
    
    public BrTag(Tag _parent, String _name)
    { 
        super(_parent, _name);
        setEndRequired(false);
    }
}// Br
