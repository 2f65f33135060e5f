package com.almenix.nfc.components.db.aspnet.util;

import com.almenix.nfc.components.db.metadata.RecordsetField;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.util.VariablesInstantiator;

/**  
 * @see com.almenix.nfc.components.db.util.VariablesInstantiator
 */
public class VariablesInstantiatorImpl implements VariablesInstantiator {

	private static VariablesInstantiatorImpl singleton = null;

	/**
	 * Returns the shared instance, creating it on first use.
	 */
	public static VariablesInstantiator getInstance() {
		// Creation is unsynchronized, so concurrent first calls may each build an instance.
		if (singleton == null) {
			singleton = new VariablesInstantiatorImpl();
		}
		return singleton;
	}
	
	public String prepareSQLParameter(Object var, boolean isNumeric) {
		// The leading space keeps the call apart from preceding SQL text; the boolean is appended
		// as true or false.
		return new StringBuffer(" NOF_PrepareSQLParameter(")
				.append(instantiateDynamicValue(var))
				.append(", ").append(isNumeric).append(")").toString();
	}
			
	/**
	 * A Variable becomes a lookup in the page's collection of its type (Session, Application, the
	 * Request's Form, QueryString, ServerVariables, a cookie's value); an unmatched type yields
	 * the quoted literal 'unknownVar'. Anything else is cast to RecordsetField, so other objects
	 * throw ClassCastException.
	 */
	public String instantiateDynamicValue(Object var) {
		if (var instanceof Variable) {
			String varType = ((Variable)var).getType();
			String varName = ((Variable) var).getName();
			// A null type throws NullPointerException here, and the match is case-sensitive.
			if (varType.equals("Session"))
				return new StringBuffer("Session(\"").append(varName).append("\")").toString();
			else if (varType.equals("Form"))
				return new StringBuffer("Request.Form(\"").append(varName).append("\")").toString();				
			else if (varType.equals("URL"))
				return new StringBuffer("Request.QueryString(\"").append(varName).append("\")").toString();				
			else if (varType.equals("CGI"))
				return new StringBuffer("Request.ServerVariables(\"").append(varName).append("\")").toString();				
			else if (varType.equals("Cookie"))
				return new StringBuffer("(Request.Cookies(\"").append(varName).append("\") == null ? null : Request.Cookies(\"")
						.append(varName).append("\").Value)").toString();				
			else if (varType.equals("Server"))
				return new StringBuffer("Request.ServerVariables(\"").append(varName).append("\")").toString();				
			else if (varType.equals("Application"))
				return new StringBuffer("Application(\"").append(varName).append("\")").toString();				
			else 
				return "\'unknownVar\'";
		} else {
			// Field values are read through the recordset's getFieldValue call, keyed by the
			// field's publish name.
			RecordsetField rsField = (RecordsetField) var;
			return new StringBuffer().append(rsField.getRecordsetName())
					.append(".getFieldValue(\"")
					.append(rsField.getPublishName()).append("\")").toString();
		}
	}
}
