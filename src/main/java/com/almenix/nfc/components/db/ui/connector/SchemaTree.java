/*
 * Swing tree that shows a schema catalog as a root node with one child per table and one
 * grandchild per field, each node wrapping its model object in a SchemaUserObject. The constructor
 * installs the renderer, builds the model from the catalog and selects the root; setNewRoot and
 * reload rebuild the children from the catalog. Editing helpers add, replace and remove nodes
 * through the DefaultTreeModel so the view is notified, and new nodes can be scrolled into view
 * and selected. The inner renderer picks icons by node kind and enabled state and draws disabled
 * nodes as unselected.
 */
package com.almenix.nfc.components.db.ui.connector;

import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.ui.IconUtil;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

public class SchemaTree extends JTree
{
	private DefaultTreeModel treeModel;
	private DefaultMutableTreeNode rootNode;
	/**
	 * Source of the table and field nodes, read by initializeTree each time the tree is rebuilt.
	 */
	private Catalog catalog;

	/**
	 * Values for setRootIcon: BAD_CONNECTION selects the failed icon, and any other value selects
	 * the normal connection icon.
	 */
	public static final int GOOD_CONNECTION = 0;
	public static final int BAD_CONNECTION = 1;

	private ResourceBundle resources;

		/**
		 * Construtor.
		 */
		public SchemaTree (ResourceBundle resources, Catalog catalog) {
			// no model yet: JTree's sample model would be drawn by this renderer when it is set
			super((javax.swing.tree.TreeModel)null);

			this.catalog = catalog;
			this.resources = resources;

		// create & set tree heirarchy
			// set cell renderer
			setCellRenderer(new SchemaCellRenderer(
				IconUtil.createImageIcon(resources.getString("icon.connection")),
				IconUtil.createImageIcon(resources.getString("icon.connection.table")),
				IconUtil.createImageIcon(resources.getString("icon.connection.tableDisabled")),
				IconUtil.createImageIcon(resources.getString("icon.connection.column")),
				IconUtil.createImageIcon(resources.getString("icon.connection.columnDisabled"))
			));

			// create tree
			rootNode = new DefaultMutableTreeNode(new SchemaUserObject(catalog));
			treeModel = new DefaultTreeModel(rootNode);
			setModel(treeModel);
			// Five clicks are needed to toggle a node, so a double click does not expand or
			// collapse it.
			setToggleClickCount(5);
			initializeTree();

			// make root active
			setSelectionPath(new TreePath(rootNode.getPath()));
		}


		/**
		 * Sets the root icon.
		 */
		public void setRootIcon(int viewType) {
			// The cast holds because the constructor installs a SchemaCellRenderer, and only the
			// root's icon is changed.
			SchemaCellRenderer cellRenderer = (SchemaCellRenderer)getCellRenderer();
			if (viewType == BAD_CONNECTION) {
				cellRenderer.setRootIcon(IconUtil.createImageIcon(resources.getString("icon.connectionFailed")));
			}
			else {
				cellRenderer.setRootIcon(IconUtil.createImageIcon(resources.getString("icon.connection")));
			}
		}


		/**
		 * Sets new root.
		 */
		public void setNewRoot(Catalog catalog) {
			// The root node keeps its SchemaUserObject; only the wrapped catalog is swapped before
			// the children are rebuilt from it.
			this.catalog = catalog;
			((SchemaUserObject)rootNode.getUserObject()).setUserObject(catalog);
			reload();
		}


		/**
		 * Reload.
		 */
		public void reload() {
			// Children are dropped directly on the node, then treeModel.reload tells the view the
			// whole structure changed; the root is reselected because the old selection may point
			// at removed nodes.
			rootNode.removeAllChildren();
			initializeTree();
			treeModel.reload();
  		setSelectionPath(new TreePath(rootNode.getPath()));
		}


		/**
		 * Initialize tree node hierarchy.
		 */
		private void initializeTree() {
			Table[] tables = catalog.getTables();

			for (int i = 0; i < tables.length; i++) {
				// Nodes are built without selecting or scrolling, so a rebuild leaves the
				// selection alone; field nodes are nested under their table node.
				DefaultMutableTreeNode childNode = addNewNode(rootNode, new SchemaUserObject(tables[i]), false);
				Field[] fields = tables[i].getFields();
				for (int j = 0; j < fields.length; j++) {
					addNewNode(childNode, new SchemaUserObject(fields[j]), false);
				}
			}
		}


		/**
		 * Removes the passed node from tree.
		 */
		public void removeNode(DefaultMutableTreeNode node) {
			MutableTreeNode parent = (MutableTreeNode)node.getParent();
			// Only the root has no parent, so the root is never removed here.
			if (parent != null) {
				treeModel.removeNodeFromParent(node);
			}
		}


