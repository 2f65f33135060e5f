package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.Connector;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.DBMetaData;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.ui.DataViewerDialog;
import com.almenix.nfx.ui.TabEditorJPanel;
import com.almenix.nfx.ui.event.TabChangeEvent;
import com.almenix.nfx.ui.event.TabChangeListener;
import com.almenix.nfx.ui.event.TabCompletionEvent;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Editor panel for Connector's 'Database' tab
 */
public class DatabaseTabPanel extends TabEditorJPanel implements
		ActionListener,
		TabChangeListener,
		ItemListener,
		TreeSelectionListener,
		ConnectionListener
{
	private static final int CATALOG_CONTEXT = 1;	
	private static final int TABLE_CONTEXT = 2;	
	private static final int FIELD_CONTEXT = 3;	
	
	private DefaultMutableTreeNode currentSelectedNode;

	private JLabel schemaLabel = new JLabel();
	private JScrollPane jScrollPane1 = new JScrollPane();
	private JCheckBox importCheckB = new JCheckBox();
	private JButton addBtn = new JButton();
	private JButton viewDataBtn = new JButton();
	private JButton removeBtn = new JButton();
	private Catalog catalog;
	private Catalog backupCatalog;// catalog kept before reload from connection
	private boolean isImportOn;
	private boolean isManuallyEdited;
	private boolean isSelectionEmpty;	
	
	private SchemaTree schemaTree;

    private int context;// CATALOG_CONTEXT, TABLE_CONTEXT, FIELD_CONTEXT
	    
	private int fieldsCounter;
	private int tablesCounter;
	
	private boolean isConnectionChanged;// from ConnectionListener events, connection param changed
	
/**
 * Creates a new connection editor panel.
 * @param resources Localization resources.
 * @param editedElement Connection to edit.
 */
public DatabaseTabPanel(ResourceBundle resources, Object editedElement) throws Exception {
 	super(resources, editedElement);
	init();
}

/**
 * Initializes controls.
 */
private void init() throws Exception {


	isManuallyEdited = false;
	isConnectionChanged = false;
	isSelectionEmpty = false;	
	fieldsCounter = 1;
	tablesCounter = 1;

	context = CATALOG_CONTEXT;

    setLayout(null);

	// dimensions
	int CONTROLS_HEIGHT = Integer.parseInt(getLocalizedMessage("controls.height"));		
	int TEXT_HEIGHT = Integer.parseInt(getLocalizedMessage("text.height"));		
	int BUTTON_WIDTH = Integer.parseInt(getLocalizedMessage("databaseTabPanel.button.width")) + 10;			
	int VSPACE = 3;
	int HSPACE = Integer.parseInt(getLocalizedMessage("horizontal.space"));
	int RIGHT_MARGIN = Integer.parseInt(getLocalizedMessage("margin.right"));			
	int PANEL_WIDTH = Integer.parseInt(getLocalizedMessage("panel.width"));
	int PANEL_HEIGHT = Integer.parseInt(getLocalizedMessage("dialog.height"));
	int FIRST_COLUMN_STARTX = Integer.parseInt(getLocalizedMessage("margin.left"));
	int FIRST_ROW_STARTY = VSPACE;
	int FIRST_COLUMN_WIDTH = PANEL_WIDTH - FIRST_COLUMN_STARTX - HSPACE - BUTTON_WIDTH - RIGHT_MARGIN;		
	int FIRST_ROW_HEIGHT = TEXT_HEIGHT;			
	int SECOND_COLUMN_STARTX = FIRST_COLUMN_STARTX + FIRST_COLUMN_WIDTH + HSPACE;
	int SECOND_ROW_STARTY = FIRST_ROW_STARTY + FIRST_ROW_HEIGHT + VSPACE;
	int SECOND_ROW_HEIGHT = Integer.parseInt(getLocalizedMessage("connectorDlg.databasePanel.row.2.height"));
	int THIRD_ROW_STARTY = SECOND_ROW_STARTY + SECOND_ROW_HEIGHT + VSPACE;
	int THIRD_COLUMN_STARTX = PANEL_WIDTH - BUTTON_WIDTH - RIGHT_MARGIN;		

	// schemaLabel
	schemaLabel.setText(getLocalizedMessage("label.colon.schema"));
	schemaLabel.setBounds(new Rectangle(FIRST_COLUMN_STARTX, FIRST_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
	// jScrollPane1
	jScrollPane1.setBounds(new Rectangle(FIRST_COLUMN_STARTX, SECOND_ROW_STARTY, FIRST_COLUMN_WIDTH, SECOND_ROW_HEIGHT));
	// importCheckB
	importCheckB.setToolTipText("");
	importCheckB.setText(getLocalizedMessage("label.importFromConnection"));
	importCheckB.setBounds(new Rectangle(FIRST_COLUMN_STARTX - 4, THIRD_ROW_STARTY, FIRST_COLUMN_WIDTH, TEXT_HEIGHT));
	importCheckB.addItemListener(this);	
	// addBtn
	addBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX, SECOND_ROW_STARTY, BUTTON_WIDTH, CONTROLS_HEIGHT));
	addBtn.setText(getLocalizedMessage("label.addTable"));
	addBtn.addActionListener(this);
	// viewDataBtn
	viewDataBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX, SECOND_ROW_STARTY + CONTROLS_HEIGHT + 6, BUTTON_WIDTH, CONTROLS_HEIGHT));
	viewDataBtn.setHorizontalAlignment(SwingConstants.CENTER);
	viewDataBtn.setText(getLocalizedMessage("label.viewData"));
	viewDataBtn.addActionListener(this);
	// removeBtn
	removeBtn.setBounds(new Rectangle(THIRD_COLUMN_STARTX, SECOND_ROW_STARTY + SECOND_ROW_HEIGHT - CONTROLS_HEIGHT, BUTTON_WIDTH, CONTROLS_HEIGHT));
	removeBtn.setText(getLocalizedMessage("label.remove"));
	removeBtn.addActionListener(this);
	
	catalog = new Catalog();
	schemaTree = new SchemaTree(getResources(), catalog);
	schemaTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

	add(jScrollPane1, null);
	jScrollPane1.getViewport().add(schemaTree, null);
    add(schemaLabel, null);
    add(importCheckB, null);
    add(addBtn, null);
    add(removeBtn, null);
    add(viewDataBtn, null);

	schemaTree.addTreeSelectionListener(this);
	schemaTree.addMouseListener(new MouseAdapter() {
		public void mousePressed(MouseEvent e) {
			
			if( e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1 ) {
				onTreeSingleClick(e);
			}
			if( e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2 ) {
				onTreeDoubleClick(e);
			}
		}
	});
}

