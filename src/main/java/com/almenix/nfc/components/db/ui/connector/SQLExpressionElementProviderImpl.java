/*
 * Supplies option tables for a condition editor. Operand options are the names of the given
 * fields, and value options are the repository's variables, each qualified by its type when the
 * type is non-empty. Both come back as Hashtables whose keys are the options and whose values are
 * empty strings.
 */
package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.metadata.VariablesRepository;
import com.almenix.nfc.components.db.util.CondOperandProvider;
import com.almenix.nfc.components.db.util.CondValuesProvider;

import java.util.ArrayList;
import java.util.Hashtable;

public class SQLExpressionElementProviderImpl implements CondOperandProvider, CondValuesProvider {
	private ArrayList fields;


	/**
	 * Constructor
	 */
	public SQLExpressionElementProviderImpl(ArrayList fields) {
		this.fields = fields;
	}


	/*******************************************/
	/*               private                   */
	/*******************************************/

	/**
	 * Get options.
	 */
	private Hashtable getOptions() {
		Hashtable options = new Hashtable();
		// A null field list yields an empty table.
		if (fields != null) {
			for (int j = 0; j < fields.size(); j++) {
				// Only the keys matter, so duplicate field names collapse into one entry.
				options.put(((Field)fields.get(j)).getName(), "");
			}
		}

		return options;
	}


	/*******************************************/
	/*             public interface            */
	/*******************************************/

	/**
	 * Get values options
	 */
	public Hashtable getValuesOptions() {
		Hashtable options = new Hashtable();

		ArrayList variables = VariablesRepository.getVariables();
		for (int i = 0; i < variables.size(); i++) {
			Variable var = (Variable)variables.get(i);
			// E.g. a variable named id with type row becomes row.id, while one with an empty type
			// stays id.
			String value = var.getType().equals("") ? var.getName() : (var.getType() + "." + var.getName());
			options.put(value, "");
		}

		return options;
	}


	/**
	 * Get operand options
	 */
	public Hashtable getOperandOptions() {
		return getOptions();
	}
}
