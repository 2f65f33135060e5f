package com.almenix.nfc.api.util;

import com.almenix.nfc.api.DMessageBox;

/**
 * The default exception handler for all runtime exceptions
 * 
 */
public class ExceptionHandlerImpl implements ExceptionHandler {

        /**
         * Bit 1 prints the stack trace to stdout and bit 2 shows it in a message box. The default
         * of 0 makes the handler silent, so the no-arg constructor swallows every exception.
         */
        private int flags = 0 ;


        /** Default constructor **/
        public ExceptionHandlerImpl() {
        }

        /** Constructs a new handler
         * @param flags Flags indicate where to show the exception
         */
        public ExceptionHandlerImpl(int flags) {
                this.flags = flags;
        }

        /** Handle a throwable */
        public void handleException(Throwable e) {
                // display exception in a message box
                if( (flags & 2) == 2 ){
                        DMessageBox msgBox = new DMessageBox();
                        StackTraceElement[] trace = e.getStackTrace();
                        StringBuffer sb = new StringBuffer("Exception: ");
                        sb.append(e.toString()).append("\n");
                        // One line per stack frame, so a deep trace gives a tall alert.
                        for(int i=0; i< trace.length; i++){
                                sb.append(trace[i].toString()).append("\n");
                        }
                        msgBox.Alert(sb.toString());
                }
                // display exception in stdout
                if( (flags & 1) == 1 ){
                        e.printStackTrace();
                }
        }
}
