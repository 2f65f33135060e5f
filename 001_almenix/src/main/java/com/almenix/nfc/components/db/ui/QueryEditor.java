/*
 * Edits a Query in two tabs: a schema selector and a where-clause expression builder. A
 * SQLExpressionElementProviderImpl links them. It listens for table selections on the schema panel
 * and feeds the selected table's field names as operands, and the repository variables as values,
 * to the expression panel.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.Query;
import com.almenix.nfc.components.db.util.CondOperandProvider;
import com.almenix.nfc.components.db.util.CondValuesProvider;

import java.util.ResourceBundle;

public class QueryEditor extends TabbedDialog {
	Object editedElement;
	SQLExpressionElementProviderImpl elementProvider;
	public QueryEditor() {
		super("queryDlg");
	}
	public QueryEditor(ResourceBundle resources){
		super(resources);
	}
	/**
	 * Always returns 1. Errors from init or loading are reported, and the dialog is still shown.
	 */
	public int doEdit(Query query) {
		setEditedElement(query);
		try {
			init();
			doDataUpdate(false);
		} catch (Exception e) {
			new ExceptionHandlerImpl().handleException(e);
		}

		show();
		return 1;
	}
	protected void init() throws Exception {
    	// A new provider is made on each init, so its field-name cache starts empty.
    	elementProvider = new SQLExpressionElementProviderImpl();
		SchemaSelectorPanel schemaPanel = new SchemaSelectorPanel(getResources(),getEditedElement());
		schemaPanel.setEditedElement(getEditedElement());
		addPanel(schemaPanel,getLocalizedMessage("label.schemaSelector"));
		ExpressionBuilderPanel exprPanel = new ExpressionBuilderPanel(getResources(),false);
		exprPanel.setValuesProvider((CondValuesProvider)elementProvider);
		exprPanel.setOperandProvider((CondOperandProvider)elementProvider);
		exprPanel.setEditedElement(((Query)getEditedElement()).getExpression());
		addPanel(exprPanel,getLocalizedMessage("label.whereClause"));
		addChangeListener(exprPanel);
		// Registered last. Until a selection event arrives, the provider's table is null and it
		// offers no operand fields.
		schemaPanel.addTableSelectionListener(elementProvider);
		super.init();
	}
	
	public void setEditedElement(Object editedElement){
		this.editedElement = editedElement;
	}
	public Object getEditedElement(){
		return editedElement;
	}
    
}
