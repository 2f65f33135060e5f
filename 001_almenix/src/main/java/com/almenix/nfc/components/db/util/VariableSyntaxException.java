package com.almenix.nfc.components.db.util;

/**
 * A checked exception that carries only a description message.
 */
public class VariableSyntaxException extends Exception
{
    /**
     * Creates a new instance of <code>VariableSyntaxException</code> with the
     * given detail message.
     */
    public VariableSyntaxException(String descr)
    {
        super(descr);
    }
    
}
