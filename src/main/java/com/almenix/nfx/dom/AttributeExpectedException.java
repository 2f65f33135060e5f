/*
 * Checked exception that carries an optional message up to Exception.
 */
package com.almenix.nfx.dom;

public class AttributeExpectedException extends Exception
{
    public AttributeExpectedException() 
    {
        super();
    }

    public AttributeExpectedException( String msg) 
    {
        super(msg);
    }
}
