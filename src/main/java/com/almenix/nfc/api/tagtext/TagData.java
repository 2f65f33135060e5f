/*
 * Holds a tag's attributes in a Hashtable keyed by name. They can be read as raw objects, as
 * strings, or through the "id" key.
 */
package com.almenix.nfc.api.tagtext;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Attribute map for one tag instance; the no-argument constructor starts with an empty map.
 */
public class TagData implements Cloneable, Serializable {
    /**
     * A single shared instance with no state, so it can only be told apart from other values by
     * reference.
     */
    public static final Object REQUEST_TIME_VALUE = new Object();
    private Hashtable attributes;

    public TagData() {
        this.attributes = new Hashtable();
    }

    /**
     * Keeps the caller's table itself rather than a copy, so later changes made on either side are
     * seen by both.
     */
    public TagData(Hashtable hashtable) {
        this.attributes = hashtable;
    }

    public TagData(Object[][] entries) {
        if (entries == null) {
            this.attributes = new Hashtable();
        } else {
            this.attributes = new Hashtable(entries.length);
        }
        if (entries != null) {
            for (int i = 0; i < entries.length; i++) {
                // Each row holds a key at index 0 and a value at index 1. Hashtable throws
                // NullPointerException on a null key or value, and a row shorter than two throws
                // ArrayIndexOutOfBoundsException.
                this.attributes.put(entries[i][0], entries[i][1]);
            }
        }
    }

    public Object getAttribute(String name) {
        return this.attributes.get(name);
    }

    public String getAttributeString(String name) {
        Object obj = this.attributes.get(name);
        if (obj == null) {
            return null;
        }
        // A value that is not a String throws ClassCastException here.
        return (String) obj;
    }

    public Enumeration getAttributes() {
        return this.attributes.keys();
    }

    public String getId() {
        return getAttributeString("id");
    }

    public void setAttribute(String name, Object obj) {
        this.attributes.put(name, obj);
    }
}
