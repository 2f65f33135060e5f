/*
 * Modal dialog that edits the name of a Table belonging to the given Catalog. doDataUpdate copies
 * the name in either direction between the text field and the edited element. The document
 * listener keeps the OK button in step with the field's text. Pressing Enter in the field, or OK,
 * runs onOK. onOK first checks the name's syntax with Validator, then rejects any name already
 * held by a table in the catalog, and only then writes the name back, disposes the dialog and sets
 * returnCode to 0.
 */
package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.components.db.ComponentSettings;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.util.Validator;
import com.almenix.nfx.ui.EditorJDialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

@SuppressWarnings("serial")
public class TableEditor extends EditorJDialog
							implements DocumentListener, ActionListener {

	/**
	 * Shared by the content pane, both listeners, validation and the duplicate check, so all of
	 * them read the same current text.
	 */
	private JTextField nameTF = new JTextField();
	private Catalog catalog;
	
	public TableEditor(Catalog catalog) {
		super("tableEditorDlg", ComponentSettings.getResources("tableEditorDlg"));
		setLocationRelativeTo(getParent());
		setModal(true);		
		this.catalog = catalog;
	}
	
	@Override
	protected JComponent getDialogContentPane() {
		JPanel panel = new JPanel();
		panel.setLayout(null);
		JLabel nameLabel   = new JLabel(getLocalizedMessage("label.colon.name"));
	    nameLabel.setBounds(new Rectangle(10, 18, 43, 24));
	    nameTF.setText("");
	    nameTF.setBounds(new Rectangle(57, 19, 222, 23));
	    // Enter in the field fires actionPerformed, which routes straight to onOK.
	    nameTF.addActionListener(this);
	    nameTF.getDocument().addDocumentListener(this);
	    panel.add(nameLabel, null);
	    panel.add(nameTF, null);
		
		return panel;
	}

	@Override
	public void doDataUpdate(boolean fromDialog) {
		if (fromDialog) {
			((Table)getEditedElement()).setName(nameTF.getText());
		} else {
			String name = ((Table)getEditedElement()).getName();
			nameTF.setText(name);
			// OK starts enabled only when the element already has a non-null, non-empty name; a
			// new table whose name is null opens with OK disabled.
			getOKButton().setEnabled(name!=null && !name.equals(""));
		}
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == nameTF) {
			// Enter runs the same validation and commit path as the OK button, and the event is
			// still passed on to the superclass afterwards.
			onOK();
		}
		super.actionPerformed(e);
	}

	public void insertUpdate(DocumentEvent e) {
		// Any insertion enables OK, even a single space; the name is only checked for validity
		// later, in isInputValid.
		getOKButton().setEnabled(true);
	}

	public void removeUpdate(DocumentEvent e) {
		// OK is disabled only when a deletion leaves the field completely empty; deleting some
		// characters keeps it enabled.
		if ("".equals(nameTF.getText())) {
			getOKButton().setEnabled(false);
		}
	}

	public void changedUpdate(DocumentEvent e) {
	}
	
	protected boolean isInputValid () {
		String name = nameTF.getText();
		int validateCode = Validator.validateDBObjectName(name);
		
		// Validator signals success with 0 and uses any other code to look up the warning text
		// shown.
		if (validateCode != 0) {
			String message = Validator.getErrorString(validateCode);
			JOptionPane.showMessageDialog(
								null, message, getLocalizedMessage("label.attention"),
								JOptionPane.WARNING_MESSAGE);
			return false;
		}
		
		return true;
	}
	
	@Override
	protected boolean onOK () {
		if (isInputValid()) {
			// Runs only after the syntax check passes. It is an exact, case-sensitive match
			// against every name that catalog.getTables() returns.
			if (isDuplicateName()) {
				JOptionPane.showMessageDialog(
            			null, getLocalizedMessage("label.duplicateTable"),
            			getLocalizedMessage("label.attention"),
            			JOptionPane.WARNING_MESSAGE);
				return false;
			} else {
	            // The name is written into the element before the dialog is disposed, so callers
	            // that check returnCode 0 find the new name already set.
	            doDataUpdate(true);
	            dispose();
	            this.returnCode = 0;
	            return true;
			}
		} else {
			return false;
		}
	}
	
	private boolean isDuplicateName () {
		Table table = (Table)getEditedElement();
		Table tables[] = catalog.getTables();
		boolean isDuplicate = false;
		String newName = nameTF.getText();
		for (int i=0; i< tables.length; i++) {
			if (newName.equals(tables[i].getName())) {
				isDuplicate = true;
				break;
			}
		}
		return isDuplicate;
	}
}
