/*
 * Appends a script that refreshes the parameter collection of NOF_DB_CONN and then assigns each
 * field, in list order, to the parameter at the same zero-based index. Each value is built by the
 * shared ASP.NET variable instantiator from the form variable named after the field.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.components.db.aspnet.util.VariablesInstantiatorImpl;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.util.SQLParametersWriter;

import java.util.ArrayList;

public class SQLParametersWriterImpl implements SQLParametersWriter {
	public void write(StringBuffer sb, ArrayList parameters) {
		// do it this way so that it is easy to change variable
		// name in one place
		String nameCollection = "NOF_DB_CONN";

		sb.append(nameCollection + ".Parameters.Refresh();");

		// An empty list still emits the Refresh call. For example, fields a and b yield
		// Parameters(0) = <a value>; followed by Parameters(1) = <b value>;.
		for (int i = 0; i < parameters.size(); i++) {
			Field f = (Field) parameters.get(i);
			String var = f.getName();

			sb.append(nameCollection
					+ ".Parameters(" + i + ") = ");

			sb.append(VariablesInstantiatorImpl.getInstance().
		    		  prepareSQLParameter(new Variable(var, "Form"), f.isNumeric()));

			sb.append(";");
		}
	}
}
