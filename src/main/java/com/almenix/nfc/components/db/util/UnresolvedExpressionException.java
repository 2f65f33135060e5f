/*
 * Checked exception that pairs a message with a dependency list, which is stored as given and
 * returned by getDependencies.
 */
package com.almenix.nfc.components.db.util;

import java.util.ArrayList;

public class UnresolvedExpressionException extends Exception 
{
	private ArrayList dependencies = null;

	public UnresolvedExpressionException(String msg, ArrayList deps)
	{
		super(msg);
		dependencies = deps;
	}
	
	public ArrayList getDependencies()
	{
		return dependencies;
	}
}
