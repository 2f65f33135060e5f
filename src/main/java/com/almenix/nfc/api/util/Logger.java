package com.almenix.nfc.api.util;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/*
 * Logger is a simple file logger. It appends the
 * messages it receives to a file.
 *
 */
public class Logger {
    private static FileOutputStream fo = null;
    private static boolean loggingEnabled = false; //set it to true to enable logging
    /**
     * Every message is appended to this one file; the stream is opened lazily on the first write.
     */
    private static String logFileName = "d:\\buffer\\debug.log";

    public Logger() {
    }

    /*
     * Writes exception stacktrace into the log file.
     *
     */
    public static void LogException(Throwable t) {
        // Returns before formatting the trace so disabled logging costs nothing.
        if (! loggingEnabled ) return;
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        Log(sw.toString());
    }

    /*
     * Writes given string into the log file.
     *
     * @param str Text to write to the file.
     */
    public static void Log(String str) {
        if (! loggingEnabled ) return;
        // Write failures are swallowed so logging never disturbs the caller.
        try {
            str += "\n";
            if(fo == null) {
                fo = new FileOutputStream(logFileName, true);
            }
            // Uses the platform default encoding and flushes after each message.
            fo.write(str.getBytes());
            fo.flush();
        }
        catch(Exception e) {
        }
    }
    /*
     * Closes the log file.
     *
     */
    public void finalize() {
        // The stream is static and shared by all Logger instances, so finalizing any one instance
        // closes it for every caller.
        try {
            if(fo != null) {
                fo.close();
            }
        }
        catch(Exception e) {
        }
    }
}
