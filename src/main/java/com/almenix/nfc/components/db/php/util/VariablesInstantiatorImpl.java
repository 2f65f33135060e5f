/*
 * Turns a metadata value into a PHP expression string for generated code. A request variable maps
 * to a call on $NOF_REQUEST chosen by its type, and any other value is read as a recordset field.
 * prepareSQLParameter wraps that expression in a NOF_PrepareSQLParameter call.
 */
package com.almenix.nfc.components.db.php.util;

import com.almenix.nfc.components.db.metadata.RecordsetField;
import com.almenix.nfc.components.db.util.VariablesInstantiator;

public class VariablesInstantiatorImpl implements VariablesInstantiator {
	private static VariablesInstantiatorImpl singleton = null;
	
	/**
	 * Created on the first call, then the same instance is returned.
	 */
	public static VariablesInstantiator getInstance(){
		if (singleton == null ) {
			singleton = new VariablesInstantiatorImpl();
		}
		return singleton;
	}
	
	
	public String prepareSQLParameter(Object value, boolean isNumeric) {
		// Java renders the boolean as true or false, so a numeric Form variable "id" yields "
		// NOF_PrepareSQLParameter($NOF_REQUEST->Form("id"), true)".
		return " NOF_PrepareSQLParameter(" + instantiateDynamicValue(value) + ", " + isNumeric+ ")";
	}

	public String instantiateDynamicValue(Object value) {
		if ( value instanceof com.almenix.nfc.components.db.metadata.Variable ) {
			String varType = ( (com.almenix.nfc.components.db.metadata.Variable) value).getType();
			String varName = ( (com.almenix.nfc.components.db.metadata.Variable) value).getName();
			if (varType.equals("Session")) {
				return "$NOF_REQUEST->Session(\"" + varName + "\")";
			} else if (varType.equals("Form")) {
				return "$NOF_REQUEST->Form(\"" + varName + "\")";
			} else if (varType.equals("URL")) {
				return "$NOF_REQUEST->QueryString(\"" + varName + "\")";
			} else if (varType.equals("CGI")) {
				return "$NOF_REQUEST->Server(\"" + varName + "\")";
			} else if (varType.equals("Cookie")) {
				return "$NOF_REQUEST->Cookies(\"" + varName + "\")";
			} else if (varType.equals("Application")) {
				return "$NOF_REQUEST->Application(\"" + varName + "\")";
			} else if (varType.equals("Server")) {
				return "$NOF_REQUEST->Server(\"" + varName + "\")";
			} else {
				return "'unknownVar'";
			}
		} else {
			// Any value that is not a Variable is cast here, so other types throw
			// ClassCastException. Recordset "rs" with publish name "title" gives
			// $rs->fields["title"].
			RecordsetField rsField = ( (RecordsetField) value);
			return "$" + rsField.getRecordsetName() + "->fields[\"" + rsField.getPublishName()
					+ "\"]";
		}
	}
}
