/*
 * Callback for reporting a Throwable; ComponentExceptionHandler implements it with dialogs, and
 * Wizard keeps one.
 */
package com.almenix.nfx.util;

public interface ExceptionHandler {
	public void handleException(Throwable t);
}
