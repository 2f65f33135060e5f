package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.api.util.Logger;
import com.almenix.nfc.components.db.RSObject;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.ui.AbstractDualPanePanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The panel for create/edit a recordset that allows specifying the record query 
 * based on the predefined catalog.
 */
public class RecordsetSelectPanel extends AbstractDualPanePanel implements TreeSelectionListener {
    
    private static final int MOVE_UP = 0;
    private static final int MOVE_DOWN = 1;
    
	// controls
    private JScrollPane sourceScrollPane;
	private JScrollPane previewScrollPane;
    private SchemaTree sourceTree;
    private SchemaTree previewTree;
    // resource bundle name
	private static String NAME = "recordsetSelectPanel";	
    // metadata - source catalog (external to this panel)
    private Catalog sourceCatalog;
	// metadata - preview catalog (internal)
    private Catalog previewCatalog;
    // external field selection listeners
    private Vector fieldSelectionListeners = new Vector();
    
    
    
	/**
	 * Create a recordset panel.
	 */
	public RecordsetSelectPanel(ResourceBundle resources, Catalog sourceCatalog) {
		super(resources, NAME);
        // This must be set before init() runs below, since init builds the panes that use it.
        previewButtonsAlignment = CENTER;
        // The preview catalog belongs to this panel. The source catalog is shared and is only read
        // here.
        previewCatalog = new Catalog("preview");
        this.sourceCatalog = sourceCatalog;
		init();
	}

