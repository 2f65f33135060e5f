package com.almenix.nfc.api;

/**
 * Defines context modes for page assets.
*/

public interface IAssetContext
{

	/**
	 * Defines that an asset is local to the context of the context document or main reference.
	*/
	static public final int Local = 0;

	/**
	 * Defines that an asset is local to the context of the preview document or main reference.
	*/
	static public final int Preview = 1;
}
