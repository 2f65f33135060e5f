package com.almenix.nfx.util;

/**
 * This class loads the native library in a static initializer
 */
public class OdbcDsnLoader {

	static {
		// Runs once when the class is first used; failure throws UnsatisfiedLinkError there.
		System.loadLibrary("OdbcDsnLoader");
	}

	private OdbcDsnLoader() {}

	//
	// Native call returning the ODBC DSN list
	//
	public native static DataSourceDesc[] getDsnList();
}
