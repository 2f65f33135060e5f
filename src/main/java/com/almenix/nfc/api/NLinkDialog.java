/*
 * Shows a link dialog through NFXPort.CallInt, with no arguments, and returns its int.
 */
package com.almenix.nfc.api;

public class NLinkDialog extends NAssetDialog
{
	public NLinkDialog()
	{
		super();
	}
	public NLinkDialog(int initVal)
	{	super(initVal);
	}

	public int   show()
   {
      return NFXPort.CallInt(instanceID,null,"ShowLinkDlg");
   }
}
