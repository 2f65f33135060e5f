package com.almenix.nfc.api;

/**
	Defines the different modes that can be used for drawing
	pictures.
 */
public interface PictureStretchMode
{

/**
	Draws the picture at its natural size.
*/
	public static final int DRAW_NATURAL              = 0x0000001;
	
/**
	Draws the picture stretched to fit in the available space.	
*/
	public static final int DRAW_STRETCHED            = 0x0000002;

/**
	The source <span class="codeinline">IPictureSupport.DrawPicture(Graphics, float, float, float, float,</span>
	<span class="codeinline">PictureInfo, int)</span> picture will be drawn repeatedly until the 
	<span class="codeinline">IPictureSupport.DrawPicture(Graphics, float, float, float, float, PictureInfo, int)</span>
	width and height are filled.
*/
	public static final int DRAW_TILED 	= 0x0000004;
	
}
