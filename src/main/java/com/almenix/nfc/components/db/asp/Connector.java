/*
 * Generates the opening script of an ASP page. First come the two nof_db_misc assets and the
 * connection. Then, for each recordset in use, a query is built, optionally re-sorted from request
 * values, and run into a variable named after the recordset. The language directive goes to the
 * top of the output, and everything else goes where the tag stands.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.RSObject;
import com.almenix.nfc.components.db.ui.connector.ConnectorDialog;

import java.util.ArrayList;

import java.util.ResourceBundle;

/**
 * Emits the script includes, opens an ADODB connection named NOF_DB_CONN for the generated ASP
 * page and runs the queries of the recordsets in use.
 */
public class Connector extends com.almenix.nfc.components.db.Connector {
public Connector() {
	super();
}

	public ResourceBundle getTagTemplate() {
		return ASPDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return ASPDbTag.getTagLibraryS();
	}

    public int doStartTag()
    {
        StringBuffer sb = new StringBuffer();
        try{
            // A return of -1 means no asset key was obtained, and the location lookup is skipped.
            int asset_key = addAsset("nof_db_misc.js", "JavaScript", "assets\\lib\\asp");
            String path = "";
            if(asset_key != -1){
                path = getAssetManager().GetAssetRelativeLocation(asset_key, 0, 0);
            }
            sb.append("<SCRIPT SRC=\"" + path + "\"></SCRIPT>");

            asset_key = addAsset("nof_db_misc.asp", "JavaScript", "assets\\lib\\asp");
            if(asset_key != -1){
                path = getAssetManager().GetAssetRelativeLocation(asset_key, 0, 0);
            }
            sb.append("<!--#INCLUDE FILE=\"" + path + "\"-->");
        }catch(Throwable t){
            // Any Throwable from asset setup is passed to the handler and generation continues, so
            // the connection and query script is still written.
            new ExceptionHandlerImpl().handleException(t);
        }
         sb.append("<% var NOF_DB_CONN = Server.CreateObject(\"ADODB.Connection\");");
         // getConnectString already escapes backslashes and quotes, so the value can sit inside
         // this double-quoted JScript literal.
         sb.append("NOF_DB_CONN.Open(\"" + getConnectString() + "\");");
         sb.append("%>");
         // One query per recordset in use, ordered by the Sort tag's request values when they are safe.
         ArrayList recordsetsInUse = getRecordsetsInUseList();
         for (int i = 0; i < recordsetsInUse.size(); i++) {
             RSObject rs = (RSObject) recordsetsInUse.get(i);
             String name = rs.getName();
             // Script variables are derived from the recordset name. For "rs1" they are rs1Query,
             // rs1SortOrder and rs1SortDir, and the result goes into rs1.
             sb.append("<% var " + name + "Query = \"" + rs.generateSQL(getSQLWriter()) + "\";");
             sb.append("var " + name + "SortOrder = String(NOF_REQUEST.QueryString(\"NOF_SORT_ORDER_" + name + "\"));");
             sb.append("var " + name + "SortDir = String(NOF_REQUEST.QueryString(\"NOF_SORT_DIR_" + name + "\"));");
             // The sort order is applied only if it is a comma-separated list of optionally dotted
             // column names, each with an optional asc or desc. For example, "name, t.id desc"
             // passes, while "name;x" fails and the query keeps its own order.
             sb.append("if (!NOF_IsEmpty(" + name + "SortOrder) && /^\\s*\\w+(\\.\\w+)*(\\s+(asc|desc))?(\\s*,\\s*\\w+(\\.\\w+)*(\\s+(asc|desc))?)*\\s*$/i.test(" + name + "SortOrder)) {");
             // Any direction other than blank, asc or desc is replaced with an empty string.
             sb.append("if (!/^\\s*(asc|desc)?\\s*$/i.test(" + name + "SortDir)) " + name + "SortDir = \"\";");
             // An existing ORDER BY, found case-insensitively, is cut at its last occurrence
             // together with everything after it, so the request's ordering replaces it.
             sb.append("if (" + name + "Query.toLowerCase().indexOf(\"order by\") != -1) " + name + "Query = "
                 + name + "Query.substr(0, " + name + "Query.toLowerCase().lastIndexOf(\"order by\"));");
             sb.append(name + "Query += \" ORDER BY \" + " + name + "SortOrder + \" \" + " + name + "SortDir;}");
             // The recordset's maximum row count is passed as the second argument of executeQuery.
             sb.append("var " + name + " = (new NOF_ASPDB_STATEMENT()).executeQuery(" + name + "Query, " + rs.getMaxRows() + ");%>");
         }
         // topPrintln places the JScript language directive and buffering setting ahead of the
         // page content, while println writes the generated script at the tag's position.
         getTagWriter().topPrintln("<%@ Language=JScript%><% Response.Buffer = false; %>");
         getTagWriter().println(sb.toString());

        return SKIP_BODY;
    }

    /**
     * Builds the ODBC connection string, escaped for a JScript string literal; UID and PWD are
     * added only when they are non-empty.
     */
    protected String getConnectString()
    {
        // Any connection type other than DSN uses the configured connection string, changed only
        // by escaping.
        if (!getConnectionType().equals(DSN_CONNECTIONTYPE))
            return jsEscape(getConnectionString());
        // For example, data source "Shop", user "u" and an empty password give DSN=Shop;UID=u; .
        StringBuffer sb = new StringBuffer("DSN="+ getDataSource() + ";");
         String user = getUser();
         if(user!=null && !user.equals("")){
             sb.append("UID=" + getUser() + ";");
         }
         String password = getPassword();
         if(password!=null && !password.equals("")){
             sb.append("PWD=" + getPassword() + ";");
         }
        return jsEscape(sb.toString());
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslashes added for quotes are
     * not doubled again. For example, a"b\c becomes a\"b\\c.
     */
    private static String jsEscape(String s)
    {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public void onCustomEdit()
    {
        try {
            // Opens the connector dialog on this tag, and any failure goes to the exception
            // handler instead of propagating.
            new ConnectorDialog().doEdit(this);
        } catch (Throwable t) {
            getExceptionHandler().handleException(t);
        }
    }

    public int doEndTag()
    {
        return EVAL_PAGE;
    }

}
