/*
 * A marker value whose shared instance, valueNull, stands for a null.
 */
package com.almenix.nfc.components.db.parser.value;

public class NullVal extends Value 
{
    public static NullVal valueNull = new NullVal();
}
