/*
 * Declares one method that returns a Hashtable of value options for callers to read.
 */
package com.almenix.nfc.components.db.util;

import java.util.Hashtable;

public interface CondValuesProvider {

    public Hashtable getValuesOptions ();
}
