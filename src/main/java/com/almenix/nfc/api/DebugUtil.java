package com.almenix.nfc.api;

/** 
 * Assist in debugging NFC classes
 */

public class DebugUtil
{
	/**
	 * One message box is created when the class loads and is shared by every trace call.
	 */
	static DMessageBox mBox = new DMessageBox();
	
	/** 
 	 * Writes a trace message through the shared message box.
 	 */
	public static void trace(String msg)
	{
		mBox.Trace(msg);
	}

}
