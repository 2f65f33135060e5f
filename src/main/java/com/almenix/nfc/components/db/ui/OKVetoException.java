/*
 * Checked exception that adds no fields or methods of its own.
 */
package com.almenix.nfc.components.db.ui;

public class OKVetoException extends Exception {
}
