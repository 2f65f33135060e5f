/*
 * Renders a single-line data-bound text input. Its initial value is a server expression for the
 * recordset's published field, passed through the ASPNetDbTag encoding helper, and its size comes
 * from the tag viewer's drawing object.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.DDrawSingleLineText;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class TextBox extends com.almenix.nfc.components.db.TextBox {
	static final long serialVersionUID = 2374825123897729817L;

	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}

    public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
    }
	public int doStartTag(){ 
		//get the drawing object
		DDrawSingleLineText ddraw = (DDrawSingleLineText) getTagViewer().getDrawObj();

		//generate HTML
		StringBuffer sb = new StringBuffer();
		sb.append("<input type=\"text\" value=\"");
		// The field value is written inside the value attribute, so it appears as the input's
		// initial text.
		sb.append("<%=" + ASPNetDbTag.htmlEncode(getRecordset() + ".getFieldValue(\"" +
			getPublishedDataField() + "\")") + "%>\"");

		sb.append(" size=\"" + ddraw.getVisibleWidth() + "\"");
		sb.append(" maxlength=\"" + getMaxChars() + "\"");
		String elemName = getNameAttr();
		// With no name attribute, the data field name is used for both id and name of the input.
		if(elemName == null || elemName.equals("")){
			elemName = getDataField();
		}
		sb.append(" id=\"" + elemName + "\"");
		sb.append(" name=\"" + elemName + "\"");
		sb.append(">");
		getTagWriter().println(sb.toString());
		return SKIP_BODY;
	}

	public int doEndTag() { return EVAL_PAGE; }
}
