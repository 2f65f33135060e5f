/*
 * Emits server code that opens an ODBC connection and runs one query per recordset in use.
 * doStartTag links two script assets, writes the connection setup from getConnectString, then for
 * each recordset writes its SQL, applies a sort taken from the request query string, and executes
 * the query with the recordset's row limit.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.RSObject;
import com.almenix.nfc.components.db.ui.connector.ConnectorDialog;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class Connector extends com.almenix.nfc.components.db.Connector {
static final long serialVersionUID = 6052821706316532784L;
	public Connector() {
	}

	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
	}

	public int doStartTag() {
		StringBuffer sb = new StringBuffer();
		// Any failure while adding assets goes to the exception handler and output continues, so
		// the connection code below is still written.
		try {
			// add assets
			int assetHandle = addAsset("nof_db_misc.js",
				"JavaScript",
				"assets\\lib\\aspnet");

            String assetLoc = "";
            // A handle of -1 leaves the location empty, which gives an empty SRC attribute.
            if (assetHandle != -1)
    			assetLoc = getAssetManager().GetAssetRelativeLocation(
	    			assetHandle, 0, 0);
			sb.append("<SCRIPT SRC=\"" + assetLoc + "\"></SCRIPT>\n");

			assetHandle = addAsset("nof_db_misc.aspx",
				"JavaScript",
				"assets\\lib\\aspnet");

            if (assetHandle != -1)
    			assetLoc = getAssetManager().GetAssetRelativeLocation(
	    			assetHandle, 0, 0);
			sb.append("<!--#INCLUDE FILE=\"" + assetLoc + "\"-->\n");
		} catch (Throwable e) {
			(new ExceptionHandlerImpl()).handleException(e);
		}
		sb.append("<%\n");
		sb.append("var NOF_DB_CONN : OdbcConnection = "
			+ "new OdbcConnection(\""
			+ getConnectString()
			+ "\");\n");
		sb.append("NOF_DB_CONN.Open();%>\n");
		ArrayList recordsetsInUse = getRecordsetsInUseList();
		for (int i = 0; i < recordsetsInUse.size(); i++) {
			RSObject rs = (RSObject) recordsetsInUse.get(i);
			sb.append("<%\n");
			String recsetName = rs.getName();
			sb.append(
				"var "
					+ recsetName
					+ "Query : String = \""
					+ rs.generateSQL(getSQLWriter())
					+ "\";\n");
			sb.append(
				"var "
					+ recsetName
					+ "SortOrder : String = Request.QueryString(\"NOF_SORT_ORDER_"+ recsetName + "\");\n");
			sb.append(
				"var "
					+ recsetName
					+ "SortDir : String = Request.QueryString(\"NOF_SORT_DIR_"+ recsetName + "\");\n");

            // A sort order is applied only when it is non-empty and is a comma-separated list of
            // column names, each optionally dotted and followed by asc or desc. For example, "name
            // desc, t.id" passes and "name()" does not.
            sb.append("if (!NOF_IsEmpty("+ recsetName + "SortOrder) && /^\\s*\\w+(\\.\\w+)*(\\s+(asc|desc))?(\\s*,\\s*\\w+(\\.\\w+)*(\\s+(asc|desc))?)*\\s*$/i.test("
                + recsetName + "SortOrder)) {\n");

            // Any direction other than blank, asc or desc is reset to an empty string.
            sb.append("if (!/^\\s*(asc|desc)?\\s*$/i.test(" + recsetName + "SortDir)) {\n");
            sb.append(recsetName + "SortDir = \"\";\n");
            sb.append("}\n");

            // An existing ORDER BY is cut at its last case-insensitive occurrence before the new
            // clause is appended.
            sb.append("if ("+ recsetName + "Query.toLowerCase().indexOf(\"order by\") != -1) {\n");
            sb.append(recsetName + "Query = "
                + recsetName + "Query.substr(0, "
                + recsetName + "Query.toLowerCase().lastIndexOf(\"order by\"));\n");
            sb.append("}\n");

            sb.append(recsetName + "Query += \" ORDER BY \" + "
                + recsetName + "SortOrder + \" \" + "
                + recsetName + "SortDir"+";\n");

            sb.append("}\n");
			sb.append(
				"var "
					+ recsetName
					+ " = (new NOF_ASPDB_STATEMENT()).executeQuery("
					+ recsetName
					+ "Query, " + rs.getMaxRows() + ");\n");
			sb.append("%>");
		}
		getTagWriter().println(sb.toString());
		return SKIP_BODY;
	}

	/*
	Builds the ODBC connection string, escaped for use inside a
	JavaScript string literal.
	*/
	protected String getConnectString() {
		String connectionType = getConnectionType();
		// For DSN connections, UID and PWD are omitted when null or empty, e.g.
		// "DSN=sales;UID=u;".
		if (connectionType.equals("DSN")) {
			StringBuffer result = new StringBuffer();
			result.append("DSN=" + getDataSource() + ";");
			String user = getUser();
			if (user != null && !user.equals(""))
				result.append("UID=" + getUser() + ";");
			String pwd = getPassword();
			if (pwd != null && !pwd.equals(""))
				result.append("PWD=" + getPassword() + ";");
			return jsEscape(result.toString());
		}
		return jsEscape(getConnectionString());
	}
   private String jsEscape(String s) {
        final String reserved[] =
            {"\\\\", "\""};
        final String escaped[] =
            {"\\\\x5C", "\\\\x22"};
        // Backslashes are replaced before quotes, so the backslash added for a quote is not
        // escaped again. For example, a"b becomes a\x22b.
        for (int n = 0; n < reserved.length; n++)
             s = s.replaceAll(reserved[n], escaped[n]);
        return s;
	}
	
	public int doEndTag() {
		return EVAL_PAGE;
	}

	public void onCustomEdit() {
		try {
			(new ConnectorDialog()).doEdit(this);
		} catch (Throwable e) {
			getExceptionHandler().handleException(e);
		}
	}

}