/**
 * Reloads the tree from cached connection copy.
 */
private void reloadTreeFromCache() {

	try {
		// Works on a clone of the connector's catalog, so edits made in this tab reach the
		// connector only through onOK; cancelling the dialog leaves the stored catalog untouched.
		catalog = (Catalog)((Connector)getEditedElement()).getCatalog().clone();
		schemaTree.setNewRoot(catalog);			
		schemaTree.reload();
		context = CATALOG_CONTEXT;
	} catch (Throwable t) {
		new ExceptionHandlerImpl().handleException(t);
	}						
}

/**
 * Reloads the tree from connection.
 */
private void reloadTreeFromConnection() {
	
	// The current catalog is kept so that switching import off again can restore a manually built
	// schema when the reloaded catalog is empty.
	backupCatalog = catalog;
	catalog = new Catalog(((Connector)getEditedElement()).getNameAttr());
	DBMetaData md = (DBMetaData)getTabbedDialog().getProperty("DBMetaData");
	// With no metadata or a failed connection test the tree shows an empty catalog under the
	// connector's name, and the root icon is set to 1 instead of 0.
	if (md != null && md.testConnection()) {			
		Vector tables = md.getTables();
		for( int i=0; i<tables.size(); i++ ) {
			String tableName = (String)tables.elementAt(i);
			Table nt = new Table(tableName);
			Vector columns = md.getColumns(tableName);
			for (int j=0; j<columns.size(); j++) {
				Field field = (Field)columns.elementAt(j);
				nt.addField((Field)columns.elementAt(j));
			}
			catalog.addTable(nt);
		}				
		// A live connection with no tables gets a root name of the metadata label followed by the
		// localized "empty" text in parentheses.
		if (catalog.isEmpty()) {// connected, but no data
			catalog.setName(md.getLabel() + " (" + getLocalizedMessage("label.empty") + ")");
		}
		schemaTree.setRootIcon(SchemaTree.GOOD_CONNECTION);
	} else {// not connected 
		schemaTree.setRootIcon(SchemaTree.BAD_CONNECTION);				
	}	
	schemaTree.setNewRoot(catalog);			
	schemaTree.reload();
	context = CATALOG_CONTEXT;
}

