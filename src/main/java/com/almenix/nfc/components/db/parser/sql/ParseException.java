/*
 * Syntax error type for the SQL parser.
 */
package com.almenix.nfc.components.db.parser.sql;

/**
 * A syntax exception.
 *
 */
public class ParseException extends antlr.RecognitionException {
	public ParseException() { super(); }
	/**
	 * Keeps only the wrapped exception's message, not the exception itself.
	 */
	public ParseException( Exception e ) { super(e.getMessage()); }
}
