/*
 * A checked exception with an optional message, passed straight through to Exception by both
 * constructors.
 */
package com.almenix.nfc.api;

public class ColumnOutOfRangeException extends java.lang.Exception {
	/**
	 * <code> public ColumnOutOfRangeException()</code>
	 */
	public ColumnOutOfRangeException() {
		super();
		}
	/**
	 * <code> ColumnOutOfRangeException(String s)</code>
	 */
	public ColumnOutOfRangeException(String s) {
		super(s);
		}
}
