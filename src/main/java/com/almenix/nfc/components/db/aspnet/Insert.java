/*
 * Emits a server script that runs the inherited SQL statement as an insert when the page executes.
 * doStartTag prints one script block and skips the tag body, and doEndTag lets the rest of the
 * page continue.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Insert extends com.almenix.nfc.components.db.Insert {
	static final long serialVersionUID = -9080602908837787604L;

	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}
    public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
    }
	public int doStartTag(){
		StringBuffer sb = new StringBuffer();
		// The current time in milliseconds is appended to the script variable name, giving each
		// generated insert variable a time-based suffix.
		sb.append("<% var insert" + System.currentTimeMillis() + " = (new ");
		sb.append("NOF_ASPDB_STATEMENT())");
		sb.append(".executeInsert(\"" + getSqlStatement() + "\");");
		sb.append("%>");
		getTagWriter().println(sb.toString());
		return SKIP_BODY;
	}

	public int doEndTag() { return EVAL_PAGE; }
}
