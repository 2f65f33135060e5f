/*
 * Renders a database image as an img tag whose src is the current record's data field, escaped
 * with HTMLEditFormat inside cfoutput and followed by the component's static HTML properties.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Image extends com.almenix.nfc.components.db.Image {

	public Image() {
		super();
	}

	public ResourceBundle getTagTemplate() {
		return CFDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return CFDbTag.getTagLibraryS();
	}

	/**
	 * For example, recordset Products with field pic gives src="#HTMLEditFormat(Products.pic)#".
	 */
	protected String startTagAsString() {
		return "<cfoutput><img src=\"#HTMLEditFormat("
			+ getRecordset()
			+ "."
			+ getPublishedDataField()
			+ ")#\" " + getStaticPropertiesHTML() + "></cfoutput>";
	}

}
