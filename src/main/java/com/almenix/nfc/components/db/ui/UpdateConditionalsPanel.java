package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.components.db.Connector;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.metadata.VariablesRepository;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.Option;

import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * The UpdateConditionalsPanel class provides a graphical 
 * component that edits the conditions of an Update query.
 *
 */
public class UpdateConditionalsPanel extends AbstractConditionalsPanel implements TableSelectionListener {

	private static final String NAME = "deleteConditionalsPanel";

	private ArrayList operandFields;
	private ArrayList values;
	private Table table;

	/**
	 * Reuses the resource name held in NAME; useLabel is cleared before init builds the panel.
	 */
	public UpdateConditionalsPanel(ResourceBundle resources) {
		super(resources,NAME);
		useLabel = false;
		init();
	}

	/**
	 * A protected constructor for subclasses that use their own resource name.
	 * @param resources
	 * @param panelResName
	 */
	protected UpdateConditionalsPanel(ResourceBundle resources, String panelResName) {
		super(resources, panelResName);
	}

	/**
	 * Builds the list of operand options from the fields of the selected table.
	 */
	protected ArrayList getOperandsList() {
		// Cached until selectionChanged resets it to null; with no table selected the list stays
		// empty.
		if(operandFields == null) {
			operandFields = new ArrayList();
			if(table != null)
			{
				Field[] fields = table.getFields();
				for (int i = 0; i < fields.length; i++)
				{
					operandFields.add(new Option(fields[i]));
				}
			}
		}
		return operandFields;
	}

	/**
	 * 
	 * @see com.almenix.nfc.components.db.ui.AbstractConditionalsPanel#getValuesList()
	 */
	protected ArrayList getValuesList() {
		// Rebuilt on every call so it reflects the current repository, framed by the none and
		// custom entries.
		values = new ArrayList();
		values.add(VARIABLES_NONE);
		ArrayList variables = VariablesRepository.getVariables();
		for (int i = 0; i < variables.size(); i++) {
			values.add(new Option((Variable)variables.get(i)));
		}
		values.add(VARIABLES_CUSTOM);
		return values;
	}
	/**
	 * @return Returns the conditional.
	 */
	protected Expression getEditedExpression() {
		return (Expression)getEditedElement();
	}

	/**
	 * Drops the cached operands before reloading, otherwise the fields of the previous table would
	 * stay.
	 */
	public void selectionChanged(TableSelectionEvent e) {
		table = e.getTable();
		operandFields = null;
		loadOperandsList();
		setSourceButtonsState();
	}
	
	protected void synchronizeWithSchema() {
 		getEditedExpression().synchronizeWithSchema(Connector.getActiveConnector().getCatalog());
 	}
}
