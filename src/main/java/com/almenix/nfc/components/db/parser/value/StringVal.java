package com.almenix.nfc.components.db.parser.value;

/**
 * String literal: the text between the quotes, with '' already turned into '.
 */
public class StringVal extends Value 
{
        String val;
        public StringVal() {}
        public StringVal(String v)
        {
            // The no-argument constructor leaves val null.
            val = v;
        }
}
