/*
 * Renders a select element whose options come from every row of a recordset, using server script
 * that runs when the page is served.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class ComboBox extends com.almenix.nfc.components.db.ComboBox {
static final long serialVersionUID = 7028215624941366485L;
	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
	}

	public int doStartTag() {
		StringBuffer sb = new StringBuffer();

		sb.append("<select ");
		// A size attribute is added only for multi-line lists.
		if (isMultiLineList())
			sb.append(" size=\"" + getLines() + "\"");
		String elemName = getNameAttr();
		// When the name attribute is null or empty, the data field name is used for both id and
		// name.
		if (elemName == null || elemName.equals(""))
		    elemName = getDataField();
		sb.append(" id=\""+elemName+"\"");
		sb.append(" name=\""+elemName+"\"");
		sb.append(">");

		String rsName = getRecordset();
		// The current time in milliseconds suffixes the saved-position variable, so combo boxes
		// rendered in different milliseconds get distinct variable names.
		long millis = System.currentTimeMillis();
		sb.append(
			"<% var currentPosition" + millis + " = " + getRecordset() + ".getCurrentPosition();");
		// The loop starts from row 0 and runs to EOF, and the saved position is restored
		// afterwards so that later tags on the same recordset see the original row.
		sb.append(rsName + ".Move(0);");
		sb.append("while ( !" + rsName + ".EOF() ) {");
		sb.append(" Response.Write(\"<option value=\\\"\" + ");
		sb.append(ASPNetDbTag.htmlEncode(rsName + ".getFieldValue(\"" + getPublishedDataField() + "\")"));
		sb.append(" + \"\\\">\" + ");

		String captionField = getPublishedCaptionField();
		// An empty or null caption field falls back to the data field, so the option text equals
		// its value.
		if (captionField == null || captionField.equals(""))
			sb.append(ASPNetDbTag.htmlEncode(rsName + ".getFieldValue(\"" + getPublishedDataField() + "\")"));
		else
			sb.append(ASPNetDbTag.htmlEncode(rsName + ".getFieldValue(\"" + captionField + "\")"));
		sb.append("+ "
		+ "\"</option>\");");
		sb.append(rsName + ".MoveNext(); ");
		sb.append("} " + getRecordset() + ".Move(currentPosition" + millis + "); %>");
		sb.append("</select>");
		getTagWriter().println(sb.toString());
		return SKIP_BODY;
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}
}
