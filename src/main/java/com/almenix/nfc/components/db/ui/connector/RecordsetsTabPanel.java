/*
 * Tab panel that edits a connector's list of recordsets on a working copy. The constructor clones
 * the connector's list, and a name typed in the text field is validated and then appended to both
 * the copy and the visible list model. Remove and edit act on the selected row; edit opens a
 * RecordsetEditor on a clone of the selected RSObject and keeps it only when the editor returns 0.
 * doDataUpdate fills the list model from the copy, and onOK synchronizes every recordset with the
 * dialog's schema catalog before writing the copy back to the connector. Document and selection
 * events drive which buttons are enabled.
 */
package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.Connector;
import com.almenix.nfc.components.db.RSObject;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.DBMetaData;
import com.almenix.nfc.components.db.util.Validator;
import com.almenix.nfx.ui.TabEditorJPanel;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The panel is the action, document and list selection listener for its own controls, so each
 * callback dispatches on the event source.
 */
public class RecordsetsTabPanel extends TabEditorJPanel implements ActionListener, DocumentListener, ListSelectionListener {
	private JLabel recordsetLabel = new JLabel();
	private JTextField rsNameTF = new JTextField();
	private JScrollPane lbScrollPane;
  /**
   * Shown by recordsetsLB and kept index-aligned with recordsets, so a selected index addresses
   * the same entry in both.
   */
  private DefaultListModel  model;
	private JList recordsetsLB;
	private JButton addBtn = new JButton();
	private JButton editBtn = new JButton();
	private JButton removeBtn = new JButton();

	/**
	 * Working copy of the connector's recordsets, holding RSObject elements; changes reach the
	 * connector only in onOK.
	 */
	private ArrayList recordsets;


	/**
	 * Constructor
	 */
	public RecordsetsTabPanel(ResourceBundle settings, Object editedElement) throws Exception {
		super(settings, editedElement);

		// init runs before the copy is taken, so the controls exist before any data; the list
		// itself is filled later by doDataUpdate.
		init();

		// ArrayList.clone is shallow: the list is new, but the RSObject elements are shared with
		// the connector until onEdit replaces one with its own clone.
		recordsets = (ArrayList)((Connector)getEditedElement()).getRecordsetsList().clone();
	}


	/*******************************************/
	/*           private methods               */
	/*******************************************/

