/*
 * A plain int value object whose number is read back through intValue.
 */
package com.almenix.nfc.components.db.parser.value;

public class IntVal extends Value 
{
        int val;
        public IntVal() {}
        public IntVal(int v)
        {
            val = v;
        }
        public int intValue() 
        {
            return val;
        }
}
