/*
 * Edits a working copy of the variables repository's list. The type combo sets selectedType,
 * typing a name enables Add, and Add appends a Variable unless an equal one already exists. Remove
 * deletes the selected entries. The variables list and variablesModel are kept index-aligned, with
 * each entry shown as "type.name", so removals can use list indices for both. doDataUpdate(false)
 * must run before adding or removing. onOK stores the list and writes the repository.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.metadata.VariablesRepository;
import com.almenix.nfc.components.db.util.Option;
import com.almenix.nfc.components.db.util.Options;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This panel is used within a dialog presented for editing defined variables.  The panel displays
 * the set of variables currently held by the variables repository.  Provision is made for adding
 * or removing variables of a selected type.
 * 
 * <p>The available variable types are read from the resource bundle given to the panel.</p>
 * 
 * @see VariablesRepository
 *
 */
public class VariablesPanel extends EditorJPanel implements ActionListener, DocumentListener, ListSelectionListener {

	private JTextField nameField = null;
	private DefaultListModel variablesModel = null;
	private JList variablesList = null;
	private JButton addButton;
	private JButton removeButton;

	/**
	 * True while type options are added, so actionPerformed ignores the action event fired when
	 * the first option auto-selects.
	 */
	private boolean loadingTypes = false;

	/**
	 * Null until doDataUpdate(false) loads it. Entry i always matches row i of variablesModel.
	 */
	private ArrayList variables = null;
	/**
	 * Taken from the selected Option's value. addVariable refuses to add while it is null or
	 * empty.
	 */
	private String selectedType = "";
	
	private PropertyResourceBundle settings;
	
	private ArrayList typeOptions = new ArrayList();
	
	public static final String VARIABLE_TYPES_LABELS = "Variable.types.labels";
	public static final String VARIABLE_TYPES_VALUES = "Variable.types.values";
	
/**
 * Create a new panel for editing the defined variables.
 * 	
 * @param settings resource bundle holding the labels and the variable type options
 */
	public VariablesPanel(ResourceBundle settings) {
		super(settings);
		// The cast requires a PropertyResourceBundle, and any other bundle type throws
		// ClassCastException here.
		this.settings = (PropertyResourceBundle)settings;
	    try {
			buildLayout();
		}
		catch ( Exception e ) {
			ExceptionHandlerImpl exhandler = new ExceptionHandlerImpl();
			exhandler .handleException(e);
		}
	}
	
	/**
	 * Compares with Variable.equals against every entry and stops at the first match.
	 */
	private boolean isDuplicate( Variable v ) {
		
		boolean exists = false;
		
		for ( int i = 0; i < variables.size(); i++ ) {
			if ( variables.get(i).equals(v)) {
				exists = true;
				break;
			}
		}
		
		return exists;
	}
	/**
	 * Mouse clicks reach this even on a disabled button, hence the enabled check. A type T and a
	 * name n are stored as Variable(n, T) and displayed as "T.n".
	 */
	void addVariable( ) {
		if ( !addButton.isEnabled()) return;
		if ( selectedType == null || selectedType.equals("")) return;
		
		String name = nameField.getText();
		String type = selectedType;
		Variable var = new Variable(name, type);
		if ( !isDuplicate(var) ) {  // action will be ignored if this is a duplicate
			variables.add(var);
			String tmp = "";
			if ( type.equals("")) {
				tmp = name;
			}else{
				tmp = selectedType + "." + name;
			}
			variablesModel.addElement(tmp);
		
			nameField.setText("");
			// Selecting row 0 also fires valueChanged, which keeps Remove enabled.
			variablesList.setSelectedIndex(0);  // force focus out of name field so it looks good
			removeButton.setEnabled(true);
			addButton.setEnabled(false);
		}
	}
	
	/**
	 * getSelectedIndices returns ascending indices, and each removal shifts later rows down by
	 * one, so the count removed so far is subtracted. For example, selected {1, 3} removes row 1,
	 * then row 3 - 1 = 2, which held the original row 3.
	 */
	void removeSelectedVariables( ) {
		if ( !removeButton.isEnabled() ) return;
		if ( ! variablesList.isSelectionEmpty()) {
			int indexes[] = variablesList.getSelectedIndices();
			variablesList.getSelectedValues();
			int removals = 0;
			for ( int i = 0; i < indexes.length; i++ ) {
				variables.remove(indexes[i] - removals);
				variablesModel.removeElementAt(indexes[i] - removals++);
				
			}
			// Once the list is empty Remove is disabled. Otherwise a row is reselected so Remove
			// stays usable.
			if ( variables.size() <= 0 ) {
				removeButton.setEnabled(false);
			}else{
				variablesList.setSelectedIndex(0);  // force focus out of name field so it looks good
			}
		}
	}
	
