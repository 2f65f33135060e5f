/*
 * Emits the page-top PHP for database access. It pulls in the script and ADOdb library files,
 * opens one connection in the connector variable, and runs the query of every recordset the page
 * uses into a PHP variable named after that recordset. Engine names from the settings map through
 * enginesMap to ADOdb driver names. Empty settings fall back to a DIRECT connection and to the
 * MySql or MS Access engine. The Delete and Insert tags take the same connector variable name from
 * VarNamesDirectory.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.RSObject;
import com.almenix.nfc.components.db.php.ui.ConnectorDialog;
import com.almenix.nfc.components.db.php.util.VarNamesDirectory;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

public class Connector extends com.almenix.nfc.components.db.Connector {
	
	static final long serialVersionUID= -7531838506289854687L;
	/**
	 * Maps engine names from the settings to ADOdb driver names; a name missing here is passed
	 * through unchanged by getDBEngineDriverName.
	 */
	private static Hashtable enginesMap = new Hashtable();
	private final static String DEFAULT_DIRECT_ENGINE = "MySql";
	private final static String DEFAULT_DSN_ENGINE = "MS Access";

	static {
		enginesMap.put("MySql", "mysql");
		enginesMap.put("MS Access", "access");
        enginesMap.put("Flat File", "odbc");
	}

	public ResourceBundle getTagTemplate() {
		return PHPDbTag.getTagTemplate(getTagName());
	}
	
	public TagLibraryInfo getTagLibrary() {
		return PHPDbTag.getTagLibraryS();
	}

	public String getConnectionType() {
		String type = getConnectionInfo().getConnectionType();
		if (type.equals(""))
			type = "DIRECT";
		return type;
	}
	
	public String getDBEngine() {
		String engine = getConnectionInfo().getDBEngine();
		if (engine.equals("")) {
			if (getConnectionType().equals("DIRECT"))
				engine = DEFAULT_DIRECT_ENGINE;
			else
				engine = DEFAULT_DSN_ENGINE;
			// This getter has a side effect: once a default is chosen, it is passed to
			// setDBEngine.
			setDBEngine(engine);
		}
		return engine;
	}

	/**
	 * MS Access maps to access and Flat File to odbc, while an unlisted engine name is returned as
	 * it is.
	 */
	public String getDBEngineDriverName() {
		String dbEngine = getDBEngine();
		String mappedName = (String) enginesMap.get(dbEngine);
		if (mappedName != null)
		    return mappedName;
		else
			return dbEngine;
	} 

	private String getInclude(String propName, String propValue, String fragmentVirtLocation) 
	{
		return getInclude(propName, propValue, fragmentVirtLocation, false);
	}

	private String getInclude(String propName, String propValue, String fragmentVirtLocation, boolean addScriptTag) 
	{
		int assetID = addAsset(propName, propValue, fragmentVirtLocation);
		String relative = "";
		// When addAsset returns -1 the location stays empty, so the result is include(""); or a
		// SCRIPT with an empty SRC rather than an error.
		if (assetID != -1)
			relative = getAssetManager().GetAssetRelativeLocation(assetID, 0, 0);
		// A SCRIPT element is browser markup and must sit outside the PHP block. The include
		// statement is PHP and only works inside <?php ... ?>.
		if (addScriptTag)
			return "<SCRIPT SRC=\"" + relative + "\"></SCRIPT>";
		else
		    return " include(\"" + relative + "\");";
	}
	
	private boolean isODBCNeeded() {
		// Only the MS Access engine adds the ODBC driver file alongside its own driver file.
		if ("MS Access".equals(getDBEngine()))
			return true;
		return false;
	}
	
	public int doStartTag() {
		StringBuffer buf = new StringBuffer();
		
		String fragments = "assets\\lib\\php";

		//nof_db_misc.js
		buf.append(getInclude("nof_db_misc.js", "JavaScript", fragments, true));
		// The JavaScript file was written before this opening tag, so its SCRIPT element lands in
		// the page markup rather than in PHP code.
		buf.append("<?php ");
		// ADODB stuff
		buf.append(getInclude("nof_db_misc.inc.php", "JavaScript", fragments));
		buf.append(getInclude("adodb.inc.php", "JavaScript", fragments));
		// The adodb-time file is registered as an asset, but its include statement is not appended
		// to the output.
		getInclude("adodb-time.inc.php", "JavaScript", fragments);
		if (isODBCNeeded())
			buf.append(getInclude("adodb-odbc.inc.php", "JavaScript", "assets\\lib\\php\\drivers"));
		
		// No driver file is included when the driver name is csv. No enginesMap entry yields csv,
		// so this holds only when the engine setting itself is csv.
		if (!"csv".equals(getDBEngineDriverName()))
			buf.append(getInclude("adodb-" + getDBEngineDriverName() + ".inc.php", "JavaScript", "assets\\lib\\php\\drivers"));

		String connString;
		// A DIRECT connection passes the host to Connect; any other type passes the data source
		// name.
		if (getConnectionType().equals("DIRECT")) 
			connString = getHost();
		else
			connString = getDataSource();
		
		String dbConnector = VarNamesDirectory.getConnectorVarName();
		buf.append("\n" + dbConnector + "  = NewADOConnection(\"" + getDBEngineDriverName() + "\");\n");
		// ADODB_FETCH_ASSOC makes row fields addressable by column name, as in
		// $rs->fields["name"], which the field tags in this package generate.
		buf.append(dbConnector + "->SetFetchMode(ADODB_FETCH_ASSOC);\n");
		// The arguments are host or DSN, user, password and database, each inside a double-quoted
		// PHP string. A failed connection stops the page through die.
		buf.append(dbConnector + "->Connect(\"" + connString + "\", \"");
		buf.append(getUser() + "\", \"" + getPassword() + "\", \"");
		buf.append(getDatabase());
		buf.append("\") or die(\"Unable to connect!\");\n");
		buf.append(" ?>");
		// RecordSets
		ArrayList recordsets = getRecordsetsInUseList();
		// Each recordset gets its own PHP block. For a recordset named rs it defines $rsQuery,
		// $rsSortOrder, $rsSortDir and the result in $rs.
		for (int i= 0; i < recordsets.size(); i++)
		{
			buf.append("<?php \n");
			RSObject rso = (RSObject) recordsets.get(i);
			String rsName = rso.getName();
			buf.append("$" + rsName + "Query = \"" + rso.generateSQL(getSQLWriter()) + "\";\n");
			buf.append("$" + rsName + "SortOrder = $NOF_REQUEST->QueryString(\"NOF_SORT_ORDER_" + rsName + "\");\n");
			buf.append("$" + rsName + "SortDir = $NOF_REQUEST->QueryString(\"NOF_SORT_DIR_" + rsName + "\");\n");
			// The sort column read from the NOF_SORT_ORDER_<name> query parameter is kept only if
			// it consists of word characters, dots, or bracketed or backticked names, such as
			// t.price or [Unit Price]. Anything else is cleared.
			buf.append("if (!NOF_IsEmpty($" + rsName + "SortOrder) && !preg_match('/^(\\w|\\.|\\[[\\w ]+\\]|`[\\w ]+`)+$/', $" + rsName + "SortOrder)) {\n");
			buf.append("$" + rsName + "SortOrder = \"\";\n");
			buf.append("}\n");
			// The direction is kept only when it is ASC or DESC in any letter case; otherwise it
			// becomes empty, leaving the database's default direction.
			buf.append("if (strtoupper($" + rsName + "SortDir) != \"ASC\" && strtoupper($" + rsName + "SortDir) != \"DESC\") {\n");
			buf.append("$" + rsName + "SortDir = \"\";\n");
			buf.append("}\n");
			buf.append("if (!NOF_IsEmpty($" + rsName + "SortOrder)) {\n");
			// The query is cut at the first "order by" found in any case before the requested
			// order is appended. Without a sort column the query runs unchanged.
			buf.append("if (strpos(strtolower($" + rsName + "Query), \"order by\") !== false) {\n");
			buf.append("$" + rsName + "Query = substr($" + rsName + "Query, 0, strpos(strtolower($" + rsName + "Query), \"order by\"));\n");
			buf.append("}\n");
			buf.append("$" + rsName + "Query .= \" ORDER BY \" . $" + rsName + "SortOrder . \" \" . $" + rsName + "SortDir;\n");
			buf.append("}\n");
			int maxRows = rso.getMaxRows();
			// A maxRows of zero or less runs the whole query. A positive value uses SelectLimit
			// with offset 0, so maxRows 20 returns at most the first 20 rows.
			if (maxRows <= 0) {
				buf.append("$" + rso.getName() + " = " + dbConnector); 
				
				buf.append("->Execute($" + rsName + "Query)");
				buf.append(" or die(\"Query failed: \" . " + dbConnector  + "->ErrorMsg());\n");
			} else {
				buf.append("$" + rsName + " = " + dbConnector);
				buf.append("->SelectLimit($" + rsName + "Query ," + maxRows + ",0)");
			    buf.append(" or die(\"Query failed: \" . " + dbConnector  + "->ErrorMsg());\n");
			}

			buf.append(" ?>");
		}

		getTagWriter().println(buf.toString());
		getTagWriter().inlinePrintln("");
		return SKIP_BODY;
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}

	/**
     * Opens the connector dialog to edit this tag.
     */
    public void onCustomEdit() {
		try {
			new ConnectorDialog().doEdit(this);
		} catch (Exception e) {
			getExceptionHandler().handleException(e);
		}
    }

	/**
	 * Returns an empty string; doStartTag assembles the Connect arguments itself.
	 */
	protected String getConnectString() {
		return "";
	}
}
