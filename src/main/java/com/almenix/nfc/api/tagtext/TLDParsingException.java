/*
 * A checked exception that carries only a message string and no cause.
 */
package com.almenix.nfc.api.tagtext;

public class TLDParsingException extends Exception {
    public TLDParsingException(String s) {
        super(s);
    }
}
