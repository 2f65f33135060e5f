/*
 * An abstract data-bound image tag that adds Width, Height, Border and Alt attributes on top of
 * the Recordset and DataField attributes it inherits. Each attribute is stored as a plain string
 * through getAttribute and setAttribute.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.tagtext.TagAttributeInfo;

public abstract class Image extends DataField {

	public final static String ATTR_WIDTH = "Width";
	public final static String ATTR_HEIGHT = "Height";
	public final static String ATTR_BORDER = "Border";
	public final static String ATTR_ALT = "Alt";
	
	public Image() {
		super("Image");
	}

	public String getWidth() {
		return getAttribute(ATTR_WIDTH);
	}

	public void setWidth(String theStringValue) {
		setAttribute(ATTR_WIDTH, theStringValue);
	}

	public String getHeight() {
		return getAttribute(ATTR_HEIGHT);
	}

	public void setHeight(String theStringValue) {
		setAttribute(ATTR_HEIGHT, theStringValue);
	}

	public String getBorder() {
		return getAttribute(ATTR_BORDER);
	}

	public void setBorder(String theStringValue) {
		setAttribute(ATTR_BORDER, theStringValue);
	}

	public String getAlt() {
		return getAttribute(ATTR_ALT);
	}

	public void setAlt(String theStringValue) {
		setAttribute(ATTR_ALT, theStringValue);
	}

	/**
	 * Returns six attribute descriptors in a fixed order: Recordset, DataField, Width, Height,
	 * Border, Alt. Adding an attribute means enlarging the array as well as filling the new slot.
	 */
	@Override
    protected TagAttributeInfo[] getCurrentTagAttributes() {
		TagAttributeInfo[] currentTagAttributes = new TagAttributeInfo[6]; 
		currentTagAttributes[0] = getAttributeInfoByName(ATTR_RSNAME);
		currentTagAttributes[1] = getAttributeInfoByName(ATTR_DATAFIELD);
		currentTagAttributes[2] = getAttributeInfoByName(ATTR_WIDTH);
		currentTagAttributes[3] = getAttributeInfoByName(ATTR_HEIGHT);
		currentTagAttributes[4] = getAttributeInfoByName(ATTR_BORDER);
		currentTagAttributes[5] = getAttributeInfoByName(ATTR_ALT);
		return currentTagAttributes;
	}
	
} // end of Image Class
