/*
 * Swing panel that lets the user choose the table and fields of the edited Query. A call to
 * doDataUpdate(false) fills the combo box with the catalog's tables sorted by name and selects the
 * Query's stored table, or else the first one. Each combo selection reaches actionPerformed, which
 * sets activeTable, refills the field list in name order and notifies the registered
 * TableSelectionListeners. onOK calls doDataUpdate(true), which writes the active table name and
 * the selected fields back to the Query. The catalog, the active table and the working field
 * selection are fetched lazily from the edited Query and cached in fields.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.components.db.Query;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfx.ui.TabEditorJPanel;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Used as part of the visual configuration of the Query element. 
 * Lets the user pick the table and the fields used by the Query.
 *
 */
public class TableSelectorPanel extends TabEditorJPanel implements ActionListener {
	
	/**
	 * Listeners are called in the order they were added, once for each table picked in the combo
	 * box.
	 */
	private Vector /* of TableSelectionListener */ tableSelectionListeners = new Vector();
	private JLabel fieldsLabel = new JLabel();
	private JScrollPane jScrollPane1 = new JScrollPane();
	private DefaultListModel model = new DefaultListModel();
	private JList namesList = new JList(model);
	/**
	 * Holds the field names of the active table in display order; it is cleared and refilled
	 * together with the list model.
	 */
	private ArrayList names;
	private JLabel tableLabel = new JLabel();
	private JComboBox tablesComboBox = null;
	private Catalog catalog;
	private Table activeTable;
	/**
	 * Working copy of the Query's field list; getCurrentSelection clears and refills this same
	 * list object, which is then written back to the Query on OK.
	 */
	private ArrayList fieldsSelection;
	/**
	 * While true, populateFieldsList reselects the fields already stored in the Query instead of
	 * leaving the list unselected.
	 */
	private boolean isPanelInitializing = false;
	/**
	 * Keeps actionPerformed from reacting while tables are added, since adding the first item to
	 * an empty JComboBox selects it and fires an action event.
	 */
	private boolean isComboInitializing = false;
	
	protected int HSPACE = 8;
	protected int FIRST_COLUMN_WIDTH = 53;
	/**
	 * With the defaults this is 53+8+6 = 67, so the labels start at x = 67-53-8 = 6.
	 */
	protected int SECOND_COLUMN_X = FIRST_COLUMN_WIDTH+HSPACE+6;
		
	/**
	 * @param settings The configuration data for this object in a ResourceBundle.
	 * @param editedElement The NFC element that will be configured via this panel
	 */
	public TableSelectorPanel(ResourceBundle settings,Object editedElement) throws Exception {
		super(settings);
		setEditedElement(editedElement);
		names = new ArrayList();
		init();
	}
	   
	protected Table getActiveTable() {
		if(activeTable == null) {
			String tableName = ((Query)getEditedElement()).getTableName();
			activeTable = getCatalog().getTable(tableName);
		}
		return activeTable;
	}

	protected Catalog getCatalog() {
		if(catalog == null)
			catalog = ((Query)getEditedElement()).getConnector().getCatalog();
		return catalog;
	}

	protected ArrayList getFieldsSelection() {
		if(fieldsSelection == null) 
			fieldsSelection = (ArrayList)((Query)getEditedElement()).getFieldsList().clone();
		return fieldsSelection;
	}
	
	/* ================= Private Methods ==================================== */
	
	private void init() throws Exception {
		setLayout(null);
		tableLabel.setText(getLocalizedMessage("label.colon.table"));
		tableLabel.setHorizontalAlignment(JLabel.RIGHT);        
		fieldsLabel.setText(getLocalizedMessage("label.colon.fields"));
		fieldsLabel.setHorizontalAlignment(JLabel.RIGHT);        
		jScrollPane1.getViewport().add(namesList, null);
		tableLabel.setBounds(new Rectangle(SECOND_COLUMN_X -FIRST_COLUMN_WIDTH-HSPACE, 14, FIRST_COLUMN_WIDTH, 20));
		getTablesComboControl().setBounds(new Rectangle(64, 13, 185, 23));
		fieldsLabel.setBounds(new Rectangle(SECOND_COLUMN_X -FIRST_COLUMN_WIDTH-HSPACE, 46, FIRST_COLUMN_WIDTH, 20));
		// The list height is read from the resource bundle, and a non-numeric value makes parseInt
		// throw, which escapes through the constructor.
		int fieldsListHeight = Integer.parseInt(getLocalizedMessage("fieldsList.height"));
		jScrollPane1.setBounds(new Rectangle(64, 47, 185, fieldsListHeight));
		add(tableLabel, null);
		add(getTablesComboControl(), null);
		add(fieldsLabel, null);
		add(jScrollPane1, null);
	}
	   
