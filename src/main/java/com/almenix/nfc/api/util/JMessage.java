/*
 * Thin wrapper over JOptionPane dialogs with no parent and an empty title; the type constants
 * match JOptionPane's message type values.
 */
package com.almenix.nfc.api.util;

import javax.swing.JOptionPane;

/**
  * Shows message dialogs, optionally followed by the current stack trace.
  */
public  class JMessage {

    public static final int  ERROR     =  0;
    public static final int  INFO      =  1;
    public static final int  WARN      =  2;
    public static final int  PLAIN     = -1;
    public static final int  QUESTION  =  3;

    public static void show(String msg, int type) {
        JOptionPane.showMessageDialog(null, msg, "", type);
    }

    public static void show(String msg, int type, boolean showTrace) {
        if (showTrace) {
            // A fresh Throwable captures the stack at this point; its toString line and every
            // frame are appended directly after msg, with no separator.
            Throwable t = new Throwable();
            StackTraceElement stes[] = t.getStackTrace();
            StringBuffer sb = new StringBuffer();
            sb.append(t.toString()).append("\n");
            for(int i = 0; i<stes.length; i++) {
                sb.append(stes[i].toString()).append("\n");
            }
            msg = msg + sb.toString();
        }
        show(msg, type);
    }
}//class
