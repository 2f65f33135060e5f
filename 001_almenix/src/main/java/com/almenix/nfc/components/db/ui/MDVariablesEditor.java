/*
 * Tabbed dialog for a Connector with two tabs, a schema editor and a variables panel. Both tabs
 * receive the connector as their edited element. doEdit stores the connector, builds the tabs,
 * loads the data and then shows the dialog.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.Connector;

import java.util.ResourceBundle;

public class MDVariablesEditor extends TabbedDialog{
	Object editedElement;
	public MDVariablesEditor() {
		super("connectorDlg");
	}
	public MDVariablesEditor(ResourceBundle resources){
		super(resources);
	}
	public int doEdit(Connector connector) {
		setEditedElement(connector);
		try {
			init();
			doDataUpdate(false);
		} catch (Exception e) {
			new ExceptionHandlerImpl().handleException(e);
		}

		show();
		return 1;
	}
	/**
	 * Both panels are created from getEditedElement, so doEdit must set it first.
	 * SchemaEditorPanel later casts it to Connector. Tabs are added in this order before
	 * super.init() runs.
	 */
	protected void init() throws Exception {
		addPanel(new SchemaEditorPanel(getResources(),getEditedElement()),getLocalizedMessage("label.schemaEditor"));
		VariablesPanel variablesPanel = new VariablesPanel(getResources());
		variablesPanel.setEditedElement(getEditedElement());
		addPanel(variablesPanel,getLocalizedMessage("label.variableEditor"));
		super.init();
	}

	public void setEditedElement(Object editedElement){
		this.editedElement = editedElement;
	}
	public Object getEditedElement(){
		return editedElement;
	}
}
