/*
 * Writes a hidden form input whose value PHP fills at request time by echoing the current row's
 * published data field, HTML-encoded through PHPDbTag.htmlEncode.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class HiddenField extends com.almenix.nfc.components.db.HiddenField {
	
	static final long serialVersionUID= 2454657399108130875L;

	public ResourceBundle getTagTemplate() {
		return PHPDbTag.getTagTemplate(getTagName());
	}
	
	public TagLibraryInfo getTagLibrary() {
		return PHPDbTag.getTagLibraryS();
	}

	public int doStartTag() {
		StringBuffer buf = new StringBuffer();
		
		buf.append("<input type=\"hidden\" value=\"");

		// The PHP echo sits inside the value attribute; htmlspecialchars with ENT_QUOTES turns
		// quotes in the field into entities so they cannot end the attribute.
		buf.append("<?php echo " + PHPDbTag.htmlEncode("$" + getRecordset() + "->fields[\"" + getPublishedDataField() + "\"]") + "; ?>\"");
		
		String elemName = getNameAttr();
		// With no name attribute, the data field names the input, so it posts under that field's
		// name.
		if (elemName == null || elemName.equals("")) {
			elemName = getDataField();
		}
		buf.append(" id=\"" + elemName + "\"");
		buf.append(" name=\"" + elemName + "\"");
		buf.append(">");
		getTagWriter().println(buf.toString());
		return SKIP_BODY;	
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}
}
