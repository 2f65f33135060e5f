/*
 * Builds the SET list of an SQL UPDATE that sits inside a quoted script string. Each field becomes
 * its name, an equals sign and the form value expression, which is spliced in by closing the
 * string, concatenating and reopening it.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.components.db.aspnet.util.VariablesInstantiatorImpl;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.util.SQLSetExpressionWriter;

import java.util.ArrayList;

public class SQLSetExpWriterImpl implements SQLSetExpressionWriter{
	public void write(StringBuffer sb, ArrayList fields) {
		for (int i = 0; i < fields.size(); i++) {
			// Fields after the first are separated by a comma, and an empty list appends nothing.
			// For a field named price the text is: price =  " + <value expr> + ".
			if (i != 0) sb.append(", ");
			Field f = (Field) fields.get(i);
			String var = f.getName();
			sb.append(f.getName() + " =  \" + ");

			sb.append(VariablesInstantiatorImpl.getInstance().
		    		  prepareSQLParameter(new Variable(var, "Form"), f.isNumeric()));

			sb.append(" + \"");
		}
	}
}
