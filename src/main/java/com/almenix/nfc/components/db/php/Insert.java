/*
 * Emits a PHP block that runs this tag's SQL insert through the shared connector variable. If
 * Execute fails, the page stops with the driver's error message. The result goes into a variable
 * named from the current time.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.php.util.VarNamesDirectory;

import java.util.ResourceBundle;

public class Insert extends com.almenix.nfc.components.db.Insert {
	
	static final long serialVersionUID= 6766342506021218990L;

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
		String insertVarName = "$insert" + System.currentTimeMillis();
		buf.append("<?php " + insertVarName + " = ");
		buf.append(dbConnector + "->");
		
		// The statement becomes a double-quoted PHP string: PHP interpolates any $name in it, and
		// a double quote inside it ends the string.
		buf.append("Execute(\"" + getSqlStatement()
				+ "\") or die(\"Insert failed: \" . " 
				+ dbConnector + "->ErrorMsg())");
		
		buf.append(" ?>");
		getTagWriter().println(buf.toString());	
		
		return SKIP_BODY;	
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}
}
