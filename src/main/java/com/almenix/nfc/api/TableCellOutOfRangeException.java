/*
 * Checked exception carrying an optional message, so callers must catch or declare it.
 */
package com.almenix.nfc.api;

public class TableCellOutOfRangeException extends Exception {
    public TableCellOutOfRangeException() {
        super();
    }

    public TableCellOutOfRangeException(String msg) {
        super(msg);
    }
}
