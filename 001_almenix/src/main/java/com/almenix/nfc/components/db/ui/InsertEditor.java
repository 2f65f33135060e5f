/*
 * Wraps a SchemaSelectorPanel for the edited element in a dialog. doEdit stores the element,
 * initialises the dialog and loads the panel, then shows it. OK calls the panel's
 * doDataUpdate(true) before disposing.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;

import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JComponent;

public class InsertEditor extends NFXJDialogEx {
	SchemaSelectorPanel schemaPanel;
	Object editedElement;
	public InsertEditor() {
		super("insertDlg");
	}
	public InsertEditor(ResourceBundle resources){
		super(resources);
	}
	/**
	 * Set the element first: the panel is built from getEditedElement during init. The result is
	 * always 1, and errors are reported while the dialog is still shown.
	 */
	public int doEdit(Object element) {
		setEditedElement(element);
		try {
			init();
			schemaPanel.doDataUpdate(false);
		} catch (Exception e) {
			new ExceptionHandlerImpl().handleException(e);
		}

		show();
		return 1;
	}
	protected JComponent getDialogContentPane() {
		if (schemaPanel == null){
			// If construction fails, the error is reported and null is returned. The next call
			// tries again because the field is still null.
			try {
				schemaPanel = new SchemaSelectorPanel(getResources(),getEditedElement());
			} catch (Exception e) {
				new ExceptionHandlerImpl().handleException(e);
			}
			
		}
		return schemaPanel;
	}
	protected void onOK(MouseEvent event){
		try {
			schemaPanel.doDataUpdate(true);
		} catch (Exception e) {
			new ExceptionHandlerImpl().handleException(e);
		}
		dispose();
	}
	protected void onCancel(MouseEvent event){
		dispose();
	}
	public void setEditedElement(Object editedElement){
		this.editedElement = editedElement;
	}
	public Object getEditedElement(){
		return editedElement;
	}
}
