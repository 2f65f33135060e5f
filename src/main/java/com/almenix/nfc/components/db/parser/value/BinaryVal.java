/*
 * A value object for binary data, with constructors taking no argument, a hex string or a byte
 * array.
 */
package com.almenix.nfc.components.db.parser.value;

public class BinaryVal extends Value 
{
    public BinaryVal() {}
    public BinaryVal(String hexString) {}
    public BinaryVal(byte[] bin) {}
}
