/*
 * Renders a database-bound HTML select list for a PHP page. The Java side writes the select
 * element, and PHP code inside it walks the recordset at request time to echo one option per row.
 * Each option's value is the published data field. Its text is the caption field, or the data
 * field again when no caption field is set. Both pass through PHPDbTag.htmlEncode.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.DDrawComboBox;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class ComboBox extends com.almenix.nfc.components.db.ComboBox {

	static final long serialVersionUID= 5096032156018612598L;

	public ResourceBundle getTagTemplate() {
		return PHPDbTag.getTagTemplate(getTagName());
	}
	
	public TagLibraryInfo getTagLibrary() {
		return PHPDbTag.getTagLibraryS();
	}

	public int doStartTag() {
		StringBuffer buf = new StringBuffer();
		DDrawComboBox tagViewer = (DDrawComboBox) getTagViewer().getDrawObj();

		//List
		buf.append("<select ");
		if (isMultiLineList()) {
			buf.append(" size=\"" + getLines() + "\"");
		} 
		// With a null or empty name attribute, the data field supplies both id and name, so the
		// control still posts under a usable name.
		String elemName = getNameAttr();
		if (elemName == null || elemName.equals("")) {
			elemName = getDataField();
		}
		buf.append(" id=\"" + elemName + "\"");
		buf.append(" name=\"" + elemName + "\"");
		buf.append(">");
		String rsNameVar = "$" + getRecordset();
		buf.append("<?php $NOF_Position = " + rsNameVar + "->CurrentRow(); " + rsNameVar + "->Move(0);");
		buf.append("while ( !" + rsNameVar + "->EOF ) {");
		// The escaped quotes produce PHP like echo "<option value=\"" . expr . "\">", which keeps
		// the value attribute quoted in the page output.
		buf.append(" echo \"<option value=\\\"\" . ");
		buf.append( PHPDbTag.htmlEncode(rsNameVar + "->fields[\"" + getPublishedDataField() + "\"]"));
		buf.append(" . \"\\\">\" . ");
		String captionField = getPublishedCaptionField();
		if (captionField != null && !captionField.equals("")) {
			buf.append( PHPDbTag.htmlEncode(rsNameVar + "->fields[\"" + getPublishedCaptionField() + "\"]"));
		} else {
			buf.append( PHPDbTag.htmlEncode(rsNameVar + "->fields[\"" + getPublishedDataField() + "\"]"));
		}
		buf.append(". \"</option>\";");
		buf.append(rsNameVar + "->MoveNext(); } " + rsNameVar + "->Move($NOF_Position); ?>");
		buf.append("</select>");

		// Write the generated markup to the tag writer
 		getTagWriter().println(buf.toString());
		// All markup is emitted here, so any tag body is skipped; doEndTag then lets the rest of
		// the page be processed.
		return SKIP_BODY;
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}
}
