/*
 * Contract for appending an expression's SQL text to a buffer supplied by the caller.
 */
package com.almenix.nfc.components.db.util;

public interface ExpressionWriter {
    public void write (StringBuffer sb, Expression expression);
}
