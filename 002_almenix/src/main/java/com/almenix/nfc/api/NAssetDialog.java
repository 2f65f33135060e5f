/*
 * Wraps a native asset-dialog instance by its integer handle, either created through NFXPort under
 * a fixed name and identifier or passed in by the caller.
 */
package com.almenix.nfc.api;

// Source File Name:   NAssetDialog.java

public class NAssetDialog
{

    protected NAssetDialog()
    {
        instanceID = NFXPort.newInstance("NFX.AssetDialog", "{296B1F81-5DD1-11d2-971B-748F17C10000}");
    }

    protected NAssetDialog(int i)
    {
        instanceID = i;
    }

    public int show()
    {
        return 0;
    }

    protected int instanceID;
}
