/*
 * A timestamp value that keeps its text in the inherited DateTimeVal string.
 */
package com.almenix.nfc.components.db.parser.value;

public class TimestampVal extends DateTimeVal 
{
    public TimestampVal() {}
    public TimestampVal(String val)
    {
        super(val);
    }    
}
