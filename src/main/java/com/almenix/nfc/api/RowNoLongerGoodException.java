/*
 * Checked exception with an optional message and no other data.
 */
package com.almenix.nfc.api;

public class RowNoLongerGoodException extends Exception
{
	public RowNoLongerGoodException()
	{
	}


	public RowNoLongerGoodException(String s)
	{	
		super(s);
	}
}
