package com.almenix.nfc.components.db.util;

/**
 * This exception is to be thrown when any of fields being added to table 
 * are not present in the table.
 */
public class UnknownColumnException extends SQLParsingException
{
	private String column;
	
	/**
	 * No message is passed to the superclass; the offending name can only be read through
	 * getColumn.
	 */
	public UnknownColumnException(String wrongColumn)
	{
		super();
		column = wrongColumn;
	}
	

	public String getColumn()
	{
		return column;
	}
}
