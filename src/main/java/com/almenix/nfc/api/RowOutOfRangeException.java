/*
 * Checked exception carrying an optional message and nothing else.
 */
package com.almenix.nfc.api;

public class RowOutOfRangeException extends java.lang.Exception
{
	public RowOutOfRangeException()
	{
	}


	public RowOutOfRangeException(String s)
	{
		super(s);
	}
}
