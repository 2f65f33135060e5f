/*
 * Renders an img tag whose src is the HTML-encoded data field of the recordset's current record,
 * followed by the static HTML properties.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Image extends com.almenix.nfc.components.db.Image {

	public ResourceBundle getTagTemplate() {
		return ASPDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return ASPDbTag.getTagLibraryS();
	}


	protected String startTagAsString() {
		return
			"<img src=\"<%=" + htmlEncoded(getRecordset()+".getFieldValue(\"" + getPublishedDataField() +"\")") + "%>\" " + getStaticPropertiesHTML() + ">";
	}

	/**
	 * Null gives an empty src, and other values are converted with String() and encoded.
	 */
	private static String htmlEncoded(String expr) {
		return "Server.HTMLEncode(" + expr + " == null ? \"\" : String(" + expr + "))";
	}
}
