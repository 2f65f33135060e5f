/*
 * Reports a Throwable according to a bit-flag debug level. DEBUG_GUI shows an alert listing the
 * exception and its stack frames, and DEBUG_CONSOLE prints the stack trace.
 */
package com.almenix.nfc.api.util;

import com.almenix.nfc.api.DMessageBox;

public class ExceptionHandlerImpl implements ExceptionHandler {

    private int debugLevel = DEBUG_NONE;

    public ExceptionHandlerImpl() {
        this.debugLevel = DEBUG_NONE;
    }

    public ExceptionHandlerImpl(int debuglLevel) {
        this.debugLevel = debuglLevel;
    }

    public void handleException(Throwable t) {
        // handle debug mode
        if( (debugLevel & DEBUG_GUI) == DEBUG_GUI) {
            DMessageBox msg = new DMessageBox();
            StackTraceElement stes[] = t.getStackTrace();
            StringBuffer sb = new StringBuffer("Exception: ");
            sb.append(t.toString()).append("\n");
            for(int i = 0; i<stes.length; i++) {
                sb.append(stes[i].toString()).append("\n");
            }
            msg.Alert(sb.toString());
        }
        if( (debugLevel & DEBUG_CONSOLE) == DEBUG_CONSOLE) {
            t.printStackTrace();
        }
    }
}
