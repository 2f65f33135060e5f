package com.almenix.nfc.api;

/** 
 * Extension of ComponentApp class that adds an onPublish method
 * with a publish version type.
*/
abstract public class ComponentAppV2 extends ComponentApp{
	/** 
	* Called when the page this Component belongs to is being published.
	*/
	public abstract void  onPublish(DAssetManager assetManager,
		int publishStage, String publishVersionType);
}