	/**
	 * Init dialog.
	 */
	private void init() throws Exception {
		// With a null layout, every control is placed with absolute bounds computed below from
		// sizes read from the resource bundle.
		setLayout(null);

		// calculate some helpful constants used to lay out the components
		final int CONTROLS_HEIGHT = Integer.parseInt(getLocalizedMessage("controls.height"));
		final int TEXT_HEIGHT = Integer.parseInt(getLocalizedMessage("text.height"));
		final int BUTTON_WIDTH = Integer.parseInt(getLocalizedMessage("button.width"));
		final int VSPACE = 3;
		final int HSPACE = Integer.parseInt(getLocalizedMessage("horizontal.space"));
		final int RIGHT_MARGIN = Integer.parseInt(getLocalizedMessage("margin.right"));
		final int PANEL_WIDTH = Integer.parseInt(getLocalizedMessage("panel.width"));
		final int DIALOG_HEIGHT = Integer.parseInt(getLocalizedMessage("dialog.height"));

		final int FIRST_COLUMN_STARTX = Integer.parseInt(getLocalizedMessage("margin.left"));
		final int FIRST_ROW_STARTY = VSPACE;
		// The first column gets the panel width left after the left margin, the gap, the button
		// column and the right margin; e.g. a 400 panel with left 10, gap 5, button 80 and right
		// 10 gives 295.
		final int FIRST_COLUMN_WIDTH = PANEL_WIDTH - FIRST_COLUMN_STARTX - HSPACE - BUTTON_WIDTH - RIGHT_MARGIN;
		final int FIRST_ROW_HEIGHT = TEXT_HEIGHT;
		final int SECOND_COLUMN_STARTX = FIRST_COLUMN_STARTX + FIRST_COLUMN_WIDTH + HSPACE;
		final int SECOND_ROW_STARTY = FIRST_ROW_STARTY + FIRST_ROW_HEIGHT + VSPACE;
		final int THIRD_ROW_STARTY = SECOND_ROW_STARTY + CONTROLS_HEIGHT + VSPACE;
		// Equals SECOND_COLUMN_STARTX by construction, since both work out to PANEL_WIDTH -
		// BUTTON_WIDTH - RIGHT_MARGIN.
		final int THIRD_COLUMN_STARTX = PANEL_WIDTH - BUTTON_WIDTH - RIGHT_MARGIN;
		final int THIRD_ROW_HEIGHT = Integer.parseInt(getLocalizedMessage("connectorDlg.recordsetPanel.row.3.height"));

  // add first row
		recordsetLabel.setText(getLocalizedMessage("label.colon.recordsets"));
		recordsetLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, FIRST_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));

  // add second row
		rsNameTF.setBounds(new Rectangle(FIRST_COLUMN_STARTX, SECOND_ROW_STARTY, FIRST_COLUMN_WIDTH, CONTROLS_HEIGHT));
		// Document events toggle addBtn, and the action listener makes Enter in the field trigger
		// an add.
		rsNameTF.getDocument().addDocumentListener(this);
		rsNameTF.addActionListener(this);

		addBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX, SECOND_ROW_STARTY, BUTTON_WIDTH, CONTROLS_HEIGHT));
		addBtn.setHorizontalAlignment(SwingConstants.CENTER);
		addBtn.setText(getLocalizedMessage("label.add"));
		// Starts disabled; insertUpdate enables it once text is typed.
		addBtn.setEnabled(false);
		addBtn.addActionListener(this);

	// add third row
    model = new DefaultListModel();
		recordsetsLB = new JList(model);
		recordsetsLB.addListSelectionListener(this);
    // A left-button double click on a row opens the recordset editor, the same as the edit button.
    recordsetsLB.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        // Double-click detected
        if ((e.getButton() == MouseEvent.BUTTON1) && (e.getClickCount()==2))
          onEdit();
      }
    });
		// Single selection means getSelectedIndex is the only index that onEdit and onRemove need.
		recordsetsLB.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    lbScrollPane = new JScrollPane();
    lbScrollPane.setBounds(new Rectangle(FIRST_COLUMN_STARTX, THIRD_ROW_STARTY, FIRST_COLUMN_WIDTH, THIRD_ROW_HEIGHT));
    lbScrollPane.getViewport().add(recordsetsLB, null);

		// Edit and remove are stacked at the bottom of the list's row: remove ends flush with the
		// list's bottom edge, and edit sits one control height plus VSPACE above it.
		editBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX, THIRD_ROW_STARTY + THIRD_ROW_HEIGHT - 2 * CONTROLS_HEIGHT - VSPACE, BUTTON_WIDTH, CONTROLS_HEIGHT));
		editBtn.setHorizontalAlignment(SwingConstants.CENTER);
		editBtn.setText(getLocalizedMessage("label.button.edit"));
		editBtn.addActionListener(this);
		editBtn.setEnabled(false);

    removeBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX, THIRD_ROW_STARTY + THIRD_ROW_HEIGHT - CONTROLS_HEIGHT, BUTTON_WIDTH, CONTROLS_HEIGHT));
		removeBtn.setText(getLocalizedMessage("label.remove"));
		removeBtn.addActionListener(this);
		removeBtn.setEnabled(false);

  // add all these controls to panel
		add(recordsetLabel, null);
		add(lbScrollPane, null);
		add(rsNameTF, null);
		add(addBtn, null);
		add(removeBtn, null);
		add(editBtn, null);
	}


	/**
	 * Validates name for recordset.
	 */
	private boolean isValidName(String name) {
		// A non-zero code means the name failed the variable-name rules, and the same code selects
		// the message shown.
		int validateCode = Validator.validateVariableName(name);

		if (validateCode != 0) {	// not a valid name
			JOptionPane.showMessageDialog(
				null, Validator.getErrorString(validateCode),
				getLocalizedMessage("label.attention"),
				JOptionPane.WARNING_MESSAGE
			);
			return false;
		}

	// check if we already have recordset with such a name
		boolean isValid = true;
		// The duplicate check is case-sensitive (String.equals) against the working copy, and a
		// duplicate returns false without showing a dialog.
		for (int i = 0; i < recordsets.size(); i++) {
			if (((RSObject)recordsets.get(i)).getName().equals(name)) {
				isValid = false;
				break;
			}
		}

		return isValid;
	}


	/**
	 * Add recordset action.
	 */
	private void onAdd() {
		// Enter in the text field reaches here even when the field is empty, so the add button's
		// state acts as the gate.
		if (!addBtn.isEnabled()) {	// onEnter, adding is useles
			return;
		}

		String name = rsNameTF.getText();
		if (isValidName(name)) {
			// Appended at the same end of both the copy and the model, so their indices stay
			// aligned.
			recordsets.add(new RSObject(name));
      model.addElement(name);
			rsNameTF.setText("");
			// Selects the first row rather than the new one, which fires valueChanged when the
			// selection changes.
			recordsetsLB.setSelectedIndex(0);
			editBtn.setEnabled(true);
			removeBtn.setEnabled(true);
			addBtn.setEnabled(false);
		}
		else {	// bad name
			// Focus goes back to the field so the name can be corrected.
			rsNameTF.requestFocusInWindow();
		}
	}


	/**
	 * Remove recorset.
	 */
	private void onRemove() {
		int selIndex = recordsetsLB.getSelectedIndex();
		if (selIndex != -1) {
			int code = JOptionPane.showConfirmDialog(
				null, getLocalizedMessage("label.deleteItem"),
				getLocalizedMessage("label.attention"),
				JOptionPane.YES_NO_OPTION
			);
			// OK_OPTION and YES_OPTION share the value 0, so this accepts a Yes answer.
			if (code == JOptionPane.OK_OPTION) {
				// The same index is removed from both the copy and the model, which keeps them
				// aligned.
				recordsets.remove(selIndex);
        model.removeElementAt(selIndex);

				// When nothing is left, edit and remove are disabled; otherwise the first row is
				// selected so they stay usable.
				if (recordsets.size() <= 0) {
					removeBtn.setEnabled(false);
					editBtn.setEnabled(false);
				}
				else {
					recordsetsLB.setSelectedIndex(0);
				}
			}
		}
	}


	/**
	 * Action performed.
	 */
	public void actionPerformed(ActionEvent e) {
		// Enter in the name field comes here; onAdd itself checks whether adding is enabled.
		if (e.getSource() == rsNameTF) {
			onAdd();
		}
		else if (e.getSource() == addBtn && addBtn.isEnabled()) {
			onAdd();
		}
		else if (e.getSource() == removeBtn && removeBtn.isEnabled()) {
			onRemove();
		}
		else if (e.getSource() == editBtn && editBtn.isEnabled()) {
			onEdit();
		}
	}


	/**
	 * List selection changed.
	 */
	public void valueChanged(ListSelectionEvent e) {
		// Under single selection the array holds zero or one index, so both buttons end up enabled
		// or disabled together.
		int[] indices = recordsetsLB.getSelectedIndices();
		removeBtn.setEnabled(indices.length > 0);
		editBtn.setEnabled(indices.length == 1);
	}


	/**
	 * Insert update.
	 */
	public void insertUpdate(DocumentEvent e) {
		// Any insertion makes the field non-empty, so adding becomes possible.
		addBtn.setEnabled(true);
	}


	/**
	 * Remove updated.
	 */
	public void removeUpdate(DocumentEvent e) {
		// Adding is disabled only when a deletion empties the field; whitespace-only text leaves
		// it enabled and is left to validation.
		if ("".equals(rsNameTF.getText())) {
			addBtn.setEnabled(false);
		}
	}


	/**
	 * changedUpdate.
	 */
	public void changedUpdate(DocumentEvent e) {
	}


	/**
	 * Edit recordset.
	 */
	private void onEdit() {
    // Any exception from building the editor or editing is passed to ExceptionHandlerImpl rather
    // than propagating out of the event handler.
    try {
  		// The catalog and metadata come from properties stored on the owning tabbed dialog under
  		// these keys.
  		Catalog catalog = ((Catalog)getTabbedDialog().getProperty("SchemaCatalog"));
  		RecordsetEditor rse = new RecordsetEditor(((Connector)getEditedElement()), catalog, (DBMetaData)getTabbedDialog().getProperty("DBMetaData"));

  		if (!recordsetsLB.isSelectionEmpty()) {
  			int selIndex = recordsetsLB.getSelectedIndex();
  			if (selIndex != -1) {
  				// The editor works on a clone synchronized with the catalog, so a cancelled edit
  				// leaves the working copy untouched; a return value of 0 accepts the edit.
  				RSObject clone = (RSObject)((RSObject)recordsets.get(selIndex)).clone();
  				clone.synchronizeWithSchema(catalog);
  				if (rse.doEdit(clone) == 0) {
  					recordsets.set(selIndex, clone);
  				}
  			}
  		}
    } catch (Exception e) {
      (new ExceptionHandlerImpl()).handleException(e);
    }
	}


	/*******************************************/
	/*            interface methods            */
	/*******************************************/

	/**
	 * doDataUpdated
	 */
	public void doDataUpdate(boolean fromDialog) {
		// The model is filled from the working copy only when the update does not come from the
		// dialog, and each call appends names without clearing the model first.
		if (!fromDialog) {
			for (int i = 0; i < recordsets.size(); i++) {
				model.addElement(((RSObject)recordsets.get(i)).getName());
			}
		}
	}


	/**
	 * onOK
	 */
	public boolean onOK() {
		for (int i = 0; i < recordsets.size(); i++) {
			// Every recordset is synchronized with the current catalog before the copy is handed
			// back to the connector.
			Catalog catalog = ((Catalog)getTabbedDialog().getProperty("SchemaCatalog"));
			((RSObject)recordsets.get(i)).synchronizeWithSchema(catalog);
		}
		((Connector)getEditedElement()).setRecordsetsList(recordsets);
		return true;
	}


	/**
	 * Is completed
	 */
	public boolean isCompleted() {
		// The tab counts as completed only once at least one recordset exists.
		return (recordsets != null && recordsets.size() > 0);
	}

}
