/*
 * Maps a variable value to text in two ways: getExpression and getValueOf.
 */
package com.almenix.nfc.components.db.util;

public interface ValueEvalExp
{
    public String getExpression(String _value);
    
    public String getValueOf(String _value);
}
