/*
 * Renders an img tag whose src is the HTML-encoded field of the recordset's current row, followed
 * by the tag's static properties.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

/*
 * Image container.
 */
public class Image extends com.almenix.nfc.components.db.Image {
static final long serialVersionUID = 1377693863354410090L;
	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}
	public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
	}

	/**
	 * The src expression is evaluated on the server, and the static attributes come after it
	 * unchanged.
	 */
	protected String startTagAsString() {
		return new StringBuffer("<img")
			.append(" src=\"<%=")
			.append(ASPNetDbTag.htmlEncode(getRecordset() + ".getFieldValue(\"" + getPublishedDataField() + "\")"))
			.append("%>\" ")
			.append(getStaticPropertiesHTML())
			.append(">")
			.toString();
	}
}
