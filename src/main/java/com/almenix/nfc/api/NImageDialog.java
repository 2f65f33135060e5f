/*
 * Shows an image dialog through NFXPort.CallInt, with no arguments, and returns its int.
 */
package com.almenix.nfc.api;

public class NImageDialog extends NAssetDialog
{
	public NImageDialog()
	{
		super();
	}
	public NImageDialog(int initVal)
	{	super(initVal);
	}

	public int show()
   {
      return NFXPort.CallInt(instanceID,null,"ShowImageDlg");
   }
}
