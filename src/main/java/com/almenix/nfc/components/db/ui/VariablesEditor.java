package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.components.db.ComponentSettings;
import com.almenix.nfx.ui.EditorJDialog;

import javax.swing.JComponent;

/**
 * The VariablesEditor class provides a dialog GUI component that helps
 * edit the Variable objects stored in the VariablesRepository.
 * It uses the VariablesPanel GUI component.
 *
 */
public class VariablesEditor extends EditorJDialog {
	private VariablesPanel vPanel;
		
	/**
	 * Modal dialog configured from the "variablesEditor" resources.
	 */
	public VariablesEditor() {
		super("variablesEditor",ComponentSettings.getResources("variablesEditor"),true);
	}
	
	/**
	 * Lazily creates the VariablesPanel used as the dialog content.
	 * @see com.almenix.nfx.ui.EditorJDialog#getDialogContentPane()
	 */
	protected JComponent getDialogContentPane()
			{
		if (vPanel == null)
		{
			vPanel = new VariablesPanel(getResources());
		}
		return vPanel;
			}

	/**
	 * 
	 * @see com.almenix.nfx.ui.EditorJDialog#doDataUpdate(boolean)
	 */
	public void doDataUpdate(boolean fromDialog)
			{		
		// vPanel is created only in getDialogContentPane, so this relies on the content pane
		// having been built first.
		vPanel.doDataUpdate(fromDialog);
			}

	/**
	 * The panel commits to the repository before the dialog's own OK handling runs.
	 */
	public boolean onOK() {
		vPanel.onOK();
		return super.onOK();
	}
	
	public boolean onCancel() {
		vPanel.onCancel();
		return super.onCancel();
	}

}
