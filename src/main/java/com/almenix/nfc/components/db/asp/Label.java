/*
 * Sets the text/image element's caption to an ASP output expression of the HTML-encoded data
 * field, then prints the element's HTML.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Label extends com.almenix.nfc.components.db.Label {
public Label() {
	super();
}

	public ResourceBundle getTagTemplate() {
		return ASPDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return ASPDbTag.getTagLibraryS();
	}

	public int doStartTag() {
		// The caption is overwritten on every call, so any caption set earlier on the element is
		// replaced by the field value.
		getTextImageElement().setCaption(
			"<%=" + htmlEncoded(getRecordset()+".getFieldValue(\"" + getPublishedDataField() +"\")") + "%>");

		getTagWriter().println(getTextImageElement().toHtml());
		return SKIP_BODY;
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}

	/**
	 * Null becomes an empty string and other values go through String() and Server.HTMLEncode.
	 */
	private static String htmlEncoded(String expr) {
		return "Server.HTMLEncode(" + expr + " == null ? \"\" : String(" + expr + "))";
	}
}
