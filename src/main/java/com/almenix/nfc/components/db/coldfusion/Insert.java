/*
 * Writes one of two forms against the ColdFusion connector's data source, with optional
 * credentials. When custom SQL is set, it writes a cfquery that runs that SQL; otherwise it writes
 * a cfinsert that stores the listed form fields into the table.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Insert extends com.almenix.nfc.components.db.Insert {

	public Insert() {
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
		String custom = getSQLCustom();
		boolean hasCustomSql = custom != null && !custom.equals("");
		if (hasCustomSql) {
			ret
				.append("<cfquery name=\"")
				.append("insQ" + System.currentTimeMillis())
				.append("\"");
		} else {
			ret
				.append("<cfinsert tableName=\"")
				.append(getTableName())
				.append("\"");
			// cfinsert reads the named fields from the submitted form, so this comma-joined list
			// must match the form field names.
			ret.append(" formFields=\"");
			ret.append(getFieldsJoinedByComma()).append("\"");
		}
		Connector conn = (Connector) getConnector();
		ret.append(" datasource=\"").append(conn.getDataSource()).append("\"");
		String user = conn.getUser();
		if (user == null || user.equals("")) {
		} else {
			ret.append(
				" username=\"").append(user).append(
					"\"");
			ret.append(
				" password=\"").append(conn.getPassword()).append("\"");
		}
		ret.append(">");
		// cfinsert is written as a single tag; only the cfquery form has a body and a closing tag.
		if (hasCustomSql) {
			ret.append(custom);
			ret.append("</cfquery>");
		}
		getTagWriter().println(ret.toString());
		return SKIP_BODY;
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}

}
