/*
 * Lets the user browse and extend the table and field metadata of a connector's catalog.
 * doDataUpdate(false) fills an editable combo with the catalog's tables sorted by name. Choosing a
 * table loads its sorted fields into the list, and typing a name that is not in the combo creates
 * a new table. Fields are added from the text field and removed by list selection, with
 * definedFieldNames kept parallel to the list model. onOK writes MetaData out.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.Connector;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.MetaData;
import com.almenix.nfc.components.db.metadata.Table;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SchemaEditorPanel extends EditorJPanel implements ActionListener, DocumentListener {
	private JLabel fieldNameLabel = new JLabel();
	private JTextField fieldNameField = new JTextField();
	private JLabel definedFieldsLabel = new JLabel();
	private JButton addButton = new JButton();
	private JButton removeButton = new JButton();
	private JScrollPane fieldsScrollPane = new JScrollPane();
	private DefaultListModel fieldListModel = new DefaultListModel();
	private JList fieldList = new JList(fieldListModel);
	/**
	 * Holds the same names in the same order as fieldListModel; removeSelectedFields removes from
	 * both by the same index.
	 */
	private ArrayList definedFieldNames;
	private JLabel tableNameLabel = new JLabel();
	private JComboBox tableComboBox = null;
	private DefaultComboBoxModel tableComboModel = new DefaultComboBoxModel();
	private Catalog catalog;
	private Table activeTable;
	private ArrayList selectedFields;
	private boolean loadingTables = false;
	/**
	 * True while tables are being added, so the action events the combo fires for addItem do not
	 * reach the selection logic.
	 */
	private boolean ignoreComboEvents = false;
	public SchemaEditorPanel(ResourceBundle resources,Object element) throws Exception {
		super(resources);
		setEditedElement(element);
		definedFieldNames = new ArrayList();
		buildLayout();
	}
	protected Table getActiveTable(){
		return activeTable;
	}
	protected Catalog getCatalog(){
		// Fetched on first use from the edited element's data source, so the element must be a
		// Connector; cached afterwards.
		if (catalog == null)
			catalog = MetaData.getCatalog(((Connector)editedElement).getDataSource());
		return catalog;
	}
	protected ArrayList getFieldsSelection(){
		if (selectedFields == null)
			selectedFields = new ArrayList();
		return selectedFields;
	}

	/**
	 * Uses absolute positioning: with a null layout every component needs its own bounds.
	 */
	private void buildLayout() throws Exception {
		this.setLayout(null);
		tableNameLabel.setText(getLocalizedMessage("label.tableName"));
		tableNameLabel.setBounds(new Rectangle(19, 13, 93, 18));
		getTableComboBox().setBounds(new Rectangle(113, 11, 261, 22));
		fieldNameLabel.setText(getLocalizedMessage("label.fieldName"));
		fieldNameLabel.setBounds(new Rectangle(19, 45, 158, 19));
		fieldNameField.setText("");
		fieldNameField.setBounds(new Rectangle(19, 67, 250, 25));
		fieldNameField.addActionListener(this);
		fieldNameField.getDocument().addDocumentListener(this);
		// Stays disabled until a table is selected in actionPerformed.
		fieldNameField.setEnabled(false);
		definedFieldsLabel.setText(getLocalizedMessage("label.definedFields"));
		definedFieldsLabel.setBounds(new Rectangle(19, 102, 160, 20));
		fieldsScrollPane.setBounds(new Rectangle(19, 125, 250, 120));
		fieldsScrollPane.getViewport().add(fieldList, null);
		this.add(tableNameLabel, null);
		this.add(getTableComboBox(), null);
		this.add(fieldNameLabel, null);
		this.add(fieldNameField, null);
		this.add(definedFieldsLabel, null);
		this.add(fieldsScrollPane, null);
		addButton.setBounds(new Rectangle(282, 67, 91, 25));
		addButton.setText(getLocalizedMessage("label.add"));
		addButton.addMouseListener(new SchemaEditorEditMouseListener(this));
		addButton.setEnabled(false);
		removeButton.setBounds(new Rectangle(282, 125, 91, 25));
		removeButton.setText(getLocalizedMessage("label.remove"));
		removeButton.addMouseListener(new SchemaEditorMouseListener(this));
		removeButton.setEnabled(false);
		this.add(removeButton, null);
		this.add(addButton, null);
	}
	/**
	 * Only the load direction (false) does anything here. The combo is not cleared first, so each
	 * call appends the tables again.
	 */
	public void doDataUpdate(boolean target){
		if (!target){
			loadingTables = true;
			Table[] tables = getCatalog().getTables();
			// bubble sort the tables by name
			if (tables.length > 1){
				// swapped is true when a pass made no swap, and passes repeat until that holds.
				// Example: C,A,B becomes A,C,B and then A,B,C in the first pass, which swapped, so
				// a second pass finds nothing and ends.
				boolean swapped = false;
				while (!swapped){
					swapped = true;
					for (int i=0;i <= tables.length-2; i++){
						if (tables[i].getName().compareTo(tables[i+1].getName()) > 0){
							Table aux = tables[i];
							tables[i] = tables[i+1];
							tables[i+1] = aux;
							swapped = false;
						}
					}
				}
			}
			ignoreComboEvents = true;
			JComboBox box = getTableComboBox();
			for (int i=0; i< tables.length; i++){
				box.addItem(tables[i].getName());
			}
			ignoreComboEvents = false;
			// Runs after events are re-enabled, so the selection reaches actionPerformed and
			// activates the first table, loading its fields.
			if (box.getItemCount() > 0)
				box.setSelectedIndex(0);
			loadingTables = false;
		}
	}	
	private JComboBox getTableComboBox(){
		if (tableComboBox == null){
			tableComboBox = new JComboBox(tableComboModel);
			tableComboBox.setEditable(true);
			tableComboBox.addActionListener(this);
		}
		return tableComboBox;
	}
	/**
	 * Accepts one or more characters without a comma that are not already defined. For example
	 * "id" passes, while "a,b", "" and a duplicate fail.
	 */
	boolean isValidFieldName(String nm){
		return (
				nm != null && nm.matches("[^,]+")
				&&
				!definedFieldNames.contains(nm)
		);
	}
	/**
	 * Both the table combo and the field-name text field (on Enter) send their events here.
	 */
	public void actionPerformed (ActionEvent e){
		if (!ignoreComboEvents && e.getSource() instanceof JComboBox ){
			JComboBox combo = (JComboBox)e.getSource();
			// An editable combo reports -1 when the typed text matches no item.
			int idx = combo.getSelectedIndex();
			String tableName = (String)combo.getSelectedItem();
			// Cleared before the name is checked, so an empty name leaves an empty list and
			// disabled controls.
			definedFieldNames.clear();
			fieldListModel.removeAllElements();
			if (tableName != null && !tableName.equals("")){
				// a name typed into the editable combo creates a new table
				if (idx == -1){
					combo.addItem(tableName);
					Table newTable = new Table(tableName);
					getCatalog().addTable(newTable);
					activeTable = newTable;
				} else
					activeTable = getCatalog().getTable(tableName);
				loadFields();
				fieldNameField.setEnabled(true);
			} else {
				addButton.setEnabled(false);
				removeButton.setEnabled(false);
				fieldNameField.setEnabled(false);
			}
		} else if (e.getSource() instanceof JTextField){
			addField();
		}
	}
	/**
	 * Fills the list and definedFieldNames in name order. Selecting index 0 does nothing on an
	 * empty list.
	 */
	void loadFields(){
		if (activeTable != null){
			Field[] fields = activeTable.getFields();
			if (fields.length <= 0){
				removeButton.setEnabled(false);
			} else
				removeButton.setEnabled(true);
			// bubble sort the fields by name
			if (fields.length > 1){
				boolean swapped = false;
				while (!swapped){
				swapped = true;
					for (int i=0;i <= fields.length-2; i++){
						if (fields[i].getName().compareTo(fields[i+1].getName()) > 0){
							Field aux = fields[i];
							fields[i] = fields[i+1];
							fields[i+1] = aux;
							swapped = false;
						}
					}	
				}	
			}
			for (int i=0;i< fields.length; i++){
				definedFieldNames.add(fields[i].getName());
				fieldListModel.addElement(fields[i].getName());
			}
			fieldList.setSelectedIndex(0);
		}
	}
	/**
	 * Appends to the list, the name list and the active table together. New fields go at the end,
	 * so the list is only re-sorted when the table is loaded again.
	 */
	void addField(){
		String fieldName = fieldNameField.getText();
		if (activeTable != null && isValidFieldName(fieldName)){
			definedFieldNames.add(fieldName);
			fieldListModel.addElement(fieldName);
			fieldNameField.setText("");
			activeTable.addField(new Field(fieldName,""));
			removeButton.setEnabled(true);
			addButton.setEnabled(false);
			fieldList.setSelectedIndex(0);
		}
	}
	void removeSelectedFields(){
		if (activeTable != null && !fieldList.isSelectionEmpty()){
			int[] idx = fieldList.getSelectedIndices();
			Object[] fieldNames =fieldList.getSelectedValues();
			// indices shift down by one after each removal
			int removed=0;
			for (int i=0; i<idx.length; i++){
				definedFieldNames.remove(idx[i]-removed);
				fieldListModel.removeElementAt(idx[i]-removed);
				activeTable.removeField((String)fieldNames[i]);
				removed++;
			}
		}
		// Also runs when nothing was selected: the remove button is disabled only once no field
		// names remain.
		if (definedFieldNames.size() <= 0)
			removeButton.setEnabled(false);
		else
			fieldList.setSelectedIndex(0);
	}
	public void onOK(){
		try {
			// Metadata is written before the update; here doDataUpdate(true) has no effect. An
			// IOException is reported.
			MetaData.writeObject();
			doDataUpdate(true);
		} catch (IOException e) {
			new ExceptionHandlerImpl().handleException(e);
		}
	}
	public void onCancel(){
		
	}
	/**
	 * Any insertion enables the add button. The name is validated only in addField.
	 */
	public void insertUpdate(DocumentEvent e){
		addButton.setEnabled(true);
	}
	public void removeUpdate(DocumentEvent e){
		if ("".equals(fieldNameField.getText()))
			addButton.setEnabled(false);
	}
	public void changedUpdate(DocumentEvent e){
		
	}
}
