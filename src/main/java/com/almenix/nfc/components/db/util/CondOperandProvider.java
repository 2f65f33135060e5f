package com.almenix.nfc.components.db.util;

import java.util.Hashtable;

/**
 * Implemented by components which supply the supported operands
 * for condition expressions.
 *
 */
public interface CondOperandProvider {

    /*
     * return the possible comparison operations for the operands
     */
    public Hashtable getOperandOptions ();
}
