/*
 * Edits the condition expression of a conditional clause in a dialog. doEdit stores the element
 * and calls init, which reaches getDialogContentPane to build the expression builder panel; the
 * panel is then loaded from the element and the dialog shown. The element is cast to both
 * ConditionalClause and TagSupport, so it must be both. OK writes the variables repository, then
 * calls the panel's doDataUpdate(true); Cancel only disposes.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.ConditionalClause;
import com.almenix.nfc.components.db.metadata.VariablesRepository;
import com.almenix.nfc.components.db.util.CondOperandProvider;
import com.almenix.nfc.components.db.util.CondValuesProvider;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.RSProvider;

import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JComponent;

public class ExpressionEditor extends NFXJDialogEx {
	ExpressionBuilderPanel builderPanel;
	Object editedElement;
	public ExpressionEditor() {
		super("condExpressionDlg");
	}
	public ExpressionEditor(ResourceBundle resources){
		super(resources);
	}
	/**
	 * The element must be set before init, because getDialogContentPane reads it. Errors from init
	 * or from loading the panel go to the exception handler, and the dialog is still shown. The
	 * result is 1 whichever button closes the dialog.
	 */
	public int doEdit(Object element) {
		setEditedElement(element);
		try {
			init();
			builderPanel.doDataUpdate(false);
		} catch (Exception e) {
			new ExceptionHandlerImpl().handleException(e);
		}

		show();
		return 1;
	}
	/**
	 * Builds the panel on the first call only; later calls return the same panel.
	 */
	protected JComponent getDialogContentPane() {
		if (builderPanel == null){
			builderPanel = new ExpressionBuilderPanel(getResources(),true);
			Expression expression =((ConditionalClause)editedElement).getExpression();
			// One provider object serves as both the values provider and the operand provider, so
			// it must implement both interfaces.
			CondExpressionElementProviderImpl elementProvider = new CondExpressionElementProviderImpl(new RSProvider((TagSupport)editedElement));
			builderPanel.setValuesProvider((CondValuesProvider)elementProvider);
			builderPanel.setOperandProvider((CondOperandProvider)elementProvider);
			builderPanel.setEditedElement(expression);
		}
		return builderPanel;
	}
	protected void onOK(MouseEvent event){
		try {
			// An exception here skips the panel update, but dispose still runs.
			VariablesRepository.writeObject();
			builderPanel.doDataUpdate(true);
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