/**
 * TabChangeListener implementation. Reloads the schema if the connection was changed
 * and reports the completion state.
 * @param e Tab change event.
 */
public void stateChanged(TabChangeEvent e) {
	// Only state 1 is handled; the schema is re-imported just once per connection change, and the
	// flag is cleared so later tab switches do not query the database again.
	if (e.getState()==1) {
		if (isConnectionChanged && isImportOn) {
			reloadTreeFromConnection();
			isConnectionChanged = false;
		}
		// 0 - completed, 1 - incompleted
		notifyTabCompletionListeners(new TabCompletionEvent(this, (isCompleted() ? 0 : 1)));
	}
}
/**
 * Called whenever the value of the selection changes.
 * @param evt The event that characterizes the change.
 */
public void valueChanged(TreeSelectionEvent evt) {

	DefaultMutableTreeNode selNode =  (DefaultMutableTreeNode)((JTree)evt.getSource()).getLastSelectedPathComponent();
	// A null last-selected component keeps the previous node, so currentSelectedNode can outlive
	// the selection; isSelectionEmpty is what records the deselection.
	if (selNode != null) currentSelectedNode = selNode;
	
	isSelectionEmpty = !evt.isAddedPath();		
	setButtonsState();
}

/**
 * Turns buttons on/off according with the current editor context.
 */
private void setButtonsState() {
	
	// With import on, the schema mirrors the database and cannot be edited; viewing data needs a
	// table or column, never the root.
	if (isImportOn) {
		addBtn.setEnabled(false);
		removeBtn.setEnabled(false);
		if (context == CATALOG_CONTEXT) {
			viewDataBtn.setEnabled(false);
		} else {				
			viewDataBtn.setEnabled(true);
		}						
	} else {
		if (!isSelectionEmpty) {
			addBtn.setEnabled(true);
			// The root itself cannot be removed, so Remove stays disabled in catalog context even
			// with a selection.
			removeBtn.setEnabled(context != CATALOG_CONTEXT);	
		} else {
			addBtn.setEnabled(false);
			removeBtn.setEnabled(false);	
		}
		viewDataBtn.setEnabled(false);							
	}
	// The Add caption follows the context: at the root it adds a table, on a table or column it
	// adds a column to that table.
	if (context == CATALOG_CONTEXT) {
		addBtn.setText(getLocalizedMessage("label.addTable"));
	} else {
		addBtn.setText(getLocalizedMessage("label.addColumn"));
	}			
}

/**
 * Performs GUI update for a new selected element.
 * @param fromDialog Indicates whether the update comes from the editor parent dialog; no update is done then.
 */
