/*
 * Shows a hierarchy of DNode objects as a Swing tree in a scrollable panel and tracks which node
 * is selected. createControls takes the home node from a new DNode as the root, wraps every
 * descendant in a SiteTreeNode through addDescendants, and puts the resulting SiteTree in a scroll
 * pane. The nested SiteTree handles its own expansion and selection events. Expanding a node not
 * yet loaded swaps a placeholder child for the full child list. Each selection writes the chosen
 * DNode and its name back into the enclosing browser, then passes the event to listeners
 * registered through addTreeSelectionListener.
 */
package com.almenix.nfx.sitebrowser;

import com.almenix.nfc.api.DNode;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

public class SiteBrowser extends JPanel {

    public static final long serialVersionUID = -3226524331170126249L;
    
	/*
   	 This class constructs a JTree composed of nodes representing the standard  NFX object hierarchy.  It can be used for
   	 site tree visualization or for selecting one or more objects.
     */
    //   INSTANCE VARIABLES
    private JScrollPane dmScrollPane;
    /**
     * Built by createControls and null until then, so the constructors call createControls before
     * using it.
     */
    private SiteTree dmTree;
    /**
     * Current selection: set to the home node by createControls, then updated by
     * SiteTree.valueChanged on each selection.
     */
    private DNode dmSelectedNode = null;
    /**
     * Name of the selected node; stays null until a selection event reaches SiteTree.valueChanged.
     */
    private String dmSelectedItem = null;
    private ImageIcon dmIcon = null;
    private ImageIcon dmIconSelected = null;
    /**
     * Directory prefix for icon files; the constructors append the platform file separator if it
     * is absent, so "images" becomes "images/" on Unix-like systems.
     */
    private String dmCodeBase = "";
    private com.almenix.nfx.util.ExceptionHandler dmExceptionHandler = null;
    /**
     * TreeSelectionListeners that SiteTree.valueChanged calls in the order they were added, after
     * it has updated the selection fields.
     */
    private Vector dmListeners = new Vector();

    /**
     * Constructs a tree starting with the site.
     */
    public SiteBrowser(String title, String imageLocation, com.almenix.nfx.util.ExceptionHandler exceptionHandler) throws com.almenix.nfx.util.InternalError {
        super(new BorderLayout(), true);
        // Must be set before createIcons, which builds the icon file paths from it.
        dmCodeBase = imageLocation;
        String sep = System.getProperty("file.separator");
        if (!dmCodeBase.endsWith(sep))
            dmCodeBase = dmCodeBase + sep;
        dmExceptionHandler = exceptionHandler;
        createIcons();
        createControls();
        // Selects row 0, the root, so the tree's selection handler records it; if anything here
        // fails, the home node set by createControls stays selected.
        try {
            dmTree.clearSelection();
            dmTree.addSelectionRow(0);
            dmTree.clearSelection();
            dmTree.addSelectionRow(0);
            // Row 0 is the root, so this reads back the home node from the tree.
            SiteTreeNode selectedNode = (SiteTreeNode) dmTree.getPathForRow(0).getLastPathComponent();
            dmSelectedNode = (DNode) selectedNode.getUserObject();
        } catch (Throwable e) {
        }
    }

