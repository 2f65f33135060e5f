package com.almenix.nfx.ui;

import com.almenix.nfx.util.ComponentExceptionHandler;

import java.util.ResourceBundle;

/**
 * An NFXJDialogEx that edits one element: doEdit loads it into the dialog, shows the dialog
 * (blocking until it is closed) and returns the return code (0 when OK was accepted).
 */
public abstract class EditorJDialog extends NFXJDialogEx {
	Object editedElement;

	public EditorJDialog(String dialogKey, ResourceBundle resources) {
		super(dialogKey, resources);
	}

	/**
	 * The two-argument constructor already makes a modeless dialog; setModal then overrides that.
	 */
	public EditorJDialog(String dialogKey, ResourceBundle resources, boolean modal) {
		super(dialogKey, resources);
		setModal(modal);
	}

	public void setEditedElement(Object editedElement) {
		this.editedElement = editedElement;
	}

	public Object getEditedElement() {
		return editedElement;
	}

	/**
	 * Errors from init or loading are reported and the dialog still opens.
	 */
	public int doEdit(Object editedElement) {
		setEditedElement(editedElement);
		// Preset to 1 so that closing the dialog any way but OK reports 1.
		returnCode = 1;
		try {
			init();
			doDataUpdate(false);
		} catch (Exception e) {
			new ComponentExceptionHandler(null).handleException(e);
		}
		// Blocks in the NFX message loop until the dialog is disposed, so returnCode is final when
		// read.
		show();
		return returnCode;
	}

	protected abstract void doDataUpdate(boolean fromDialog);
}
