/*
 * Single-method callback that receives one untyped object per call.
 */
package com.almenix.nfc.api.util;

public interface Visitor {
    public void visit(Object obj);
}
