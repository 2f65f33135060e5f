package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DDrawObj;
import com.almenix.nfc.api.DDrawPicture;

/**
 * The database tag default viewer, showing an icon named after the tag
 *
 */
public class IconViewer extends AbstractViewer {


	static final long serialVersionUID = 8295565017571999871L;

	/** Creates a new viewer to image */
	protected DDrawObj createDrawObject() {
    DDrawPicture dObj = new DDrawPicture();
    // A blank alt text keeps a tooltip from showing.
    dObj.setAltTag(" ");
		dObj.setStretch(2);
    // The icon file is the tag name plus ".gif" in the code base; for example, "Delete" gives
    // Delete.gif.
    dObj.setImageFile(dObj.getCodeBase() + getViewedTag().getTagName() + ".gif");
    dObj.SetSize(18, 18);
    dObj.SetStyle(1, 1);
    return dObj;
  }
}
