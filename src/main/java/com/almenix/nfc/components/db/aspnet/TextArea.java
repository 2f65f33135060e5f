/*
 * Renders a multi-line data-bound text area. Its row and column counts come from the tag viewer's
 * drawing object, and its content is a server expression for the recordset's published field,
 * passed through the ASPNetDbTag encoding helper.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.DDrawMultiLineText;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class TextArea extends com.almenix.nfc.components.db.TextArea {
	static final long serialVersionUID = -7328739233459748146L;

	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}

    public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
    }
	public int doStartTag(){
		//get the drawing object
		DDrawMultiLineText ddraw = (DDrawMultiLineText) getTagViewer().getDrawObj();

		//generate HTML
		StringBuffer sb = new StringBuffer();
		sb.append("<textarea ");
		sb.append(" rows=\"" + ddraw.getVisibleHeight() + "\"");
		sb.append(" cols=\"" + ddraw.getVisibleWidth() + "\"");

		String elemName = getNameAttr();
		// With no name attribute, the data field name is used for both id and name, so the element
		// is still identifiable and posted under a name.
		if(elemName == null || elemName.equals("")){
			elemName = getDataField();
		}

		sb.append(" id=\"" + elemName + "\"");
		sb.append(" name=\"" + elemName + "\"");
		sb.append(">");
		sb.append("<%=" + ASPNetDbTag.htmlEncode(getRecordset() + ".getFieldValue(\"" +
			getPublishedDataField() + "\")") + "%>");
		sb.append("</textarea>");
		getTagWriter().println(sb.toString());
		return SKIP_BODY;
	}

	public int doEndTag() { return EVAL_PAGE; }
}
