package com.almenix.nfc.components.db.util;

import java.util.ArrayList;

/**
 * Used to write INSERT value expressions, sending SQL text and bound values to separate outputs.
 */
public interface SQLValuesExpressionWriter
{
	
	/**
	 * Write the SQL code of SQL expressions to insert to inStringBuffer and their variable values to
	 * inArrayList.
	 */
	public void write(StringBuffer inStringBuffer, ArrayList inArrayList);
}