    /**
     * Constructs a tree starting with the passed in node.
     */
    public SiteBrowser(String title, DNode startNode, String imageLocation, com.almenix.nfx.util.ExceptionHandler exceptionHandler) throws com.almenix.nfx.util.InternalError {
        super(new BorderLayout(), true);
        // createControls overwrites this with the home node, so startNode is set again after it.
        dmSelectedNode = startNode;
        dmCodeBase = imageLocation;
        String sep = System.getProperty("file.separator");
        if (!dmCodeBase.endsWith(sep))
            dmCodeBase = dmCodeBase + sep;
        dmExceptionHandler = exceptionHandler;
        createIcons();
        createControls();
        dmSelectedNode = startNode;

        // highlight the start node
        int rows = dmTree.getRowCount();
        try {
            for (int i = 0; i < rows; ++i) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) dmTree.getPathForRow(i).getLastPathComponent();
                DNode testNode = (DNode) node.getUserObject();
                // Identity comparison: an equal but distinct DNode object does not match.
                if (testNode == startNode) {
                    dmSelectedNode = testNode;
                    dmTree.clearSelection();
                    dmTree.addSelectionRow(i);
                    break;
                }
            }
        } catch (Throwable e) {
        }
    }

    private void createIcons() {
        try {
            dmIcon = new ImageIcon(dmCodeBase + "site.gif");
            dmIconSelected = new ImageIcon(dmCodeBase + "site.gif");
        } catch (Throwable wrappedIgnore) {
        }
    }

    private void createControls() throws com.almenix.nfx.util.InternalError {
        setBackground(Color.lightGray);
        // The home node becomes both the tree root and the initial selection.
        dmSelectedNode = (DNode) (new DNode()).getHomeNode();
        SiteTreeNode root = new SiteTreeNode(dmSelectedNode);
        // Loads the whole subtree eagerly; marking the root loaded keeps treeExpanded from
        // treating its first child as a placeholder.
        addDescendants(root);
        root.setLoaded(true);
        dmTree = new SiteTree(this, root);
        SiteTreeCellRenderer renderer = new SiteTreeCellRenderer(this);
        dmTree.setCellRenderer(renderer);
        dmTree.setRowHeight(18);
        dmScrollPane = new JScrollPane(dmTree);
        dmScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        add("Center", dmScrollPane);
    }

    //   PUBLIC METHODS
    public ImageIcon getIcon() {
        return dmIcon;
    }

    public ImageIcon getIconSelected() {
        return dmIconSelected;
    }

    public void setIcon(ImageIcon newIcon) {
        dmIcon = newIcon;
    }

    public DNode getSelectedNode() {
        return dmSelectedNode;
    }

    public String getSelectedItem() {
        return dmSelectedItem;
    }

    public SiteTree getTree() {
        return dmTree;
    }

    public void addTreeSelectionListener(TreeSelectionListener listener) {
        dmListeners.addElement(listener);
    }

    //   PRIVATE METHODS
    private void addDescendants(SiteTreeNode parent) throws com.almenix.nfx.util.InternalError {
        // Walks children through first-child then next-sibling links, recursing into each one
        // depth first; nc is the number of children to take, so 3 children means the first child
        // plus 2 getNextSiblingNode steps.
        DNode a = (DNode) parent.getUserObject();
        int nc = a.getNumberOfChildren();
        if (nc == 0)
            return;
        a = a.getFirstChildNode();
        SiteTreeNode node = new SiteTreeNode(a);
        parent.add(node);
        addDescendants(node);
        for (int i = 0; i < (nc - 1); ++i) {
            a = a.getNextSiblingNode();
            node = new SiteTreeNode(a);
            parent.add(node);
            addDescendants(node);
        }
        // Only parents with children reach this line; leaves return early and are never marked
        // loaded.
        parent.setLoaded(true);
    }

    private void addChildren(SiteTreeNode parent) throws com.almenix.nfx.util.InternalError {
        // Adds one level of children, without recursion and without setting the loaded flag;
        // treeExpanded sets the flag after calling this.
        DNode a = (DNode) parent.getUserObject();
        int nc = a.getNumberOfChildren();
        if (nc == 0)
            return;
        a = a.getFirstChildNode();
        SiteTreeNode node = new SiteTreeNode(a);
        parent.add(node);
        for (int i = 0; i < (nc - 1); ++i) {
            a = a.getNextSiblingNode();
            node = new SiteTreeNode(a);
            parent.add(node);
        }
    }

    private void addFirstChild(SiteTreeNode parent) throws com.almenix.nfx.util.InternalError {
        // Adds only the first child, as a placeholder that makes the tree show an expand handle;
        // treeExpanded removes it at index 0 before adding the full list.
        DNode a = (DNode) parent.getUserObject();
        int nc = a.getNumberOfChildren();
        if (nc == 0)
            return;
        a = a.getFirstChildNode();
        SiteTreeNode node = new SiteTreeNode(a);
        parent.add(node);
    }

    //   INNER CLASSES
    public static class SiteTree extends JTree implements TreeExpansionListener, TreeSelectionListener {
        /**
         * The browser whose selection fields and listener list this tree updates.
         */
        private SiteBrowser dmSiteBrowser;
        private com.almenix.nfx.util.ExceptionHandler dmExceptionHandler = null;

        public SiteTree(SiteBrowser sb, SiteTreeNode root) {
            super(root);
            dmSiteBrowser = sb;
            dmExceptionHandler = null;
            // The tree listens to its own events, so expansion and selection are handled here
            // rather than in the browser.
            addTreeExpansionListener(this);
            addTreeSelectionListener(this);
        }

        public void treeExpanded(TreeExpansionEvent evt) {
            try {
                TreePath p = evt.getPath();
                SiteTreeNode node = (SiteTreeNode) p.getLastPathComponent();
                // Set before the loaded check so the flag is recorded for loaded nodes too.
                node.setExpanded(true);
                if (node.isLoaded())
                    return;
                // An unloaded node is expected to hold only the addFirstChild placeholder at index
                // 0; if it has no child, getChildAt throws and the catch below receives it.
                MutableTreeNode dummy = (MutableTreeNode) node.getChildAt(0);
                node.remove(dummy);
                Object[] removed = {dummy};
                int indices[] = {0};
                DefaultTreeModel dtm = (DefaultTreeModel) (this.getModel());
                // The model must learn of the removal before children are added, so that the
                // insertion indices reported below start from an empty child list.
                dtm.nodesWereRemoved(node, indices, removed);
                dmSiteBrowser.addChildren(node);
                node.setLoaded(true);
                // add the first child of every child so that the + boxes are displayed
                int nc = node.getChildCount();
                // The placeholder is gone, so indices run over all children: a node with 3
                // children reports {0, 1, 2}.
                int insertIndices[] = new int[nc];
                for (int i = 0; i < nc; ++i) {
                    insertIndices[i] = i;
                    dmSiteBrowser.addFirstChild((SiteTreeNode) node.getChildAt(i));
                }
                dtm.nodesWereInserted(node, insertIndices);
                repaint();

            } catch (Throwable e) {
                if (dmExceptionHandler != null)
                    dmExceptionHandler.handleException(e);
            }
        }

        public void treeCollapsed(TreeExpansionEvent evt) {
            try {
                TreePath p = evt.getPath();
                SiteTreeNode node = (SiteTreeNode) p.getLastPathComponent();
                // Only the flag changes; loaded children stay in place, so expanding again skips
                // reloading.
                node.setExpanded(false);
            } catch (Throwable e) {
                if (dmExceptionHandler != null)
                    dmExceptionHandler.handleException(e);
            }
        }

        public void valueChanged(TreeSelectionEvent se) {
            try {
                TreePath p = se.getNewLeadSelectionPath();
                // When the selection is cleared the new lead path is null, the next line throws
                // into the catch, and browser listeners are not called.
                SiteTreeNode node = (SiteTreeNode) p.getLastPathComponent();
                DNode selected = (DNode) node.getUserObject();
                dmSiteBrowser.dmSelectedNode = selected;
                dmSiteBrowser.dmSelectedItem = selected.getNodeName();
                // Forwards the same event object unchanged to each browser listener.
                Enumeration e = dmSiteBrowser.dmListeners.elements();
                while (e.hasMoreElements()) {
                    TreeSelectionListener tsl = (TreeSelectionListener) (e.nextElement());
                    tsl.valueChanged(se);
                }
            } catch (Throwable e) {
                if (dmExceptionHandler != null)
                    dmExceptionHandler.handleException(e);
            }
        }
    }

}
