/*
 * Checked exception with an optional message. It shares its simple name with
 * java.lang.InternalError, so code using it must import it explicitly.
 */
package com.almenix.nfx.util;

public class InternalError extends Exception
{
	public InternalError() {
	}

	public InternalError(String pMessage) {
		super(pMessage);
	}
}
