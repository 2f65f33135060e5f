/*
 * Shows a file dialog through NFXPort.CallString on this instance and returns its string result.
 */
package com.almenix.nfc.api;

public class NFileDialog extends NAssetDialog
{
	public NFileDialog()
	{
		super();
	}
	public NFileDialog(int initVal)
	{	super(initVal);
	}

	public String showFileDlg(boolean fForFileOpen, String filter)
   {	
      Object[] parms = new Object[2];
      parms[0] = new Boolean(fForFileOpen);
      // A null filter is sent as "null||".
      parms[1] = filter + "||"; 
      return NFXPort.CallString(instanceID, parms,"ShowFileDlg");
   }
}
