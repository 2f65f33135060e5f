package com.almenix.nfc.components.db.util;

/**
 * Exception to be thrown in case of syntax errors when parsing SQL.
 */
public class SQLParsingException extends Exception 
{
	/**
	 * Root exception for SQL parsing failures; the unknown-table and unknown-column exceptions
	 * extend it.
	 */
	public SQLParsingException()
	{
		super();
	}
	
	public SQLParsingException(String msg)
	{
		super(msg);
	}

	public SQLParsingException(String msg, Throwable rootCause)
	{
		super(msg, rootCause);
	}

	public SQLParsingException(Throwable rootCause)
	{
		super(rootCause);
	}
}
