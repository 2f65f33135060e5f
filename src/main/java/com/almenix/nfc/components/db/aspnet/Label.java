/*
 * Renders a data-bound label for ASP.NET pages. doStartTag sets the text/image element's caption
 * to a server expression for the recordset's published field, passed through the ASPNetDbTag
 * encoding helper, then prints the element's HTML and skips the body.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Label extends com.almenix.nfc.components.db.Label {
	static final long serialVersionUID = 6538241065709553836L;

	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}

    public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
    }
	public int doStartTag(){
		getTextImageElement().setCaption("<%=" + ASPNetDbTag.htmlEncode(getRecordset() +
			".getFieldValue(\"" + getPublishedDataField() + "\")") + "%>");
		getTagWriter().println(getTextImageElement().toHtml());
		return SKIP_BODY;
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}
}