	public void doDataUpdate(boolean fromDialog) {
		if(!fromDialog) {
			isPanelInitializing = true;
			Table[] tab = getCatalog().getTables();
			// Bubble sort by name, repeated until a pass makes no swap; for example, c,a,b becomes
			// a,b,c in the first pass and the second pass confirms it. It reorders the array
			// returned by getTables in place.
			if(tab.length > 1) { // Sort algorithm for list of tables
				boolean sorted = false;
				while(sorted == false) {
					sorted = true;
					for(int i = 0; i <= (tab.length -2); i++) {
						if(tab[i].getName().compareTo(tab[i+1].getName()) > 0) {
							Table aux = tab[i];
							tab[i] = tab[i+1];
							tab[i+1] = aux;
							sorted = false;
						}
					}
				}
			}
			isComboInitializing = true;
			JComboBox combo = getTablesComboControl();
			for(int i = 0; i < tab.length; i++) {
				combo.addItem(tab[i].getName());
			}
			isComboInitializing = false;
			// Selecting an item fires actionPerformed while isPanelInitializing is still true, so
			// the stored field selection is restored.
			String tableName = ((Query)getEditedElement()).getTableName();
			if(tableName != null && !tableName.equals("")) {
				combo.setSelectedItem(tableName);
			}
			else if(combo.getItemCount() > 0)
				combo.setSelectedIndex(0);
			isPanelInitializing = false;
		}
		else if(activeTable != null) {
			((Query)getEditedElement()).setTableName(activeTable.getName());
			((Query)getEditedElement()).setFieldsList(getCurrentSelection());
		}
    }

	public ArrayList getCurrentSelection() {
		ArrayList selection = getFieldsSelection();
		// The shared selection list is emptied first, so it ends up holding exactly the Field
		// objects selected right now, or nothing.
		selection.clear();
		if(!namesList.isSelectionEmpty()) {
			Object[] selValues = namesList.getSelectedValues();
			for (int i = 0; i < selValues.length; i++) {
				selection.add(selValues[i]);
			}
		}
		return selection;
	}

	private JComboBox getTablesComboControl() {
		if (tablesComboBox == null) {
			tablesComboBox = new JComboBox();
			tablesComboBox.setEditable(false);
			tablesComboBox.addActionListener(this);
		}
		return tablesComboBox;
	}   
	
	   public void actionPerformed(ActionEvent e) {
		if(!isComboInitializing && e.getSource() instanceof JComboBox) {
			JComboBox cb = (JComboBox)e.getSource();
			int index = cb.getSelectedIndex();
			String tableName = (String)cb.getSelectedItem();
			// An index of -1 means the chosen name is not among the combo items, so it is added
			// and a new empty Table is registered in the catalog.
			if(index == -1) { // This table name doesn't exist yet 
				cb.addItem(tableName);
				Table newTab = new Table(tableName);
				getCatalog().addTable(newTab);
				activeTable = newTab;
			} else {
				activeTable = getCatalog().getTable(tableName);
			}
			populateFieldsList();
			notifyTableSelectionListeners(new TableSelectionEvent(this,activeTable));
		}
	}

	private void populateFieldsList() {
		if(activeTable != null) {
			names.clear();
			model.removeAllElements();
			Field[] tab = activeTable.getFields();
			if(tab.length > 1) { // Sort algorithm for list of fields
				boolean sorted = false;
				while(sorted == false) {
					sorted = true;
					for(int i = 0; i <= (tab.length -2); i++) {
						if(tab[i].getName().compareTo(tab[i+1].getName()) > 0) {
							Field aux = tab[i];
							tab[i] = tab[i+1];
							tab[i+1] = aux;
							sorted = false;
						}
					}
				}
			}
			// Each entry holds i for a field found in the stored selection, or -1 otherwise; the
			// selection model ignores -1 entries.
			int [] selIndices = new int[tab.length];
			for(int i = 0; i < tab.length;i++) {
				names.add(tab[i].getName());
				model.addElement(tab[i]);
				// contains relies on Field.equals to match the model entries against the Query's
				// stored fields.
				if(isPanelInitializing && getFieldsSelection().contains(tab[i]))
					selIndices[i] = i;
				else selIndices[i] = -1; 
			}
			if(isPanelInitializing)
				namesList.setSelectedIndices(selIndices);
		}
	}

	public boolean onOK() {
		// Commits the table and the fields to the Query, then always accepts the dialog.
		doDataUpdate(true);
		return true;
	}
	
	public void addTableSelectionListener(TableSelectionListener listener) {
		tableSelectionListeners.add(listener);
	}
	
	public void notifyTableSelectionListeners(TableSelectionEvent evt) {
		for (int i = 0; i < tableSelectionListeners.size(); i++) {
			((TableSelectionListener)tableSelectionListeners.get(i)).selectionChanged(evt);
		}
	}

}
