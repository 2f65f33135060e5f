package com.almenix.nfc.api.util;

/**
 * A name/value pair, e.g. a bean property a tag must hold to be found by TagSupport.findTag;
 * a null value matches any value.
 */
public class Property {
    /**
     * Public mutable fields; either may be reassigned or null.
     */
    public String name;
    public String value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
