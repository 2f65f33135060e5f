/*
 * Shows the current record's data field as a label by making it the caption of the text-image
 * element and printing that element's HTML.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Label extends com.almenix.nfc.components.db.Label {

	public Label() {
		super();
	}

	public ResourceBundle getTagTemplate() {
		return CFDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return CFDbTag.getTagLibraryS();
	}

	public int doStartTag() {
		//cfoutput needed
		getTextImageElement().setCaption(
			"<cfoutput>#HTMLEditFormat("
				+ getRecordset()
				+ "."
				+ getPublishedDataField()
				+ ")#</cfoutput>");
		getTagWriter().println(getTextImageElement().toHtml());
		return SKIP_BODY;
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}

}
