/*
 * An abstract base that holds a date or time as the unparsed string it was built from; getTime
 * returns that string.
 */
package com.almenix.nfc.components.db.parser.value;

public abstract class DateTimeVal extends Value 
{
    String val;
    public DateTimeVal() {}
    public DateTimeVal(String val)
    {
        this.val = val;
    }
    public String getTime()
    {
        return val;
    }
}
