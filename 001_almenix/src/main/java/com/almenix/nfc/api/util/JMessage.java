package com.almenix.nfc.api.util;

import javax.swing.JOptionPane;

/**
 * Utility class for displaying dialogs to the user.
 */
public class JMessage {
    /** JOptionPane's error message type constant */
	public static final int ERROR = JOptionPane.ERROR_MESSAGE;

	/** JOptionPane's info message type constant */
    public static final int INFO = JOptionPane.INFORMATION_MESSAGE;

	/** JOptionPane's warning message type constant */
    public static final int WARN = JOptionPane.WARNING_MESSAGE;

	/** JOptionPane's plain text message type constant */
    public static final int PLAIN = JOptionPane.PLAIN_MESSAGE;

	/** JOptionPane's question message type constant */
    public static final int QUESTION = JOptionPane.QUESTION_MESSAGE;

    /** Shows a dialog for the specified message */
    public static void show(String msg, int type) {
        // A null parent centres the dialog on the screen, and the empty title leaves the title bar
        // blank.
        JOptionPane.showMessageDialog(null, msg, "", type);
    }

    /** shows a dialog for the specified message, allows you to choose if you want to print the stack */
    public static void show(String msg, int type, boolean showStack) {
        if (showStack) {
            // This Throwable is never thrown. It is created only to capture the caller's stack, so
            // its first frame is this method.
            Throwable exc = new Throwable();
            StackTraceElement[] trace = exc.getStackTrace();
            StringBuffer sb = new StringBuffer();
            sb.append(exc.toString()).append("\n");
        
            for(int i=0; i< trace.length; i++){
                sb.append(trace[i].toString()).append("\n");
            } 
            // The trace is appended with no separator, so msg should end in a newline if the trace
            // must start on its own line.
            msg = msg+sb.toString(); 
        } 
    
        JMessage.show(msg, type);
    }

}