	/**
	 * While loadingTypes is set, a combo event matches neither branch and is ignored. Pressing
	 * Enter in the name field adds the variable the same way the Add button does.
	 */
	public void actionPerformed(ActionEvent e) {
		if ( !loadingTypes && e.getSource() instanceof JComboBox ) {
			Option opt = (Option)((JComboBox)e.getSource()).getSelectedItem();
			selectedType = opt.getValue();
			if ( selectedType != null ) {
				nameField.setEnabled(true);
			}
		}else if ( e.getSource() instanceof JTextField ) {
			addVariable();
		}
	}

	/**
	 * The repository is updated first and then written. An IOException is caught and reported here.
	 */
	public void onOK() {
		// setVariables runs before the write, so if the write fails the repository still holds the
		// edited list in memory.
		try{
			doDataUpdate(true);
			VariablesRepository.writeObject();
		}catch(IOException ex){
			ExceptionHandlerImpl exhandler = new ExceptionHandlerImpl();
			exhandler.handleException(ex);
		}		
	}
	
	public void onCancel() {
		
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
	 */
	public void valueChanged(ListSelectionEvent e) {
		// This only ever enables Remove, and removeSelectedVariables disables it when the list
		// empties.
		if ( ! variablesList.isSelectionEmpty() ) removeButton.setEnabled(true);
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
	 */
	public void insertUpdate(DocumentEvent e) {
		// Any inserted text enables Add, including whitespace.
		addButton.setEnabled(true);		
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
	 */
	public void removeUpdate(DocumentEvent e) {
		// Add is disabled only once the field is completely empty.
		if ( "".equals(nameField.getText())) addButton.setEnabled(false);
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
	 */
	public void changedUpdate(DocumentEvent e) {
		
	}
	/**
	 * typeComboBox is local and reachable only through its action events. setSelectedIndex(0) at
	 * the end throws when the bundle yields no type options, and the constructor catches and
	 * reports that.
	 */
	private void buildLayout() throws Exception {
		setLayout(null);
		JLabel typeLabel = new JLabel();
		typeLabel.setText(getLocalizedMessage("label.variableType"));
		typeLabel.setBounds(new Rectangle(19, 13, 93, 18));
		JComboBox typeComboBox = new JComboBox();
		typeOptions = Options.getOptions(this.settings,VARIABLE_TYPES_LABELS,VARIABLE_TYPES_VALUES);
		typeComboBox.setBounds(new Rectangle(113, 11, 261, 22));
		typeComboBox.addActionListener(this);
		loadingTypes = true;
		for ( int i=0; i<typeOptions.size(); i++ ) {
			typeComboBox.addItem(typeOptions.get(i));
		}
		loadingTypes = false;

		JLabel nameLabel = new JLabel();
		nameLabel.setText(getLocalizedMessage("label.variableName"));
		nameLabel.setBounds(new Rectangle(19, 45, 158, 19));
		nameField = new JTextField();
		nameField.setText("");
		nameField.setBounds(new Rectangle(19, 67, 250, 25));
		nameField.addActionListener(this);
		nameField.getDocument().addDocumentListener(this);
		
		JLabel fieldsLabel = new JLabel();
		fieldsLabel.setText(getLocalizedMessage("label.definedVariables"));
		fieldsLabel.setBounds(new Rectangle(19, 102, 160, 20));
		JScrollPane fieldsScrollPane = new JScrollPane();
		fieldsScrollPane.setBounds(new Rectangle(19, 125, 250, 120));

		variablesModel = new DefaultListModel();
		variablesList = new JList(variablesModel);
		variablesList.addListSelectionListener(this);
		fieldsScrollPane.getViewport().add(variablesList, null);
		addButton = new JButton();
		addButton.setBounds(new Rectangle(282, 67, 91, 25));
		addButton.setText(getLocalizedMessage("label.add"));
		addButton.addMouseListener(new VariablesAddMouseListener(this) );
		addButton.setEnabled(false);
		removeButton = new JButton();
		removeButton.setBounds(new Rectangle(282, 125, 91, 25));
		removeButton.setText(getLocalizedMessage("label.remove"));
		removeButton.addMouseListener(new VariablesRemoveMouseListener(this) );
		removeButton.setEnabled(false);
		
		add(typeComboBox, null);
		add(addButton, null);
		add(removeButton, null);
		add(fieldsLabel, null);
		add(nameLabel, null);
		add(fieldsScrollPane, null);
		add(typeLabel, null);
		add(nameField, null);
		typeComboBox.setSelectedIndex(0);  // fires an action event that picks up the default type

	}

	/**
	 * Loading appends to the model without clearing it, so it expects an empty list. The clone is
	 * shallow, so it shares Variable objects with the repository. Saving hands this working list
	 * to the repository.
	 */
	public void doDataUpdate(boolean save) {

		if ( !save ) {
			variables = (ArrayList)VariablesRepository.getVariables().clone();
			for ( int i=0; i<variables.size(); i++ ){
				Variable v = (Variable)variables.get(i);
				String tmp ="";
				if ( v.getType().equals("")) {
					tmp = v.getName();
				}else{
					tmp = v.getType() + "." + v.getName();
				}
				variablesModel.addElement(tmp);
			}
		}
		else {

			VariablesRepository.setVariables(variables);
		}
	}


}
