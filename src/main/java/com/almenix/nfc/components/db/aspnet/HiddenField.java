/*
 * Writes a hidden input whose value is the HTML-encoded field of the recordset's current row,
 * evaluated when the page is served.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class HiddenField extends com.almenix.nfc.components.db.HiddenField {
        static final long serialVersionUID = 8200389794249592811L;
	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
	}

    public int doStartTag() {
		StringBuffer sb = new StringBuffer();

        sb.append("<input type=\"hidden\" value=\"");
        sb.append("<%="+ASPNetDbTag.htmlEncode(getRecordset()+".getFieldValue(\""+getPublishedDataField() +"\")")+"%>\"");

        String elemName = getNameAttr();
        // When the name attribute is null or empty, the data field name is used for both id and
        // name.
        if (elemName == null || elemName.equals(""))
		    elemName = getDataField();
		sb.append(" id=\""+elemName+"\"");
		sb.append(" name=\""+elemName+"\"");

        sb.append(">");
		getTagWriter().println(sb.toString());
        return SKIP_BODY;
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }
}