public void doDataUpdate(boolean fromDialog) {

	// Updates coming from the parent dialog are ignored; otherwise the tree is rebuilt from the
	// source chosen by the connector's import flag.
	if (!fromDialog) {
		isImportOn = ((Connector)getEditedElement()).isImportOn();
		if (isImportOn) {
			reloadTreeFromConnection();		
		} else {
			reloadTreeFromCache();
		}			
		importCheckB.setSelected(isImportOn);				
		setButtonsState();
		
		// set dialog level property
		getTabbedDialog().setProperty("SchemaCatalog", catalog);
		
		notifyTabCompletionListeners(new TabCompletionEvent(this, (isCompleted() ? 0 : 1)));							
	}		
}

/**
 * Performs data update when the editor parent dialog exit.
 * @return Always <code>true</code>.
 */ 
public boolean onOK() {
	
	((Connector)getEditedElement()).setIsImportOn(isImportOn);
	((Connector)getEditedElement()).setCatalog(catalog);
	return true;
}

/**
 * Adds a new table or field.
 */
private void onAdd() {
	
	// In table or field context the target table is the selected table itself or, for a selected
	// column, its parent node's table.
	if (context == CATALOG_CONTEXT) 
	{
		onAddTable();
	} else 
	{
		// check out the context			
		SchemaUserObject currentObject = (SchemaUserObject)currentSelectedNode.getUserObject();			
		Table table = null;							

		if (currentObject.isTable()) 
		{
			table = (Table)currentObject.getUserObject();			
		} else 
		{
			Field field = (Field)currentObject.getUserObject();
			SchemaUserObject tableUO = (SchemaUserObject)((DefaultMutableTreeNode)currentSelectedNode.getParent()).getUserObject();
			table = (Table)tableUO.getUserObject();
		}

		onAddColumn(table);
	}
}

/**
 * Create a new column and add it to the specified table.
 * @param table Table which must contain the new column.
 */
private void onAddColumn(Table table) 
{
	// The counter gives default names their number, e.g. 1 for the first new column; it advances
	// only when the edit is accepted and the table takes the field.
	Object[] args = { new Integer(fieldsCounter) };
	// create a new field
	Field newField = new Field(java.text.MessageFormat.format(getLocalizedMessage("label.newField"), args), Types.VARCHAR);			
	newField.setTable(table);

	ColumnEditor editor = new ColumnEditor();
	int retCode = editor.doEdit(newField);
	// A return code other than 0, or a field the table refuses to add, discards the new field and
	// leaves the tree unchanged.
	if( retCode == 0 && table.addField(newField) ) 
	{				
		schemaTree.addChildToCurrentNode(new SchemaUserObject(newField));
		isManuallyEdited = true;
		fieldsCounter++;
	}
}

/**
 * Adds a new table to catalog.
 */
private void onAddTable() 
{		
	Object[] args = { new Integer(tablesCounter) };				
	Table table = new Table(java.text.MessageFormat.format(getLocalizedMessage("label.newTable"), args) );

	TableEditor editor = new TableEditor(catalog);
	int retCode = editor.doEdit(table);
	if( retCode == 0 && catalog.addTable(table) ) {
		schemaTree.addChildToCurrentNode(new SchemaUserObject(table));
		isManuallyEdited = true;
		// After adding, the new table becomes the context so the Add button switches to adding
		// columns; a non-empty catalog means the tab is complete, so 0 is sent directly.
		context = TABLE_CONTEXT;
		setButtonsState();
		notifyTabCompletionListeners(new TabCompletionEvent(this, 0));
		tablesCounter++;								
	}
}

/**
 * Edits a table.
 * @param suo Tree object holding the table to edit.
 */
private void onEditTable(SchemaUserObject suo) {
	
	TableEditor tableEditor = new TableEditor(catalog);
	Table table = (Table)suo.getUserObject();
	tableEditor.doEdit(table);
	
	schemaTree.changeCurrentNode(suo);
	isManuallyEdited = true;
}

/**
 * Edits a column.
 * @param suo Tree object holding the column to edit.
 */
