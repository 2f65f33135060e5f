package com.almenix.nfc.api;

/**
 * Manager for Components Assets (see View/Assets within AlmeNix Fusion).
 * Assets can be linked to pages, text, graphics or scripts.
 */
public class DAssetManager implements java.io.Externalizable {

	private int instanceID;
	static final long serialVersionUID = -4740917105203574533L;

public DAssetManager() {
	instanceID = NFXPort.newInstance("NFX.DAssetManager", "{F9075736-F96A-11D1-83ED-00A0249C9C5E}");
}

private DAssetManager(int newInstanceID) {
	instanceID = newInstanceID;
}

/**
 * Add a piece of interest to the AlmeNix Fusion Asset Manager
 *
 * @return      int     The ID of the asset added
 * @param       dnode	The object to add to the Asset Manager
 */

public int AddAsset(DNode dnode) {
if (NFXComponentManager.isClosing()) return 0;
	return dnode.getLinkID();
}

/**
 * Add a piece of interest to the AlmeNix Fusion Asset Manager
 *
 * @return      int     The ID of the asset added
 * @param		dnode	The object to add to the Asset Manager, typically a DAsset
 * @param		cApp	The component that implements the methods onUpdateLink and onCall. Links to this object
 *						will work even if the web site is copied or moved. 
 */
public int AddAsset(DNode dnode, ComponentApp cApp) {
	if (NFXComponentManager.isClosing()) return 0;

	if (dnode == null || cApp == null) return 0;

	ComponentApp currCompApp = NFXPort.getCurComponent();
	NFXPort.setCurComponent(cApp);
	int id = dnode.getLinkID();
	NFXPort.setCurComponent(currCompApp);

	return id;
}

/**
 * Add a piece of interest to the AlmeNix Fusion Asset Manager
 *
 * @return      int     The ID of the asset added
 * @param       sName	Name of the asset to be stored
 * @param       sLink	Link that defines the asset (a URL, filename or error/information object)
 * @param       sReserved	Creator's signature, one character long or a special name such as
 *                      "Broken Link", "Information"
 */
public int AddAsset(String sName, String sLink, String sReserved) {
if (NFXComponentManager.isClosing()) return 0;
	Object[] xArgs = new Object[3];
	xArgs[0] = sName;
	xArgs[1] = sLink;
	xArgs[2] = sReserved;
	return NFXPort.CallInt(instanceID, xArgs, "AddAsset");
}

/**
 * Add a copy of an asset to the asset manager (an exact copy, including its link)
 *
 * @return      int     The ID of the duplicate asset
 * @param       lID	The Id of the asset to be copied.
 */
public int CopyAsset(int lID) {
if (NFXComponentManager.isClosing()) return 0;
	Object[] xArgs = new Object[1];
	xArgs[0] = new Integer(lID);
	return NFXPort.CallInt(instanceID, xArgs, "CopyAsset");
}

/**
 * Adds an External link record to the Asset Manager
 * 
 * @return		id of the asset added
 * @param		theURL	reference to the link
 * @param		name	asset name to be added (and to appear in the Components asset manager)
 */
public int createExternalLinkAsset(java.net.URL theURL, String name) {
	String sLink = name + "\u0001" + theURL.toString() + "\u0001" +  "External";
	return AddAsset(sLink, "_link", null);
}

protected void finalize() {
	NFXPort.releaseInstance(instanceID);
}

/**
 * Retrieves the location of an asset (a file on disk typically)
 *
 * @return      String	The asset's location
 * @param       lID		The Id of the asset of interest
 * @param       bStandard	false returns the absolute location, true the standard location
 */
public String GetAssetLocation(int lID, int bStandard, int bStage) {
if (NFXComponentManager.isClosing()) return "";
	Object[] xArgs = new Object[3];
	xArgs[0] = new Integer(lID);
	xArgs[1] = new Integer(bStandard);
	xArgs[2] = new Integer(bStage);
	return NFXPort.CallString(instanceID, xArgs, "GetAssetLocation");
}

/**
 * Retrieves the location of an asset (a file on disk typically)
 *
 * @return      String	The asset's location
 * @param       lID		The Id of the asset of interest
 * @param       bStandard	false returns the absolute location, true the standard location
 */
public String GetAssetLocation(int lID, int bStandard) {
if (NFXComponentManager.isClosing()) return "";
	Object[] xArgs = new Object[3];
	xArgs[0] = new Integer(lID);
	xArgs[1] = new Integer(bStandard);
	xArgs[2] = new Integer(0);
	return NFXPort.CallString(instanceID, xArgs, "GetAssetLocation");
}

/**
 * Retrieves the name of the specified asset
 *
 * @return      String	The asset name
 * @param       lID		Id of the asset
 */
public String GetAssetName(int lID) {
if (NFXComponentManager.isClosing()) return "";
	Object[] xArgs = new Object[1];
	xArgs[0] = new Integer(lID);
	return NFXPort.CallString(instanceID, xArgs, "GetAssetName");
}

/**
 * Retrieves the location of an asset (a file on disk typically) relative to the web site's root
 *
 * @return      String	The asset's location
 * @param       lID		The Id of the asset of interest
 * @param       bUseStandard	false returns the absolute location, true the standard location
 */
public String GetAssetRelativeLocation(int lID, int bUseStandard, int nFormat) {
if (NFXComponentManager.isClosing()) return "";
	Object[] xArgs = new Object[3];
	xArgs[0] = new Integer(lID);
	xArgs[1] = new Integer(bUseStandard);
	xArgs[2] = new Integer(nFormat);
	return NFXPort.CallString(instanceID, xArgs, "GetAssetRelativeLocation");
}

/**
 * Retrieves the location of an asset (a file on disk typically) relative to the web site's root
 *
 * @return      String	The asset's location
 * @param       lID		The Id of the asset of interest
 * @param       bUseStandard	false returns the absolute location, true the standard location
 */
public String GetAssetRelativeLocation(int lID, int bUseStandard) {
if (NFXComponentManager.isClosing()) return "";
	Object[] xArgs = new Object[3];
	xArgs[0] = new Integer(lID);
	xArgs[1] = new Integer(bUseStandard);
	xArgs[2] = new Integer(0);
	return NFXPort.CallString(instanceID, xArgs, "GetAssetRelativeLocation");
}

/**
 * Retrieves the reference number associated with a file name
 *
 * @return Int	The ID of the file
 * @param sURL	The URL (as absolute path or standard path) linked to the file concerned
 */
public int GetFileNumber(String sURL) {
if (NFXComponentManager.isClosing()) return 0;
	Object[] xArgs = new Object[1];
	xArgs[0] = sURL;
	return NFXPort.CallInt(instanceID, xArgs, "GetFileNumber");
}

protected int getInstanceID() {
	return instanceID;
}

/**
 * Retrieves the asset name associated with a link Id
 *
 * @return String	The asset name, or ""
 * @param lLink	The ID of the link concerned
 */
public String GetTargetFromLink(int lLink) {
if (NFXComponentManager.isClosing()) return "";
	Object[] xArgs = new Object[1];
	xArgs[0] = new Integer(lLink);
	return NFXPort.CallString(instanceID, xArgs, "GetTargetFromLink");
}

/**
 * Copies the file that an asset points to into a user accessible portion of Content database
 * for later use in the generated web site
 *
 * @return      int      Returns a unique ID to be associated with the asset
 * @param       lID		Id of the asset
 */
public int ImportAsset(int lID) {
if (NFXComponentManager.isClosing()) return 0;
	Object[] xArgs = new Object[1];
	xArgs[0] = new Integer(lID);
	return NFXPort.CallInt(instanceID, xArgs, "ImportAsset");
}

/**
 * Installs a script in the web site
 *
 * @return      boolean  false when the script could not be inserted
 * @param       sName	Filename of the script
 * @param		sText	text or binary to be installed
 */
public boolean InsertScript(String sName, String sText) {
if (NFXComponentManager.isClosing()) return false;
	Object[] xArgs = new Object[2];
	xArgs[0] = sName;
	xArgs[1] = sText;
	return NFXPort.CallBool(instanceID, xArgs, "InsertScript");
}

/**
 * Tells whether a string resolves to an asset
 *
 * @return      boolean  false when not an asset
 * @param       linkStr		link string 
 */
public boolean IsAsset(String linkStr) {
if (NFXComponentManager.isClosing()) return false;
	Object[] xArgs = new Object[1];
	xArgs[0] = linkStr;
	return NFXPort.CallBool(instanceID, xArgs, "IsAsset");
}

/**
 * Returns whether or not a link has frames associated with it
 *
 * @return      int  0 - No frames, 1 - Frames
 * @param       lID		Id of the link
 */
public int LinkHasFrames(int lID) {
if (NFXComponentManager.isClosing()) return 0;
	Object[] xArgs = new Object[1];
	xArgs[0] = new Integer(lID);
	return NFXPort.CallInt(instanceID, xArgs, "LinkHasFrames");
}

public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
	Object[] xArgs = new Object[1];
	xArgs[0] = in;
	NFXPort.Call(instanceID, xArgs, "readExternal");
}

/**
 * Remove an asset from the asset manager
 * @return		not used, reserved
 * @param       lID	The Id of the asset to be removed.
 */
public int RemoveAsset(int lID) {
if (NFXComponentManager.isClosing()) return 0;
	Object[] xArgs = new Object[1];
	xArgs[0] = new Integer(lID);
	return NFXPort.CallInt(instanceID, xArgs, "RemoveAsset");
}

/**
 * Change the publishing mode of an asset
 * @param iMode	Publish asset mode
 * @param lID	The Id of the asset to be set.
 */
public int SetPublishAssetMode(int iMode, int lID) {
if (NFXComponentManager.isClosing()) return 0;
	Object[] xArgs = new Object[2];
	xArgs[0] = new Integer(iMode);
	xArgs[1] = new Integer(lID);
	return NFXPort.CallInt(instanceID, xArgs, "SetPublishAssetMode");
}

public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
	Object[] xArgs = new Object[1];
	xArgs[0] = out;
	NFXPort.Call(instanceID, xArgs, "writeExternal");
}
}
