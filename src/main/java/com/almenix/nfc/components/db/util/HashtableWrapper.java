/*
 * Hashtable whose get returns an empty string instead of null for a missing key, so
 * ConnectStringParser results can be read without null checks.
 */
package com.almenix.nfc.components.db.util;

import java.util.Hashtable;

public class HashtableWrapper extends Hashtable {

    public Object get (Object key) {
        Object value = super.get(key);
        if(value == null) {
            // A fresh String each time, so compare results with equals, not ==.
            value = new String("");
        }
        return value;
    }
}
