/*
 * Parsing exception that carries the unknown table name, read back through getTable; its message
 * stays null.
 */
package com.almenix.nfc.components.db.util;

public class UnknownTableException extends SQLParsingException
{
	private String table;
		
	public UnknownTableException (String wrongTable)
	{
		super();
		table = wrongTable;
	}
	
	public String getTable()
	{
		return table;
	}
}
