/*
 * Contract for handling a Throwable; the debug constants are bit flags that can be combined.
 */
package com.almenix.nfc.api.util;

public interface ExceptionHandler {

    public static final int DEBUG_NONE = 0;
    public static final int DEBUG_CONSOLE = 1;
    public static final int DEBUG_GUI = 2;

    public void handleException(Throwable t);
}
