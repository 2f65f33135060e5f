package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.components.db.RSObject;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.metadata.VariablesRepository;
import com.almenix.nfc.components.db.ui.AbstractConditionalsPanel;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.FieldsUtil;
import com.almenix.nfc.components.db.util.Option;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * The conditionals where panel for Recordset edit dialog.
 */
public class RecordsetWherePanel extends AbstractConditionalsPanel 
    implements FieldSelectionListener {

	// resource bundle name
	private static final String NAME = "recordsetWherePanel";

    // metadata - source catalog (external to this panel)
    private Catalog sourceCatalog;
    
	
    // operands list
	private ArrayList operandsList;
	
	// is there selected fields from more than one table, determines is value can be selected from the fields as well
	private boolean isSelectFromMultipleTables;
    

    
	/**
	 * Create the conditionals where panel for Recordset edit dialog.
	 */
	public RecordsetWherePanel(ResourceBundle resources, Catalog sourceCatalog) {
		super(resources, NAME);
        this.sourceCatalog = sourceCatalog;
        isSelectFromMultipleTables = false;
		init();
	}

	

	/**
     * Initialize and get operands list.
     * 
	 * @return an ArrayList representing operands list
	 */
	protected ArrayList getOperandsList() {
		if (operandsList == null) {
			operandsList = new ArrayList();
			// This is built lazily from the saved recordset fields. Later, valueChanged replaces
			// the contents, so it must not run before this list exists.
			ArrayList fields = initializeOperands((Field[]) getEditedRecordSet().getFieldsList().toArray(new Field[0])); 
			for (int i = 0; i < fields.size(); i++) {
				operandsList.add(new Option(fields.get(i)));
			}
		}
		return operandsList;
	} 

	
	/**
	 * Initialize and get values list. 
     * Consists of operands (if selects from the multiple tables) plus variables, separator.
	 *
	 * @return an ArrayList representing values list
	 */
	protected ArrayList getValuesList() {
        ArrayList values = new ArrayList();
        
        // Fields are offered as comparison values only when the select spans more than one table,
        // such as a join condition.
        if (isSelectFromMultipleTables) { 
		    // add operands if select from multiple tables
            ArrayList operands = getOperandsList();
    		for (int i = 0; i < operands.size(); i++) {
    			values.add(operands.get(i));
    		}
            values.add(VARIABLES_SEPARATOR);
		}
        else { 
		    // add none empty option is selected from only one table
			values.add(VARIABLES_NONE);
		}
        
        // now add variables
		ArrayList variables = VariablesRepository.getVariables();
		for (int i = 0; i < variables.size(); i++) { 
			values.add(new Option(variables.get(i)));
		}
        // add custom option 
		values.add(VARIABLES_CUSTOM);

		return values;
	}
	


    /**
     * Get operands for builder - are known only after recordset selection is known.
     * Operands here are fields extracted from tables used by the given recordset, 
     * using original metadata for field type detection.
     *
	 * @return an ArrayList representing operands list
     */
	private ArrayList initializeOperands(Field[] selection) {
		// detect how many and which tables are in the recordset select - iterate over the fields and find their tables
		Hashtable seenTables = new Hashtable();
        
		for (int i = 0; i < selection.length; i++) {
            Table table = selection[i].getTable();
            if (table != null) {
			    Table seenTable = (Table) seenTables.get(table.getName());
    			if (seenTable == null) {
    				seenTables.put(table.getName(), table);
    			}
            }
		}
		// This flag is set as a side effect, so the values list built afterwards depends on this
		// call having run first.
		isSelectFromMultipleTables = (seenTables.size() > 1);
        // fill operands using original table fields from source catalog 
        // - needed for operands to have properly detected type, taken from the source table fields
        
        ArrayList fields = new ArrayList();
		// Hashtable enumeration order is not defined. The final sort is what gives the operands a
		// stable display order.
		Enumeration e = seenTables.elements();
		while (e.hasMoreElements()) {
			Table table = (Table) e.nextElement(); 
            // Fields come from the source catalog rather than the selection, so every column of
            // each used table is offered, with the source types.
            Field[] fieldsArr = sourceCatalog.getFields(table.getName());
            for (int j = 0; j < fieldsArr.length; j++) {
                fields.add(fieldsArr[j]);
            }
		}
        
		return FieldsUtil.sortForDisplay(fields, sourceCatalog);
	}


    /**
     * Recalculate possible operands.
     *
     * @param evt  field selection event that caused the selection change
     */
    public void valueChanged(FieldSelectionEvent evt) {
        Field[] newSelection = evt.getNewSelection();
        boolean wasSelectFromMultipleTables = isSelectFromMultipleTables;
        ArrayList fields = initializeOperands(newSelection); // rebuild operands list
        // This assumes getOperandsList already created the list, since valueChanged does not
        // create it.
        operandsList.clear();
		for (int i = 0; i < fields.size(); i++) {
			operandsList.add(new Option(fields.get(i)));
		}
		
    	// load new operands list to UI
		loadOperandsList();
        
        // With a single table before and after, the values list holds no operands, so only the
        // operands list needs reloading.
        if (isSelectFromMultipleTables || wasSelectFromMultipleTables) {
            // operands provide values they have been changed -> rebuild values
            loadValuesList();
        }

        // as operands are changed - need to recheck buttons enabled state
        setSourceButtonsState();
    }
	
	
   /**
    * Get edited expression (condition).
    */
    protected Expression getEditedExpression() {
        return getEditedRecordSet().getExpression();
    }
    
    
    /**
     * Get edited recordset.
     */
    private RSObject getEditedRecordSet() {
        return (RSObject) getEditedElement();
    }
}