private void onEditField(SchemaUserObject suo) {
	
	ColumnEditor editor = new ColumnEditor();
	Field field = (Field) suo.getUserObject();
	editor.doEdit(field);
	
	schemaTree.changeCurrentNode(suo);
	isManuallyEdited = true;
}

/**
 * Removes selected table/column.
 */
private void onRemove() {
	
	// The catalog root is never removable; the confirmation dialog is not shown for it.
	if( context == CATALOG_CONTEXT ) {
		return;
	}
	
	int code = JOptionPane.showConfirmDialog(
		null, 
		getLocalizedMessage("label.deleteItem"), 
		getLocalizedMessage("label.attention"), 
		JOptionPane.YES_NO_OPTION);
	
	if( code == JOptionPane.YES_OPTION ) {
		
		SchemaUserObject currentObject = (SchemaUserObject)currentSelectedNode.getUserObject();
		Table table = null;
	
		if( currentObject.isTable() ) {
			table = (Table)currentObject.getUserObject();
			catalog.removeTable(table);				
		} 
		else 
		{
			// get field
			Field field = (Field)currentObject.getUserObject();
			
			// get table 
			SchemaUserObject tableUO = (SchemaUserObject)((DefaultMutableTreeNode)currentSelectedNode.getParent()).getUserObject();
			table = (Table)tableUO.getUserObject();
			
			// remove the field from table
			table.removeField(field.getName());			
		}
		schemaTree.removeCurrentNode();
		isManuallyEdited = true;
		// Only a transition to incomplete is reported, since removing a node cannot make an
		// incomplete schema complete.
		if( !isCompleted() ) {
			notifyTabCompletionListeners(new TabCompletionEvent(this, 1));							
		}
	}
}

/**
 * Creates a viewer dialog for the selected tree element.
 */
private void onViewData() {
	
    // Get selected item
    TreePath currentSelection = schemaTree.getSelectionPath();
    // Reached only when the button is enabled yet nothing is selected; nothing is shown then.
    if (currentSelection == null) {
    	System.out.println("nullSelection");
    	return;
    }
    DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)(currentSelection.getLastPathComponent());
	SchemaUserObject currentObject = (SchemaUserObject)currentNode.getUserObject();		    
    
	// skip root
	if( currentObject.isRoot() ) {
		return;
	}		
	
	// show data
	try {
		DBMetaData md = (DBMetaData)getTabbedDialog().getProperty("DBMetaData");
		// Data is read through the live connection held by the dialog's DBMetaData, not from the
		// cached catalog; any failure goes to the exception handler.
		DataViewerDialog dv = new DataViewerDialog(getResources(), md.getConnection());
		if( currentObject.isTable() ) {						
			dv.viewTable(((Table)currentObject.getUserObject()).getName());
		} else {
			Field field = (Field)currentObject.getUserObject();
			SchemaUserObject tableUO = (SchemaUserObject)((DefaultMutableTreeNode)currentNode.getParent()).getUserObject();
			Table table = (Table)tableUO.getUserObject();
			dv.viewColumn(table.getName(), field.getName());
		}			
	} catch (Exception exception) {
		new ExceptionHandlerImpl().handleException(exception);
	}			
}

/**
 * Returns the currently selected tree node. 
 * @return Selected tree node or <code>null</code> if no node is selected.
 */
private DefaultMutableTreeNode getSelectedNode() {
	
    TreePath currentSelection = schemaTree.getSelectionPath();
    if (currentSelection == null) return null;
    return (DefaultMutableTreeNode)(currentSelection.getLastPathComponent());
}

/**
 * Switches between using a local schema or connection metadata as a schema source.
 * @param selected Indicates whether the schema source should be switched
 * to connection metadata.
 */
