/*
 * Writes a hidden input whose value is the current record's data field, escaped by HTMLEditFormat
 * and evaluated inside cfoutput. Its id and name come from the name attribute, or from the data
 * field when that is empty.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class HiddenField extends com.almenix.nfc.components.db.HiddenField {

	public HiddenField() {
		super();
	}

	public ResourceBundle getTagTemplate() {
		return CFDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return CFDbTag.getTagLibraryS();
	}

	public int doStartTag() {
        StringBuffer ret = new StringBuffer();
		ret.append("<input type=\"hidden\" value=\"");
		// The cfoutput sits inside the value attribute's quotes, so ColdFusion replaces the #...#
		// expression before the HTML is sent. HTMLEditFormat escapes any quote that would
		// otherwise end the attribute.
		ret.append("<cfoutput>");
		ret
			.append("#HTMLEditFormat(" + getRecordset() + "." + getPublishedDataField() + ")#");
		ret.append("</cfoutput>\"");

        // A null or empty name attribute falls back to the data field, the same rule ComboBox
        // uses.
        String fname = getNameAttr();
        if (fname == null || fname.equals("")) {
            fname = getDataField();
        }
        ret.append(" id=\"" + fname + "\"");
        ret.append(" name=\"" + fname + "\"");

		ret.append(">");
		getTagWriter().println(ret.toString());

		return SKIP_BODY;
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}

}
