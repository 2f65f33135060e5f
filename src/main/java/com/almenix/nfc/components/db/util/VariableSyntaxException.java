/*
 * Checked exception that carries only a message and adds no fields.
 */
package com.almenix.nfc.components.db.util;

public class VariableSyntaxException extends Exception
{
	public VariableSyntaxException(String msg)
	{
		super(msg);
	}
}