private void onImportConnection(boolean selected) {
	
	isImportOn = selected;
	if (selected) {
		reloadTreeFromConnection();
		// A freshly imported schema counts as unedited.
		isManuallyEdited = false;
	} else {			
		// Turning import off restores the pre-import catalog only when the imported one is empty
		// and the backup has content; otherwise the imported schema stays as the editable local
		// schema.
		if (catalog.isEmpty() && backupCatalog != null && !backupCatalog.isEmpty()) {
			catalog = backupCatalog;
			schemaTree.setNewRoot(catalog);				
		}
		schemaTree.setRootIcon(SchemaTree.GOOD_CONNECTION);
		schemaTree.reload();
	}
	notifyTabCompletionListeners(new TabCompletionEvent(this, (isCompleted() ? 0 : 1)));							
	setButtonsState();
}

/**
 * The event handler for mouse single click event on tree.
 */
private void onTreeSingleClick(MouseEvent e) {
		
    // Get selected item
    TreePath currentSelection = schemaTree.getPathForLocation(e.getX(), e.getY());
    if( currentSelection == null ) {
    	return;
    }
    
    DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)(currentSelection.getLastPathComponent());
    SchemaUserObject currentObject = (SchemaUserObject)currentNode.getUserObject();		    
	
	// define the context
	if( currentObject.isRoot() ) {
		context = CATALOG_CONTEXT;
	} else
	if( currentObject.isTable() ) {
		context = TABLE_CONTEXT;
	} else {
		context = FIELD_CONTEXT;
	}			
	setButtonsState();		
}

/**
 * The event handler for mouse double click event on tree.
 */
private void onTreeDoubleClick(MouseEvent e) {
	
    // Get selected item
    TreePath currentSelection = schemaTree.getPathForLocation(e.getX(), e.getY());    
    if( currentSelection == null ) {
    	return;
    }    
    DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)(currentSelection.getLastPathComponent());
	// to avoid editing from import schema
	if( isImportOn ) {
		return;
	}
	SchemaUserObject suo = (SchemaUserObject)currentNode.getUserObject();
	if( suo.isField() ) {
		onEditField(suo);		
	} 
	else 
	if( suo.isTable() ) {
		onEditTable(suo);						
	}			
}

/**
 * Action event handler for the buttons. Dispatches an action event
 * to the corresponding handler.
 */
public void actionPerformed(ActionEvent e) {
	
	// The enabled checks guard against actions delivered while a button is disabled for the
	// current context.
	if( e.getSource() == addBtn && addBtn.isEnabled() ) {
		onAdd();
	} else if( e.getSource() == removeBtn && removeBtn.isEnabled() ) {
		onRemove();
	} else if( e.getSource() == viewDataBtn && viewDataBtn.isEnabled() ) {
		onViewData();
	}
}

/**
 * Item event handler for the import check box. Dispatches an item event
 * to the corresponding handler.
 */
public void itemStateChanged(ItemEvent e) {
	
	Object source = e.getItemSelectable();
	if( source == importCheckB ) {
		onImportConnection(e.getStateChange()==ItemEvent.SELECTED);
	}
}

/**
 * Returns the completion state of editing. If there is at least one table, 
 * we consider that schema is valid. 
 * @return Returns <code>true</code> if schema is not empty.
 */
public boolean isCompleted() {
	// A null or table-less catalog makes the tab incomplete.
	return catalog!=null && !catalog.isEmpty();
}

/**
 * Changes the flag state after connection is changed and 
 * then the schema might be invalid. 
 */
public void valueChanged(ConnectionEvent event) {
	// Only flags the change; the reload is deferred to the next tab activation or getCatalog call.
	isConnectionChanged = true;
}

/**
 * Returns the catalog.
 * @return The catalog.
 */
public Catalog getCatalog() {		

	// Unlike stateChanged this does not clear isConnectionChanged, so each call while the flag is
	// set re-imports from the connection.
	if( isConnectionChanged && isImportOn ) {
		reloadTreeFromConnection();
	}
	return catalog;
}		
}
