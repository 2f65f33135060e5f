/*
 * Renders an img tag whose src is echoed by PHP from the current row's published data field,
 * HTML-encoded, followed by the tag's static HTML properties. A NULL field gives src="" because
 * htmlEncode casts the value to a string first.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Image extends com.almenix.nfc.components.db.Image {
	
	static final long serialVersionUID= 5116432031858017395L;

	public ResourceBundle getTagTemplate() {
		return PHPDbTag.getTagTemplate(getTagName());
	}
	
	public TagLibraryInfo getTagLibrary() {
		return PHPDbTag.getTagLibraryS();
	}

	protected String startTagAsString() {
		return "<img src=\"<?php echo " + PHPDbTag.htmlEncode("$" + getRecordset() + "->fields[\"" + getPublishedDataField() + "\"]")
				+ "; ?>\" "
				+ getStaticPropertiesHTML()
				+ ">";
				
	}
}
