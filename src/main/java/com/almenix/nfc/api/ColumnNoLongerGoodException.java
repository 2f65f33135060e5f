/*
 * A checked exception with an optional message; it adds nothing to Exception beyond its two
 * constructors.
 */
package com.almenix.nfc.api;

public class ColumnNoLongerGoodException extends java.lang.Exception {
	/**
	 * <code> public ColumnNoLongerGoodException()</code>
	 */
	public ColumnNoLongerGoodException() {
		super();
		}
	/**
	 * <code> ColumnNoLongerGoodException(String s)</code>
	 */
	public ColumnNoLongerGoodException(String s) {
		super(s);
		}
}