		/**
		 * Removes the currently selected node from tree.
		 */
		public void removeCurrentNode() {
			TreePath currentSelection = getSelectionPath();
			if (currentSelection != null) {
				DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)currentSelection.getLastPathComponent();
				MutableTreeNode parent = (MutableTreeNode)currentNode.getParent();
				// The last node of the selected path is removed unless it is the root.
				if (parent != null) {
					treeModel.removeNodeFromParent(currentNode);
				}
			}
		}


		//---------------------------------------------------------------------
		/**
		 * Changes node to schema user object.
		 */
		public void changeCurrentNode(SchemaUserObject newValue) {
			TreePath currentSelection = getSelectionPath();
			if (currentSelection != null) {
				DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)currentSelection.getLastPathComponent();
				DefaultMutableTreeNode parent = (DefaultMutableTreeNode)currentNode.getParent();
				if (parent != null) {
					SchemaUserObject userObject = (SchemaUserObject)parent.getUserObject();
					// The parent check excludes the root, so the root's object cannot be replaced
					// here; nodeChanged makes the view repaint the row.
					currentNode.setUserObject(newValue);
					treeModel.nodeChanged(currentNode);
				}
			}
		}


		/**
		 * Changes node to schema user object.
		 */
		public void changeNode(DefaultMutableTreeNode node, SchemaUserObject newValue) {
			DefaultMutableTreeNode parent = (DefaultMutableTreeNode)node.getParent();
			if (parent != null) {
				SchemaUserObject userObject = (SchemaUserObject)parent.getUserObject();
				node.setUserObject(newValue);
				treeModel.nodeChanged(node);
			}
		}


		/**
		 * Adds a child to the currently selected node.
		 */
		public DefaultMutableTreeNode addChildToCurrentNode(SchemaUserObject child) {
			DefaultMutableTreeNode parentNode = null;
			TreePath parentPath = getSelectionPath();

			// With no selection, the child goes under the root.
			if (parentPath == null) {
				parentNode = rootNode;
			}
			else {
				parentNode = (DefaultMutableTreeNode)parentPath.getLastPathComponent();
			}

			SchemaUserObject userObject = (SchemaUserObject)parentNode.getUserObject();

			// A selected field cannot hold children, so the child goes to the field's table
			// instead.
			if (userObject.isLeaf()) {
				parentNode = (DefaultMutableTreeNode)parentNode.getParent();
			}

			// Added as the last child and made visible and selected.
			return addNewNode(parentNode, child, true);
		}


		/**
		 * Adds given object as new last child.
		 */
		public DefaultMutableTreeNode addNewNode(DefaultMutableTreeNode parent, Object child, boolean shouldBeVisible) {
			if (parent == null) {
				return null;
			}
			// Inserting at the child count appends; e.g. a table with three fields gets the new
			// node at index 3.
			return addNewNode(parent, child, parent.getChildCount(), shouldBeVisible);
		}


		/**
		 * Adds given object as new child at specified position.
		 */
		public DefaultMutableTreeNode addNewNode(DefaultMutableTreeNode parent, Object child, int index, boolean shouldBeVisible) {
			if (parent == null) {
				return null;
			}

			DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(child);
			// An index of -1 also means append.
			if (index == -1) {
				index = parent.getChildCount();
			}

			// Inserting through the model fires the event the view needs, which adding directly to
			// the node would not do.
			treeModel.insertNodeInto(childNode, parent, index);

			//Make sure the user can see the lovely new node.
			if (shouldBeVisible) {
				TreePath path = new TreePath(childNode.getPath());
				// Scrolling expands the path's ancestors so the new node can then be selected in
				// view.
				scrollPathToVisible(path);
				setSelectionPath(path);
			}

			return childNode;
		}


/** Inner class. */
	private class SchemaCellRenderer extends DefaultTreeCellRenderer {

		/**
		 * Root icon, which setRootIcon replaces to reflect the connection state.
		 */
		private Icon connectionIcon;
		private Icon tableIcon;
		private Icon columnIcon;

		// icons for disabled components
		private Icon tableDisabledIcon;
		private Icon columnDisabledIcon;

			/**
			 * Constructor.
			 */
			public SchemaCellRenderer(Icon connectionIcon, Icon tableIcon, Icon tableDisabledIcon, Icon columnIcon, Icon columnDisabledIcon) {
				super();

				this.connectionIcon = connectionIcon;
				this.tableIcon = tableIcon;
				this.tableDisabledIcon = tableDisabledIcon;
				this.columnIcon = columnIcon;
				this.columnDisabledIcon = columnDisabledIcon;
			}


			/**
			 * Sets root image.
			 */
			public void setRootIcon(Icon icon) {
				connectionIcon = icon;
			}


			/**
			 * Should I paint you? - returns cell.
			 */
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
				// Every node built by this tree wraps a SchemaUserObject, so the cast holds for
				// its nodes.
				SchemaUserObject userObject = (SchemaUserObject)((DefaultMutableTreeNode)value).getUserObject();

				// The selection highlight is suppressed for disabled nodes, because sel is passed
				// only when the object is enabled.
				super.getTreeCellRendererComponent(tree, value, sel && userObject.isEnabled(), expanded, leaf, row, hasFocus);

				if (userObject != null) {	// should allways be

					// Fields get the column icons and the catalog the connection icon regardless
					// of state; anything else gets the table icons.
					if (userObject.isLeaf()) {	// column
						if (userObject.isEnabled()) {
							setIcon(columnIcon);
						}
						else {	// disabled column
							setIcon(columnDisabledIcon);
						}
					}
					else if (userObject.isRoot()) {	// catalog, dont have to care about enabled here
						setIcon(connectionIcon);
					}
					else {	// table
						if (userObject.isEnabled()) {
							setIcon(tableIcon);
						}
						else {	// disabled table
							setIcon(tableDisabledIcon);
						}
					}
				}
				// Disabled objects render with a greyed label.
				setEnabled(userObject.isEnabled());

				return this;
			}
	}
}
