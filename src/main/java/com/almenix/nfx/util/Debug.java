/*
 * Static logging helpers that write to System.err while LOG is true. setDebugToFile can redirect
 * System.err to a file, so later log calls land there.
 */
package com.almenix.nfx.util;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Used for debugging purposes
 */
public class Debug {

	final private static boolean LOG = true;

	public static void setDebugToFile(final String logFile) {

		try {
			FileOutputStream fout = new FileOutputStream(logFile);

			// Auto-flush is on, so each println reaches the file at once.
			PrintStream pout = new PrintStream(fout, true);

			// If the file cannot be opened, the error is ignored and System.err stays unchanged.
			System.setErr(pout);

		} catch (Throwable t) {

		}
		
	}
	
	public static void log(String text) {

		if (LOG) {
			System.err.println(text);
		}
	}

	public static void log(String text, Throwable t) {

		log(text);
		log(t.toString());
		log(t.getMessage());

		// The stack trace also goes to System.err, so it follows any redirection, but it is
		// printed even when LOG is off.
		t.printStackTrace();
	}
	
	public static void logProperties(String propertyKey, Properties p) {

		log("PROPERTIES: " + propertyKey + " Start");

		// propertyNames also includes keys from any default Properties, so inherited entries are
		// logged too.
		Enumeration names = p.propertyNames();

		while (names.hasMoreElements()) {

			String key = (String) names.nextElement();

			log(
				"KEY:["
					+ key
					+ "] VALUE:["
					+ p.getProperty(key)
					+ "]");
		}

		log("PROPERTIES: " + propertyKey + " End");
	}
}
