/*
 * Lets the user pick a table from the query's catalog and choose fields of that table from a
 * multi-select list. doDataUpdate(false) fills the table combo in sorted order and selects the
 * query's table. Selecting a table runs actionPerformed, which resolves the table, reloads the
 * field list through loadFields and notifies TableSelectionListeners. The loadingTables flag makes
 * loadFields preselect the query's saved fields only during that first load. doDataUpdate(true)
 * writes the table name and the selected field names back to the Query.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.Query;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.MetaData;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.util.TableSelectionListener;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * A panel for selecting a table and the fields of that table to be used within a SQL query.
 * @see EditorJPanel
 */
public class SchemaSelectorPanel extends EditorJPanel implements ActionListener {

	/**
	 * Holds TableSelectionListener objects, each called on every table change.
	 */
	Vector listeners = new Vector();
	JLabel headerLabel = new JLabel();
	JTextField nameField = new JTextField();
	JLabel fieldsLabel = new JLabel();
	JButton actionButton = new JButton();
	JButton secondaryButton = new JButton();
	JScrollPane fieldsScrollPane = new JScrollPane();
	DefaultListModel fieldsListModel = new DefaultListModel();
	JList fieldsList = new JList(fieldsListModel);
	/**
	 * Mirrors the names put into fieldsListModel, and loadFields clears and refills it for each
	 * table.
	 */
	ArrayList fieldNames;
	JLabel tableNameLabel = new JLabel();
	JComboBox tableComboBox = null;
	Catalog catalog;
	Table activeTable;
	/**
	 * A working copy of the query's field list, created lazily. getCurrentSelection clears and
	 * refills this same list object before it is handed back to the query.
	 */
	ArrayList fieldsSelection;
	
	/**
	 * True only while doDataUpdate(false) runs, so switching tables by hand later shows the fields
	 * unselected.
	 */
	boolean loadingTables = false;
	/**
	 * Makes actionPerformed ignore events while items are added to the combo, because adding the
	 * first item to an empty combo selects it and fires an action event.
	 */
	boolean ignoreEvents = false;
	
/**
 * Create a new SchemaSelectorPanel
 * @param settings  a resource bundle used to define labels and messages displayed
 * @param editedElement the SQL query being edited by this panel
 * @throws Exception
 */
	public SchemaSelectorPanel(ResourceBundle settings, Object editedElement) throws Exception {
		super(settings);
		setEditedElement(editedElement);
		fieldNames = new ArrayList();
		buildLayout();
	}
	
	/**
	 * Resolves the table lazily from the query's table name. actionPerformed sets the field
	 * directly and bypasses this lookup.
	 */
	protected Table getActiveTable( ) {
		if ( activeTable == null ) {
			String tableName = ((Query)getEditedElement()).getTableName();
			activeTable = getCatalog().getTable(tableName);
		}
		return activeTable;
	}
	
	protected Catalog getCatalog() {
		// The catalog is looked up once per panel, from the data source of the query's connector.
		if ( catalog == null ) catalog = MetaData.getCatalog(((Query)getEditedElement()).getConnector().getDataSource());
		return catalog;
	}
	
	protected ArrayList getFieldsSelection() {
		// The clone is shallow, so the query's own list stays untouched until doDataUpdate(true)
		// stores a selection.
		if ( fieldsSelection == null ) fieldsSelection = (ArrayList)((Query)getEditedElement()).getFieldsList().clone();
		return fieldsSelection;
	}
	
	/**
	 * Uses absolute positioning, so every component needs explicit bounds.
	 */
	private void buildLayout() throws Exception {
		setLayout(null);
		tableNameLabel.setText(getLocalizedMessage("label.tableName"));
		tableNameLabel.setBounds(new Rectangle(19, 13, 93, 18));
		getTableComboBox().setBounds(new Rectangle(113, 11, 156, 22));
		fieldsLabel.setText(getLocalizedMessage("label.definedFields"));
		fieldsLabel.setBounds(new Rectangle(19, 45, 160, 20));
		fieldsScrollPane.setBounds(new Rectangle(19, 78, 250, 187));
		fieldsScrollPane.getViewport().add(fieldsList, null);
		add(tableNameLabel, null);
		add(getTableComboBox(), null);
		add(fieldsLabel, null);
		add(fieldsScrollPane, null);
	}

