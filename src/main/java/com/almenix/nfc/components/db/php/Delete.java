/*
 * Emits a PHP block that runs this tag's SQL statement through the connector variable shared with
 * Connector. If Execute fails, the page stops with the driver's error message. The result goes
 * into a fresh variable named from the current time.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.php.util.VarNamesDirectory;

import java.util.ResourceBundle;

public class Delete extends com.almenix.nfc.components.db.Delete {
	
	static final long serialVersionUID= -3344875325560501805L;

	public Delete() {
		// Passes the tag name Delete to the base class.
		super("Delete");
	}
	
	public ResourceBundle getTagTemplate() {
		return PHPDbTag.getTagTemplate(getTagName());
	}
	
	public TagLibraryInfo getTagLibrary() {
		return PHPDbTag.getTagLibraryS();
	}

	public int doStartTag() {
		StringBuffer buf = new StringBuffer();
		
		String dbConnector = VarNamesDirectory.getConnectorVarName();
		
		// Timestamp keeps the PHP variable name unique
		String delVarName = "$del" + System.currentTimeMillis();
		buf.append("<?php " + delVarName + " = ");
		buf.append(dbConnector + "->");
		
		// The statement is placed inside a double-quoted PHP string, so PHP interpolates any $name
		// in it, and a double quote in it ends the string.
		buf.append("Execute(\"" + getSqlStatement()
				+ "\") or die(\"Delete failed: \" . " 
				+ dbConnector + "->ErrorMsg())");
		
		buf.append(" ?>");
		getTagWriter().println(buf.toString());	
		
		return SKIP_BODY;	
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}
}
