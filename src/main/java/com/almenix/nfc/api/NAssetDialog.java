package com.almenix.nfc.api;

/**
* The asset dialog box works with the Asset Manager in the Web site 
* application. This component is provided so that widget-level developers can 
* include the ability to browse and associate assets with the items they 
* include in their Web sites.
*/
public class NAssetDialog {

    protected int instanceID;

/**
* Default constructor.
*/
protected NAssetDialog() {
    // Creates a new native dialog instance; the two strings identify the native class.
    instanceID = NFXPort.newInstance("NFX.AssetDialog.13000000.1","{AB8DE780-9FF6-4E20-B9E9-FA2FE7E8A718}");
}

/**
* Wraps an existing dialog instance.
*
* @param dialogInstanceID the NFC C++ instance ID of the dialog you want to display. 
*/
protected NAssetDialog(int dialogInstanceID) {
    instanceID = dialogInstanceID;
}

/**
* Does nothing; always returns 0.
*/
public int show() {
    return 0;
}
}