	/**
	 * With save false, the table combo is loaded from the catalog. With save true, the active
	 * table and the selected field names are written to the query, but only once a table has been
	 * resolved.
	 */
	public void doDataUpdate(boolean save) {
		
		if ( !save ) {
			loadingTables = true;
			Table[] tables = getCatalog().getTables();
			
	        // A bubble sort on names with String.compareTo, which is case sensitive, so "Orders",
	        // "Accounts", "items" ends up as "Accounts", "Orders", "items".
	        if ( tables.length > 1 ) {  // sort the list if there is more than one table
	            boolean unsorted = true;
	        	
	        	while ( unsorted ) {
	        		unsorted = false;
	        		for ( int i=0; i<=tables.length-2; i++ ) {
	        			if ( tables[i].getName().compareTo(tables[i+1].getName()) > 0 ) {
	        				Table t = tables[i];
	        				tables[i] = tables[i+1];
	        				tables[i+1] = t;
	        			    unsorted = true;
	        				
	        			}
	        		}
	        	}
	        	
	        }
			
			ignoreEvents = true;
			JComboBox combo = getTableComboBox();
			
			for ( int i=0; i<tables.length; i++ ) {
				combo.addItem(tables[i].getName());
			}
			
			ignoreEvents = false;
			
			String activeTable = ((Query)getEditedElement()).getTableName();
			if ( activeTable != null && !activeTable.equals("")) {
				// loadingTables is still true here, so any fields loaded from this selection are
				// preselected from the saved list.
				combo.setSelectedItem(activeTable);
			}
			else
			if ( combo.getItemCount() > 0 ) combo.setSelectedIndex(0);
			loadingTables = false;
		}
		else if ( activeTable != null ) {
			((Query)getEditedElement()).setTableName(activeTable.getName());
			((Query)getEditedElement()).setFieldsList(getCurrentSelection());
		}
	}
	
	/**
	 * Returns the shared fieldsSelection list, refilled with the selected names in list order.
	 * With nothing selected it comes back empty.
	 */
	public ArrayList getCurrentSelection() {
		ArrayList selection = getFieldsSelection();
		selection.clear();
		if ( ! fieldsList.isSelectionEmpty()) {
			Object selections[] =  fieldsList.getSelectedValues();
			for ( int i=0; i < selections.length; i++ ) {
				selection.add(selections[i]);
			}
		}
		else {
			return selection;
		}
		return selection;
	}
	
	private JComboBox getTableComboBox() {
		if ( tableComboBox == null ) {
			tableComboBox = new JComboBox();
			tableComboBox.setEditable(false);
			tableComboBox.addActionListener(this);
		}
		return tableComboBox;
	}
	
	/**
	 * An index of -1 means the selected text is not an item of the combo. That name is then added
	 * to the combo and registered as a new Table in the catalog before it becomes active.
	 */
	public void actionPerformed( ActionEvent e ) {
		if ( ! ignoreEvents ) {
			if ( e.getSource() instanceof JComboBox ) {
				JComboBox combo = (JComboBox)e.getSource();
				int index = combo.getSelectedIndex();
				String tableName = (String)combo.getSelectedItem();
				if ( index == -1) {  // this is an add
					combo.addItem(tableName);
					Table table = new Table(tableName);
					getCatalog().addTable(table);
					activeTable = table;
				}
				else {
					activeTable = getCatalog().getTable(tableName);
				}
				loadFields();
				// Listeners receive an EventObject whose source is the newly active Table.
				notifyTableSelectionListeners(new EventObject(activeTable));
			}
		}
	}

	/**
	 * Rebuilds the field list for activeTable in name order, sorted the same way as the tables.
	 * Entries not to be selected get -1 in the index array, which JList.setSelectedIndices
	 * ignores. For example, fields a, b, c with b saved give {-1, 1, -1}, which selects only b.
	 */
	void loadFields( ) {
		if ( activeTable != null ) {

			fieldNames.clear();
			fieldsListModel.removeAllElements();
			
			Field[] fields = activeTable.getFields();
			 
	        if ( fields.length > 1 ) {  // sort the list if there is more than one field
	            boolean unsorted = true;
	        	
	        	while ( unsorted ) {
	        		unsorted = false;
	        		for ( int i=0; i<=fields.length-2; i++ ) {
	        			if ( fields[i].getName().compareTo(fields[i+1].getName()) > 0 ) {
	        				Field t = fields[i];
	        				fields[i] = fields[i+1];
	        				fields[i+1] = t;
	        			    unsorted = true;
	        				
	        			}
	        		}
	        	}
	        	
	        }
			
			int selections[] = new int[fields.length];
			for ( int i = 0; i < fields.length; i++ ) {
				fieldNames.add(fields[i].getName());  // maintain our own array of strings
				fieldsListModel.addElement(fields[i].getName());
				if ( loadingTables && getFieldsSelection().contains(fields[i].getName()) ) {
					selections[i] = i;
				}
				else {
					selections[i] = -1;
				}
			}
			if ( loadingTables ) fieldsList.setSelectedIndices(selections);
		}
	}

	/**
	 * The metadata is written before the query is updated. If the write throws IOException, the
	 * query keeps its old table and fields.
	 */
	public void onOK() {
		try {
			MetaData.writeObject();
			doDataUpdate(true);
		} catch ( IOException e ) {
			ExceptionHandlerImpl exhandler = new ExceptionHandlerImpl();
			exhandler .handleException(e);
		}
		
	}

	/**
	 * Cancel writes nothing back to the query or to the metadata.
	 */
	public void onCancel() {

	}
	
	public void addTableSelectionListener(TableSelectionListener l){
		listeners.add(l);
	}

	/**
	 * Listeners are called in the order they were added.
	 */
	public void notifyTableSelectionListeners(EventObject e) {
		for ( int i = 0; i < listeners.size(); i++ ) {
			((TableSelectionListener)listeners.get(i)).selectionChanged(e);
		}
	}

}
