package com.almenix.nfc.components.db.util;

/**
 * A SQL statement that breaks the syntax rules.
 */
public class InvalidSQLSyntaxException extends SQLParsingException {

	/**
	 *	Thrown from SQLParser if the SQL statement does not 
	 *  follow the ANSI syntax rules.
	 */
	public InvalidSQLSyntaxException () {
	}
	
	public InvalidSQLSyntaxException (String msg) {
		super(msg);
	}
}
