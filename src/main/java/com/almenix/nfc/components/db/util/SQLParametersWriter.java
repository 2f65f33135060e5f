package com.almenix.nfc.components.db.util;

import java.util.ArrayList;

/**
 * Callers pass a buffer for SQL text and a list that collects the bound values in the order they
 * appear.
 */
public interface SQLParametersWriter 
{
	/**
	 * Write the SQL code of SQL parameters to inStringBuffer and their variable values to
	 * inArrayList.
	 */
	public void write(StringBuffer inStringBuffer, ArrayList inArrayList);
}
