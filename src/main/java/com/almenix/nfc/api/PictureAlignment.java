package com.almenix.nfc.api;

/**
 * Horizontal and vertical constants share the values 0 to 2, so only the calling context tells
 * which axis a value means.
 */
public interface PictureAlignment
{
/**
 Left horizontal alignment.
*/
	static public final int H_ALIGN_LEFT   = 0;

/**
	Center horizontal alignment.
*/	
	static public final int H_ALIGN_CENTER = 1;
	
/**
	Right horizontal alignment.	
*/
	
	static public final int H_ALIGN_RIGHT  = 2; 
/**
	Top vertical alignment.
*/
	static public final int V_ALIGN_TOP	   = 0;
	
/**
	Center vertical alignment.
*/	
	static public final int V_ALIGN_CENTER = 1;
	
/**
	Bottom vertical alignment.	
*/
	static public final int V_ALIGN_BOTTOM = 2; 
}
