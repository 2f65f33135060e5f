package com.almenix.nfc.components.db.util;

/**
 * A null SQL statement given to the parser.
 */
public class NullSQLException extends SQLParsingException {

	/**
	 *	Thrown from SQLParser if the parsed SQL is null.
	 */
	public NullSQLException () {
	}
	
	public NullSQLException (String msg) {
		super(msg);
	}
}
