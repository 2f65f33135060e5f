/*
 * A long value object; toString gives the plain decimal form, for example 42 becomes "42".
 */
package com.almenix.nfc.components.db.parser.value;

public class LongVal extends Value 
{
    long val;
    public LongVal() 
    {
    }
    public LongVal(long v)
    {
        val = v;
    }
    public final long longValue() 
    {
        return val;
    }
    public String toString()
    {
        return Long.toString(val);
    }
}
