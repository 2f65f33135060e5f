/*
 * Writes a server block that runs the tag's SQL statement as an update when the page is served.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Delete extends com.almenix.nfc.components.db.Delete {
static final long serialVersionUID = 7189680882786658239L;
	public Delete() {
		super("Delete");
	}

	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
	}

	public int doStartTag() {
		StringBuffer sb = new StringBuffer();
		// The variable name is suffixed with the current milliseconds, and the statement is placed
		// inside a double-quoted script literal.
		sb.append("<% var del"+System.currentTimeMillis()+" = (new ");
		sb.append("NOF_ASPDB_STATEMENT())");
		sb.append(".executeUpdate(\""+getSqlStatement()+"\");");
		sb.append("%>");
		getTagWriter().println(sb.toString());
		return SKIP_BODY;
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}
}
