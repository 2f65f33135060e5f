package com.almenix.nfc.api;

import java.awt.Image;
import java.beans.BeanInfo;

/**
 * Class for getting icons for beans.
 * The method getIcon returns a Java image.
 * Color icons are preferred over mono ones, and 32x32 over 16x16 of the same kind.
 *
 * @see java.beans.BeanInfo
 *

 */
public class BeanIconInspector {
/**
*	The icon image, null if none was found.
*/
  protected Image icon = null;

/**
*	The icon width.
*/
  protected int width;

/**
*	The icon height.
*/
  protected int height;

/**
 * Constructs a BeanIconInspector for a given BeanInfo.
 * Tries color 32x32, color 16x16, mono 32x32 and mono 16x16 in that order
 * and keeps the first icon that is available.
 * @param thisBeanInfo a java.beans.BeanInfo
 */

  public BeanIconInspector(BeanInfo thisBeanInfo) {
		// The first icon found decides width and height; if none is found icon stays null and both
		// sizes stay 0.
		icon = thisBeanInfo.getIcon(BeanInfo.ICON_COLOR_32x32);
		if (icon != null) {
		   width = 32;
	 	   height = 32;
	   	 return;
		 }
		 icon = thisBeanInfo.getIcon(BeanInfo.ICON_COLOR_16x16);
		 if (icon != null) {
	     width = 16;
	     height = 16;
	     return;
	   }
 		 // Mono is tried only after both color sizes fail, so a color 16x16 wins over a mono
 		 // 32x32.
 		 icon = thisBeanInfo.getIcon(BeanInfo.ICON_MONO_32x32);
	   if (icon != null) {
		   width = 32;
		   height = 32;
		   return;
		 }
		 icon = thisBeanInfo.getIcon(BeanInfo.ICON_MONO_16x16);
		 if (icon != null) {
		   width = 16;
		   height = 16;
		   return;
		 }
	}

	/** Get the icon height as an int.
	 * @return the height of the icon.
	 *
	*/
  public int getHeight() { return height; }

	/** Get the icon image as an Image.
	 * @return java.awt.Image.
	*/
  public Image getIcon() { return icon; }

	/** Get the icon width as an int.
	 * @return the width of the icon.
	 *
	*/
  public int getWidth() { return width;}

}
