/*
 * Emits a server script that runs an update when the page executes. It prefers the custom SQL and
 * falls back to the inherited statement, prints one script block and skips the tag body.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Update extends com.almenix.nfc.components.db.Update {
	static final long serialVersionUID = 8159121288852722735L;

	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}

    public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
    }
	public int doStartTag(){
		StringBuffer sb = new StringBuffer();
		String sql = getSQLCustom();
		// Non-empty custom SQL takes precedence; only null or empty custom text falls back to the
		// inherited statement.
		if (sql == null || sql.equals("")) {
			sql = getSqlStatement();
		}
		// The current time in milliseconds gives the script variable a time-based name suffix.
		sb.append("<% var update" + System.currentTimeMillis() + " = (new ");
		sb.append("NOF_ASPDB_STATEMENT())");
		sb.append(".executeUpdate(\"" + sql + "\");");
		sb.append("%>");
		getTagWriter().println(sb.toString());
		return SKIP_BODY;
	}

	public int doEndTag() { return EVAL_PAGE; }
}
