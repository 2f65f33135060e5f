/*
 * Returns the given SQL text unchanged, with no formatting applied.
 */
package com.almenix.nfc.components.db.util;

public class SQLSelectFormatter {
	
	public static String format (String sql)
	{
		return sql;
	}
	}
