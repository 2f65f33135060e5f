/*
 * Writes a ColdFusion cfquery, named by the component's name attribute, that runs the component's
 * SQL statement against the connector's data source. Username and password are added only when a
 * user is set.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Delete extends com.almenix.nfc.components.db.Delete {

	public Delete() {
		super("Delete");
	}

	public ResourceBundle getTagTemplate() {
		return CFDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return CFDbTag.getTagLibraryS();
	}

	public int doStartTag() {
        StringBuffer ret = new StringBuffer();

		ret.append("<cfquery name=\"")
			.append(getNameAttr())
			.append("\"");

		// The cast requires the ColdFusion Connector; any other connector type throws
		// ClassCastException here.
		Connector conn = (Connector) getConnector();
		ret.append(" datasource=\"")
			.append(conn.getDataSource())
			.append("\"");

		String user = conn.getUser();
		// A null or empty user writes no credentials, and the password is written only together
		// with a user.
		if (user == null || user.equals("")) {
		} else {
			ret.append(" username=\"")
				.append(user)
				.append("\"");
			ret.append(" password=\"")
				.append(conn.getPassword())
				.append("\"");
		}
		ret.append(">");

		//get ALL sql required
		ret.append(getSqlStatement());

		ret.append("</cfquery>");

		getTagWriter().println(ret.toString());
		return SKIP_BODY;
	}

}
