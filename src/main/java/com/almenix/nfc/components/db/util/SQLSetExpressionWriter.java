package com.almenix.nfc.components.db.util;

import java.util.ArrayList;

/**
 * Used to write UPDATE SET expressions, sending SQL text and bound values to separate outputs.
 */
public interface SQLSetExpressionWriter 
{
	
	/**
	 * Write the SQL code of SQL expressions to update to inStringBuffer and their variable values to
	 * inArrayList.
	 */
	public void write(StringBuffer inStringBuffer, ArrayList inArrayList);

}
