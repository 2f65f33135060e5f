/*
 * Supplies choices to an expression builder. Operand options are the field names of the table last
 * reported through selectionChanged. Value options are the variables in VariablesRepository. Both
 * are returned as Hashtables whose keys are the choices and whose values are empty strings.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.metadata.VariablesRepository;
import com.almenix.nfc.components.db.util.CondOperandProvider;
import com.almenix.nfc.components.db.util.CondValuesProvider;
import com.almenix.nfc.components.db.util.TableSelectionListener;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.Hashtable;

public class SQLExpressionElementProviderImpl implements CondOperandProvider, CondValuesProvider, TableSelectionListener{
	Table table;
	boolean tableChanged = false;
	ArrayList fieldNames;
	/**
	 * The event source must be a Table. Setting tableChanged makes the next buildFieldOptions
	 * rebuild its cached names.
	 */
	public void selectionChanged(EventObject tableEvent){
		table = ((Table)tableEvent.getSource());
		tableChanged = true;
	}
	/**
	 * Rebuilds the name cache on first use or after a selection change. With no table selected,
	 * the result is empty. Names that repeat collapse into one key.
	 */
	Hashtable buildFieldOptions(){
		Hashtable options = new Hashtable();
		// rebuild the cached field names only after a table selection change
		if (tableChanged || fieldNames == null){
			fieldNames = new ArrayList();
			if (table != null){
				Field[] fields = table.getFields();
				for (int i=0; i<fields.length;i++ ){
					fieldNames.add(fields[i].getName());
				}
			}
			tableChanged = false;
		}
		if (fieldNames != null){
			for (int i=0; i< fieldNames.size(); i++){
				options.put((String) fieldNames.get(i), "");
			}
		} else
			return options;
		return options;
	}
	public Hashtable getValuesOptions() {
		Hashtable options = new Hashtable();
		ArrayList variables = VariablesRepository.getVariables();
		for (int i=0; i<variables.size();i++){
			Variable var = (Variable)variables.get(i);
			// The key is the name alone when the type is empty, otherwise type.name; for example,
			// type "req" and name "id" give "req.id".
			options.put(var.getType().equals("")?var.getName():var.getType()+"."+var.getName(), "");
		}
		return options;
	}
	public Hashtable getOperandOptions() {
		return buildFieldOptions();
	}
}
