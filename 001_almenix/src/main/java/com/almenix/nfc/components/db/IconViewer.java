/*
 * Draws an 18×18 icon for the viewed tag.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DDrawObj;
import com.almenix.nfc.api.DDrawPicture;

public class IconViewer extends AbstractViewer {

	@Override
    protected DDrawObj createDrawObject() {
		DDrawPicture theImage = new DDrawPicture();
		theImage.setAltTag(" ");
		theImage.setStretch(2);
		StringBuffer imageSourceBuffer = new StringBuffer();
		// The image path is the picture's code base plus the viewed tag's name plus ".gif". For a
		// tag named "Label", that is the code base followed by "Label.gif".
		imageSourceBuffer.append(theImage.getCodeBase()).append(
	            
	        getViewedTag().getTagName()).append(".gif");
		theImage.setImageFile(imageSourceBuffer.toString());
		theImage.SetSize(18, 18);
		theImage.SetStyle(1, 1);
		return theImage;
	}
	
} // End of IconViewer class
