/*
 * A date value that keeps its text in the inherited DateTimeVal string.
 */
package com.almenix.nfc.components.db.parser.value;

public class DateVal extends DateTimeVal 
{
    public DateVal() {}
    public DateVal(String val)
    {
        super(val);
    }
    
}