	/**
	 * Get the source pane.
	 */
	protected JComponent getSelectionPanel() {
		// The pane is built lazily on the first call, so later calls return the same scroll pane
		// and tree.
		if (sourceScrollPane == null) {
			sourceScrollPane = new JScrollPane();
			sourceTree = new SchemaTree(getResources(), sourceCatalog);
			sourceTree.setRootVisible(false);
			sourceTree.setShowsRootHandles(true);
			
			sourceTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

            sourceTree.addMouseListener(new MouseAdapter() { 
                public void mousePressed(MouseEvent e) { 
                    // A double click with the left button acts as a shortcut for the Add button.
                    if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2 && !isSourceSelectionEmpty()) {
                        onAdd(); 
                    }
                }
            });

            sourceTree.addTreeSelectionListener(this);
			sourceScrollPane.getViewport().add(sourceTree, null);
		}
		return sourceScrollPane; 
	}	
	
	/**
	 * Get the preview pane.
	 */
	protected JComponent getPreviewPanel() {
		if (previewScrollPane == null) {
            previewTree = new SchemaTree(getResources(), previewCatalog);
			previewTree.setRootVisible(false);
			previewTree.setShowsRootHandles(true);

			previewTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
            previewTree.addTreeSelectionListener(this);
			previewScrollPane = new JScrollPane();
			previewScrollPane.getViewport().add(previewTree, null);
		}
		return previewScrollPane; 
	}
    
	
	/**
	 * Return source object selected in the source pane.
	 */
	private SchemaUserObject getSourceSelection() {
		// Both getters assume a selection exists; with none, node is null and getUserObject
		// throws.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) sourceTree.getLastSelectedPathComponent();
		return (SchemaUserObject) node.getUserObject();
	}
	
	/**
	 * Return preview object selected in the preview pane.
	 */
	private SchemaUserObject getPreviewSelection() {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) previewTree.getLastSelectedPathComponent();
		return (SchemaUserObject) node.getUserObject();
	}


	/**
	 * Add the selected field or all fields from selected table to the recordset. 
	 * Nodes are added in a default order - to the end of every level node.
	 */
	protected void onAdd() {
		onAdd(-1);
	}


	/**
	 * Add the selected field or all fields from selected table to the recordset.
     *
     * @param insertIndex  index of the position in the preview tree, where node have to be inserted
	 */
	protected void onAdd(int insertIndex) {
		SchemaUserObject selectedSuo = getSourceSelection();
		// A disabled node is already in the preview, so adding it again would duplicate it.
		if (!selectedSuo.isEnabled()) { // disabled field was selected - stop processing
			return;
		}
        String sourceTableName = "";
		
        // add selected fields to transfer
		ArrayList fieldsToTransfer = new ArrayList();
        // The empty state has to be captured before any table is added, because it controls the
        // reload further down.
        boolean wasPreviewEmpty = previewCatalog.isEmpty();
        
		if (selectedSuo.isField()) { // field node was selected as source 

			// add selected field to transfer
			Field sourceField = (Field) selectedSuo.getUserObject();
            sourceTableName = sourceField.getTable().getName();
			fieldsToTransfer.add(sourceField);
		}
		else { // table was selected as source

            // add all enabled fields to transfer
            sourceTableName = ((Table) selectedSuo.getUserObject()).getName();
			// Only the enabled children are collected, so fields already in the preview are
			// skipped.
			DefaultMutableTreeNode sourceTableNode = findNodeByTable(sourceTree, sourceTableName);
			DefaultTreeModel model = (DefaultTreeModel) sourceTree.getModel();
			int firstLevelNodes = model.getChildCount(sourceTableNode); 
			for (int i = 0; i < firstLevelNodes; i++) {
				DefaultMutableTreeNode fieldNode = (DefaultMutableTreeNode) model.getChild(sourceTableNode, i);
				SchemaUserObject fieldSuo = (SchemaUserObject) fieldNode.getUserObject();
				if (fieldSuo.isEnabled()) {
					fieldsToTransfer.add(fieldSuo.getUserObject());
				}
			}
		}

        // find (create) parent node in preview tree and put selected fields to the end of that node
    	Table previewTable = null;
	    DefaultMutableTreeNode previewTableNode = findNodeByTable(previewTree, sourceTableName);
		if (previewTableNode == null) { // table node in preview tree does not exists - create it...
            previewTable = new Table(sourceTableName);
			previewCatalog.addTable(previewTable);
			DefaultTreeModel model = (DefaultTreeModel) previewTree.getModel();
			// insertIndex places only the new node of an added table; a field's index is a position
			// among fields, so the new node of a field's table goes to the end.
			previewTableNode = previewTree.addNewNode((DefaultMutableTreeNode) model.getRoot(), 
                new SchemaUserObject(previewTable), selectedSuo.isTable() ? insertIndex : -1, false);
		}
        else {
            SchemaUserObject tableSuo = (SchemaUserObject) previewTableNode.getUserObject();
            previewTable = (Table) tableSuo.getUserObject();
        }

        // insert all selected fields to the same parent node, one node at a time
        int fieldsCount = fieldsToTransfer.size();
        DefaultMutableTreeNode lastNodeAdded = null;
		for (int i = 0; i < fieldsCount; i++) { 
			Field sourceField = (Field) fieldsToTransfer.get(i);
            

            // The preview holds a clone, so reordering or removing it in the preview never touches
            // the source catalog's field.
            Field previewField = (Field) sourceField.clone(); // field to put in preview catalog
			previewTable.addField(previewField); // put field in preview catalog

			// Each field is appended to the end of the table node, in the source order.
			lastNodeAdded = previewTree.addNewNode(previewTableNode, 
                new SchemaUserObject(previewField), -1, false); // add node to preview tree
		
			enableField(sourceField, false);
			// A source table is fully used once all its fields are in the preview table, so its
			// table node is disabled too. The call names the preview table, but enableTable looks
			// the node up by name in the source tree.
			if (previewTable.getFieldsCount() == sourceField.getTable().getFieldsCount()) {
				enableTable(previewTable, false);
			}
		}
		// Adding a whole table disables the source table node even if some of its fields were
		// already disabled beforehand.
		if (selectedSuo.isTable()) {
			enableTable(previewTable, false);
		}
		
		getAddButton().setEnabled(false); // disable Add button - source selection is empty

	  	sourceTree.repaint(); 
		
        // When the preview catalog was empty before this add, the model is reloaded so the first
        // table node appears under the hidden root.
        if (wasPreviewEmpty) {
		    DefaultTreeModel model = (DefaultTreeModel) previewTree.getModel();
		    model.reload();
        }


        // lastNodeAdded stays null if no field was transferred, for example a table with all
        // fields disabled. That would throw here.
        TreePath path = new TreePath(lastNodeAdded.getPath());
        previewTree.scrollPathToVisible(path); // make last added node visible        
        if (selectedSuo.isTable()) {
            path = new TreePath(previewTableNode.getPath());
            previewTree.scrollPathToVisible(path); // make table node visible            
            previewTree.setSelectionPath(path);
        }
        else { 
            previewTree.setSelectionPath(path);
        }
        
        // notify listeners
        boolean[] state = new boolean[fieldsToTransfer.size()];
        for (int i = 0; i < state.length; i++) {
            state[i] = true; 
        }
        
        notifyFieldSelectionListeners(
            new FieldSelectionEvent(
                this, 
                (Field[]) fieldsToTransfer.toArray(new Field[fieldsToTransfer.size()]), 
                state,
                (Field[]) getCurrentSelectFields().toArray(new Field[fieldsToTransfer.size()])
            )
        );
	}


    /**
     * Perform update of the removed and then added nodes.
     */
    protected void onApply() {
        try {
            DefaultMutableTreeNode sourceNode = (DefaultMutableTreeNode) sourceTree.getLastSelectedPathComponent();
            DefaultMutableTreeNode previewNode = (DefaultMutableTreeNode) previewTree.getLastSelectedPathComponent();
            SchemaUserObject sourceSuo = (SchemaUserObject) sourceNode.getUserObject();
            SchemaUserObject previewSuo = (SchemaUserObject) previewNode.getUserObject();
    
            // When the source and preview selections are the same kind, the replacement goes back
            // to the removed node's position. Otherwise, -1 appends it at the end.
            int currIndex = -1; // ensure that node will be added at same position, where it was removed
            if ((sourceSuo.isField() && previewSuo.isField()) ||
                (sourceSuo.isTable() && previewSuo.isTable())) {
                DefaultTreeModel model = (DefaultTreeModel) previewTree.getModel();
                currIndex = model.getIndexOfChild(previewNode.getParent(), previewNode);
            }

            // Removal re-enables the source node first, so the add that follows is not blocked by
            // the disabled check.
            onRemove();
            onAdd(currIndex);
        }
        catch (Throwable t) {
            // Any failure, such as one tree having no selection, is logged and swallowed instead
            // of being passed to the caller.
            Logger.LogException(t);
        }
    }

	/**
	 * Move selected field/table one position up.
     * Fields are moved by exchanging the user objects of the nodes; tables are moved
     * in the preview catalog and the tree is reloaded, keeping the expansion state of the table nodes.
	 */
	protected void onMoveUp() {
		DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) previewTree.getLastSelectedPathComponent();
        onMove(currentNode, -1);
	}
    
	/**
	 * Move selected field/table one position down.
	 */
	
	protected void onMoveDown() {
		DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) previewTree.getLastSelectedPathComponent();
        onMove(currentNode, 1);
	}

	
    /**
	 * Move selected field/table - replaces nodes that have to be changed one position.
     * Moving past either end wraps around to the other end.
     *
     * @param offset  defines how nodes will be moved - up (-1) or down (1)
	 */
    private void onMove(DefaultMutableTreeNode currentNode, int offset) {
        SchemaUserObject currentSuo = (SchemaUserObject) currentNode.getUserObject();
        DefaultTreeModel model = (DefaultTreeModel) previewTree.getModel();
		if (currentSuo.isField()) { // for fields move was reduced to simple move in the parent node

			DefaultMutableTreeNode tableNode = (DefaultMutableTreeNode) currentNode.getParent();
            int fieldsNo = model.getChildCount(tableNode);
            int currIndex = model.getIndexOfChild(tableNode, currentNode);
            int newIndex = currIndex + offset;
            // Moving up from the first field wraps to the last index; with 3 fields, index 0 - 1
            // becomes 2.
            if (newIndex < 0) {
                newIndex = fieldsNo - 1;
            }
            // Moving down past the last field wraps to index 0; with 3 fields, index 2 + 1 becomes
            // 0.
            if (newIndex > fieldsNo - 1) {
                newIndex = 0;
            }
            DefaultMutableTreeNode newNode = (DefaultMutableTreeNode) model.getChild(tableNode, newIndex); // find a node to exchange (current node - to position, its new node - to position curent)
            SchemaUserObject newSuo = (SchemaUserObject) newNode.getUserObject();
			
            // Only the user objects of the two nodes are swapped, and the nodes stay in place.
            // That is why the selection then follows newNode, which now holds the moved field.
            previewTree.changeNode(currentNode, newSuo); // change nodes
            previewTree.changeNode(newNode, currentSuo);
            
            previewTree.setSelectionPath(new TreePath(newNode.getPath()));

            // fix preview catalog
            Field sourceField = (Field) currentSuo.getUserObject();
            // The catalog order must mirror the tree order, so the same two indexes are swapped in
            // the owning table's field array. currIndex and newIndex are tree indexes, which
            // assumes the preview table's fields and its child nodes share one order.
            Field[] fields = sourceField.getTable().getFields();
            Field curField = fields[currIndex];
            fields[currIndex] = fields[newIndex];
            fields[newIndex] = curField;
            sourceField.getTable().setFields(fields);
        } 
        else { // for tables the expansion state of the nodes has to be kept

            // move node in model (swap position of current and the new node in the tree root level)
            
            int tablesNo = model.getChildCount(model.getRoot());
            // Tables wrap around at either end the same way fields do, at the root level of the
            // preview tree.
            int currIndex = model.getIndexOfChild(model.getRoot(), currentNode);
            int newIndex = currIndex + offset;
            if (newIndex < 0) {
                newIndex = tablesNo - 1;
            }
            if (newIndex > tablesNo - 1) {
                newIndex = 0;
            }

            // build expansion state for all the tables 
            Hashtable expandedState = new Hashtable();

            for (int i = 0; i < tablesNo; i++) { 
				DefaultMutableTreeNode tableNode = (DefaultMutableTreeNode) model.getChild(model.getRoot(), i);
				SchemaUserObject tableSuo = (SchemaUserObject) tableNode.getUserObject();
                // Expansion is keyed by the table's display string. Two tables with the same
                // string would share one entry.
                expandedState.put(tableSuo.toString(), new Boolean(previewTree.isExpanded(new TreePath(tableNode.getPath()))));
			}
            
            // swap tables in the preview catalog
            Table[] tables = previewCatalog.getTables();
            Table curTable = tables[currIndex];
            tables[currIndex] = tables[newIndex];
            tables[newIndex] = curTable;
            previewCatalog.setTables(tables);

            // The reload rebuilds the nodes, so the old expansion state is lost. The loop below
            // restores it from the map, and that lookup assumes every table name was recorded
            // before the swap.
            previewTree.reload(); // rebuild the tree from the reordered catalog

            // restore expansion state for all tables
            for (int i = 0; i < tablesNo; i++) { 
				DefaultMutableTreeNode tableNode = (DefaultMutableTreeNode) model.getChild(model.getRoot(), i);
				SchemaUserObject tableSuo = (SchemaUserObject) tableNode.getUserObject();
                Boolean isExpanded = (Boolean) expandedState.get(tableSuo.toString());
                if (isExpanded.booleanValue()) {
                    previewTree.expandPath(new TreePath(tableNode.getPath()));
                }
			}

            // After the reload, the moved table sits at newIndex, so that is the node selected.
            DefaultMutableTreeNode tableNode = (DefaultMutableTreeNode) model.getChild(model.getRoot(), newIndex);
            previewTree.setSelectionPath(new TreePath(tableNode.getPath()));
        }
    }
    

	/**
	 * Remove selected field or table.
	 */
	protected void onRemove() {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) previewTree.getLastSelectedPathComponent();
        onRemove(node);
    }

    
	/**
	 * Remove field/table represented by passed node.
     *
     * @param node  the node to remove
	 */
	protected void onRemove(DefaultMutableTreeNode node) {
        if (node == null) {
            return;
        }
        
        ArrayList fieldsToTransfer = new ArrayList();
		SchemaUserObject suo = (SchemaUserObject) node.getUserObject();
		if (suo.isField()) {
			Field field = (Field) suo.getUserObject();
			Table table = field.getTable();
            // The source nodes are re-enabled before the field leaves the preview table, while
            // field.getTable() still gives the table name used for lookup.
            enableField(field, true);
            enableTable(table, true);
			table.removeField(field);
			// A table left with no fields is dropped from both the tree and the catalog, so no
			// empty table nodes stay in the preview.
			if (table.getFieldsCount() == 0) {
				previewTree.removeNode(findNodeByTable(previewTree, table.getName()));
				previewCatalog.removeTable(table);
			}
			fieldsToTransfer.add(field);
		}
		else {
			Table table = (Table) suo.getUserObject();
			enableTable(table, true);
			Field[] fields = table.getFields();
			for (int i = 0; i < fields.length; i++) {
				enableField(fields[i], true);
                fieldsToTransfer.add(fields[i]);                
			}
			previewCatalog.removeTable(table);
		}
        // This removes the selected node rather than the node argument, so it relies on node being
        // the current selection.
        previewTree.removeCurrentNode();

        sourceTree.invalidate();
        sourceTree.repaint();
        
        // notify listeners
        boolean[] isAdded = new boolean[fieldsToTransfer.size()];
        for (int i = 0; i < isAdded.length; i++) {
            isAdded[i] = false; 
        }
        
        notifyFieldSelectionListeners(
            new FieldSelectionEvent(
                this, 
                (Field[]) fieldsToTransfer.toArray(new Field[fieldsToTransfer.size()]), 
                isAdded,
                (Field[]) getCurrentSelectFields().toArray(new Field[0])
            )
        );
	}


	/**
	 * Update (repopulate) panel with new data.
	 * Adds all data for existing Recordset to the preview, so it appears to be selected.
     *
     * @param fromDialog  does the update call is from the Recordset dialog
	 */
	public void doDataUpdate(boolean fromDialog) {
        
		if (!fromDialog) {

            ArrayList fields = getEditedRecordSet().getFieldsList();
            Hashtable seenTables = new Hashtable();
            // The preview is rebuilt from scratch from the recordset each time, so repeated
            // updates do not accumulate duplicates.
            previewCatalog.clear();
            
            for (int i = 0; i < fields.size(); i++) {

                Field field = (Field) fields.get(i);
                Table fieldOwner = field.getTable();
                if (fieldOwner != null) {
                    
                    Table sourceTable = sourceCatalog.getTable(fieldOwner.getName());
                    Table previewTable = null;
                 
                    // Fields whose table or field no longer exists in the source catalog are
                    // dropped silently.
                    if (sourceTable != null && sourceTable.getField(field.getName()) != null) { // not put tables/fields that does not exists in the source catalog (removed)
                            
                        if (!seenTables.containsKey(sourceTable.getName())) {
                            
                            // The source table is cloned and then cleared, keeping its name and
                            // attributes but none of its fields.
                            previewTable = (Table) sourceTable.clone();
                            previewTable.clear();

                            seenTables.put(sourceTable.getName(), previewTable);
                            previewCatalog.addTable(previewTable);
                        }
                        else {
        	                previewTable = (Table) seenTables.get(sourceTable.getName());
                        }
        			    previewTable.addField(field);
                        
        				enableField(field, false);
        			    // Once every source field of a table has been seen, the whole source table
        			    // node is disabled.
        			    if (previewTable.getFieldsCount() == sourceTable.getFieldsCount()) {
            				enableTable(sourceTable, false);
        				}
                    }
                }
            }
            
            DefaultTreeModel model = (DefaultTreeModel) sourceTree.getModel();
            model.reload();
            previewTree.reload();
            previewTree.clearSelection();

		} 
        else {
            // on OK - update recordset with selected fields
			getEditedRecordSet().setFieldsList(getCurrentSelectFields());
		}
	}
	

	/**
	 * Get fields that were previously selected.
	 */
    private ArrayList getCurrentSelectFields() {
        ArrayList fields = new ArrayList();
        Table[] tables = previewCatalog.getTables();
        for (int i = 0; i < tables.length; i++) {
            Field[] tableFields = previewCatalog.getFields(tables[i].getName());
            for (int j = 0; j < tableFields.length; j++) {
                fields.add(tableFields[j]);
            }
        }
        return fields;
    }
	
	
	/**
	 * Return <code>true</code> if source selection is empty.
	 */
	protected boolean isSourceSelectionEmpty() {
		boolean isEmpty = true;
		// A disabled node counts as no selection, because it cannot be added.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) sourceTree.getLastSelectedPathComponent(); // find is there something currently selected in the source pane of schema tree
		if (node != null) {
			SchemaUserObject suo = (SchemaUserObject) node.getUserObject();
			if (suo.isEnabled()) {
				isEmpty = false;
			}
		}
		return isEmpty;
	}
	
	
	/**
	 * Return <code>true</code> if preview selection is empty.
	 */
	protected boolean isPreviewSelectionEmpty() {
	    return (previewTree.getLastSelectedPathComponent() == null); // find is there something currently selected in the preview pane of schema tree
	}	
    
    
    /**
     * Return <code>true</code> if move operation can be performed on current selection  - there is more than one node in the tree layer.
     */
    protected boolean isMovePossible() {
        boolean isMovePossible = false;
        
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) previewTree.getLastSelectedPathComponent(); // find current selection, where was movement required
        if (node != null) {
            SchemaUserObject suo = (SchemaUserObject) node.getUserObject();
    		if (suo.isField()) {
      		    Field field = (Field) suo.getUserObject();
                // A move needs a sibling to swap with, meaning at least two fields in the same
                // table or two tables.
                isMovePossible = (field.getTable().getFieldsCount() > 1);
    		}
    		else {
                isMovePossible = (previewCatalog.getTablesCount() > 1);
    		}
        }
        return isMovePossible;
    }
    
    
	/**
	 * Implementation of TreeSelectionListener interface - for handling selections in the source/preview pane trees.
	 */
	public void valueChanged(TreeSelectionEvent e) {
        setPreviewButtonsState();
        // Both trees share this listener, so a change in either one refreshes both button groups.
        getAddButton().setEnabled(!isSourceSelectionEmpty());
	}
	
    
    /**
     * Notify all listeners that subscribed to events of fields selection/deselection.
     *
     * @param event  the event object that has to be propagated to listeners
     */
    public void notifyFieldSelectionListeners(FieldSelectionEvent event) {
        Enumeration e = fieldSelectionListeners.elements();
        while (e.hasMoreElements()) {
            FieldSelectionListener listener = (FieldSelectionListener) e.nextElement();
            // Listeners are called in the order they were added, on the caller's thread.
            listener.valueChanged(event);
        }
    }
    
    
    /**
     * Add the listener to the listeners list.
     *
     * @param listener  the listener that has to be added 
     */
    public void addFieldSelectionListener(FieldSelectionListener listener) {
        fieldSelectionListeners.add(listener);
    }
    
    
    /**
     * Remove the listener from the listeners list.
     *
     * @param listener  the listener that has to be removed
     */
    public void removeFieldSelectionListener(FieldSelectionListener listener) {
        fieldSelectionListeners.remove(listener);
    }


    /**
     * Enable/disable the field in the source tree passed as parameter.
     *
     * @param field    the field that has to be changed
     * @param enable   detrmine was field enabled or not
     */

	private void enableField(Field field, boolean enable) {
		DefaultMutableTreeNode sourceNode = findNodeByFieldTable(sourceTree, field.getName(), field.getTable().getName()); // find field node in source tree representing that field
		if (sourceNode != null) {
			SchemaUserObject sourceSuo = (SchemaUserObject) sourceNode.getUserObject();
			sourceSuo.setEnabled(enable);
		}
	}	
	
    
    /**
     * Enable/disable the table in the source tree passed as parameter.
     *
     * @param table   the table that has to be changed
     * @param enable  determine was table enabled or not
     */
	
	private void enableTable(Table table, boolean enable) {
        DefaultMutableTreeNode sourceNode = findNodeByTable(sourceTree, table.getName()); // find table node in source tree representing that table
        if (sourceNode != null) {
            SchemaUserObject sourceSuo = (SchemaUserObject) sourceNode.getUserObject();
            sourceSuo.setEnabled(enable);
        }
	}


    /**
     * Find node in the tree that represents the table.
     *
     * @param tree       the tree where search is performed
     * @param tableName  the table name to find
     */
	private DefaultMutableTreeNode findNodeByTable(JTree tree, String tableName) {
		DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
		int firstLevelNodes = model.getChildCount(model.getRoot()); // find table node in the tree representing that table
		for (int i = 0; i < firstLevelNodes; i++) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) model.getChild(model.getRoot(), i);
			SchemaUserObject suo = (SchemaUserObject) node.getUserObject();
			// Table nodes match when the table user object equals the plain name string, which
			// relies on that equals accepting a String.
			if (suo.getUserObject().equals(tableName)) {
				return node;
			}
		}
		return null;
	}
	

    /**
     * Find node in the tree that represents the field.
     *
     * @param tree       the tree where search is performed
     * @param fieldName  the field name to find
     * @param tableName  the tale name where field resides
     */
	private DefaultMutableTreeNode findNodeByFieldTable(JTree tree, String fieldName, String tableName) {
		DefaultMutableTreeNode tableNode = findNodeByTable(tree, tableName); // find table node in the tree
		DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
		// If the table node is not found, tableNode is null and this lookup throws. Callers need
		// the table to exist in the tree.
		int firstLevelNodes = model.getChildCount(tableNode); // search field nodes of that table
		for (int i = 0; i < firstLevelNodes; i++) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) model.getChild(tableNode, i);
			SchemaUserObject suo = (SchemaUserObject) node.getUserObject();
			if (((Field) suo.getUserObject()).equalsByName(fieldName)) {
				return node;
			}
		}
		return null;
	}
    
	
    /**
     * Get edited recordset.
     */
    private RSObject getEditedRecordSet() {
        return (RSObject) getEditedElement();
    }
}
