/*
 * A time value that keeps its text in the inherited DateTimeVal string.
 */
package com.almenix.nfc.components.db.parser.value;

public class TimeVal extends DateTimeVal 
{
    public TimeVal() {}
    public TimeVal(String val)
    {
        super(val);
    }
}
