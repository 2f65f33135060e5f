/*
 * Swing panel that shows the DNode hierarchy under the home node as a tree inside a scroll pane,
 * with a renderer drawing names and icons. createControls builds SiteTreeNodes for the whole
 * hierarchy up front through addDescendants. treeExpanded can also fill a node lazily: an unloaded
 * node holds only a placeholder first child, which it swaps for the full child list, giving each
 * child its own placeholder. SiteTree writes selection changes into the browser's fields, then
 * passes them to listeners registered on the browser. Both constructors end by selecting a row and
 * swallow any failure.
 */
package com.almenix.nfx.sitebrowser;

import com.almenix.nfc.api.DNode;
import com.almenix.nfx.util.ExceptionHandler;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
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
import java.awt.Component;
import java.awt.Container;
import java.util.Enumeration;
import java.util.Vector;

public class SiteBrowser extends JPanel
{
    private ExceptionHandler    dmExceptionHandler = null;
    private JScrollPane         dmScrollPane;
    private SiteTree            dmTree;
    private DNode               dmSelectedNode = null;
    /**
     * Name of the last selected node, set only by SiteTree.valueChanged; null until a selection
     * event gets through.
     */
    private String              dmSelectedItem = null;
    private ImageIcon           dmIcon = null;
    private ImageIcon           dmIconSelected = null;
    /**
     * Resource directory ending in the platform file separator; icon file names are appended to
     * it.
     */
    private String              dmCodeBase = "";
    /**
     * Called by SiteTree.valueChanged rather than registered on the JTree itself.
     */
    private Vector              dmListeners = new Vector();
    /**
     * 
     * @param name the name of the Component
     */
    public SiteBrowser(String name, 
                        String resourcePath,
                        ExceptionHandler exceptionHandler)
    throws
        com.almenix.nfx.util.InternalError
    {
        super(new BorderLayout(), true);
        
        // A null resourcePath throws NullPointerException at endsWith; on Unix "res" becomes
        // "res/".
        dmCodeBase = resourcePath;
        String sep = System.getProperty("file.separator");
        if (!dmCodeBase.endsWith(sep))
        {
            dmCodeBase += sep;
        }
        
        dmExceptionHandler = exceptionHandler;
        createIcons();
        createControls();

        // Each selection change runs SiteTree.valueChanged, which stores the root's DNode and
        // name; clearing first makes the following add a real change, and a clear itself stores
        // nothing because its null lead path throws inside the handler.
        try
        {
            // Force initial selection
            dmTree.clearSelection();
            dmTree.addSelectionRow(0);
            dmTree.clearSelection();
            dmTree.addSelectionRow(0);
            
            // Sets the root's DNode directly, so the field is right even if no event reached the
            // handler; on any exception the home node set by createControls stays.
            dmSelectedNode 
                = (DNode) ((SiteTreeNode) dmTree.getPathForRow(0).getLastPathComponent()).getUserObject();
        }
        catch (Throwable t)
        {
        }
    }
    
    /**
     * 
     * @param name the name of the Component
     */
    public SiteBrowser(String name,
                        DNode selectedNode,
                        String resourcePath,
                        ExceptionHandler exceptionHandler)
    throws
        com.almenix.nfx.util.InternalError
    {
        super(new BorderLayout(), true);
        // Overwritten by createControls and restored right after it.
        dmSelectedNode = selectedNode;
        
        dmCodeBase = resourcePath;
        String sep = System.getProperty("file.separator");
        if (!dmCodeBase.endsWith(sep))
        {
            dmCodeBase += sep;
        }
        
        dmExceptionHandler = exceptionHandler;
        createIcons();
        createControls();
        dmSelectedNode = selectedNode;

        // Force selection of requested row
        int rows = dmTree.getRowCount();
        // If no node matches, or anything fails, the tree stays unselected while dmSelectedNode
        // keeps the passed node.
        try
        {
            // Looks first only at rows currently shown, matching by identity (==), not equals; a
            // match replaces the selection with that row and stops the search.
            for (int i = 0; i < rows; i++)
            {
                DNode currentNode = (DNode) ((DefaultMutableTreeNode) dmTree.getPathForRow(i).getLastPathComponent()).getUserObject();
                if (currentNode == selectedNode)
                {
                    dmSelectedNode = currentNode;
                    dmTree.clearSelection();
                    dmTree.addSelectionRow(i);
                    break;
                }
            }
            // No visible row matched, so search the whole model breadth-first, again by identity;
            // setSelectionPath can reach a node under collapsed parents because JTree exposes
            // selected paths by default.
            if (dmTree.isSelectionEmpty())
            {
                Enumeration e = ((DefaultMutableTreeNode) dmTree.getModel().getRoot()).breadthFirstEnumeration();
                while (e.hasMoreElements())
                {
                    DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) e.nextElement();
                    if (treeNode.getUserObject() == selectedNode)
                    {
                        dmTree.setSelectionPath(new TreePath(treeNode.getPath()));
                        break;
                    }
                }
            }
        }
        catch (Throwable t)
        {
        }
    }
    
    /**
     * Both icons load the same site.gif from dmCodeBase; a failure is swallowed and leaves the
     * icon null, and the renderer then skips setIcon.
     */
    private void createIcons()
    {
        try
        {
         dmIcon         = new ImageIcon(dmCodeBase + "site.gif");
         dmIconSelected = new ImageIcon(dmCodeBase + "site.gif"); 
        }
        catch (Throwable t)
        {
            // ignore and no icon for now
        }
       
    }
    
    /**
     * Replaces dmSelectedNode with the home node and builds the full SiteTreeNode hierarchy from
     * it before the tree exists. It then wires the tree, renderer, fixed 18-pixel rows and the
     * scroll pane into the panel's center.
     */
    private void createControls()
    throws com.almenix.nfx.util.InternalError
    {
	    setBackground(Color.lightGray);
	    dmSelectedNode = new DNode().getHomeNode();
        SiteTreeNode top = new SiteTreeNode(dmSelectedNode);
        addDescendants(top);
        // Marked explicitly because addDescendants returns before setting the flag when a node has
        // no children.
        top.setLoaded(true);
        // Create the tree.
	    dmTree = new SiteTree( this, top );
	    JTree tree = (JTree) dmTree;

	    // Set the cell renderer.
        SiteTreeCellRenderer renderer = new SiteTreeCellRenderer( this );
        tree.setCellRenderer(renderer);

        tree.setRowHeight(18);
        
        dmScrollPane = new JScrollPane(dmTree);
        dmScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        // "Center" is the BorderLayout region given to the superclass constructor.
        add("Center", dmScrollPane);
    }
    public ImageIcon getIcon()
    {
        return dmIcon;
    }
    public ImageIcon getIconSelected()
    {
        return dmIconSelected;
    }
    /**
     * Replaces only the unselected icon; the selected one stays as loaded.
     */
    public void setIcon(ImageIcon icon)
    {
        dmIcon = icon;
    }
    /**
     * After construction this holds the home node or the node passed in, even if no selection
     * event got through.
     */
    public DNode getSelectedNode()
    {
        return dmSelectedNode;
    }
    public String getSelectedItem()
    {
        return dmSelectedItem;
    }
    public SiteTree getTree()
    {
        return dmTree;
    }
    /**
     * Duplicates are kept, so a listener added twice is called twice per change.
     */
    public void addTreeSelectionListener(TreeSelectionListener l)
    {
        dmListeners.addElement(l);
    }
    /**
     * Depth-first copy of the DNode subtree, one recursive call per child, so recursion depth
     * equals the hierarchy's depth. Children come from getFirstChildNode and then numChildren - 1
     * calls to getNextSiblingNode, so the count must agree with the sibling chain; for 3 children
     * the loop runs twice. Only nodes with children get the loaded flag.
     */
    private void addDescendants(SiteTreeNode childTreeNode)
    throws
        com.almenix.nfx.util.InternalError
    {
        DNode parentNode = (DNode) childTreeNode.getUserObject();
        int numChildren = parentNode.getNumberOfChildren();
	    if ( numChildren == 0 )
	    {
	        return;
	    }
        DNode currentChildNode = parentNode.getFirstChildNode();
        SiteTreeNode currentChildTreeNode = new SiteTreeNode(currentChildNode);
        // Add the first child
	    childTreeNode.add(currentChildTreeNode);
        addDescendants(currentChildTreeNode);
        for (int child = 0; child < numChildren - 1; child++)
        {
            currentChildNode = currentChildNode.getNextSiblingNode();
            currentChildTreeNode = new SiteTreeNode(currentChildNode);
	        childTreeNode.add(
	                currentChildTreeNode);
            addDescendants(currentChildTreeNode);
        }
        childTreeNode.setLoaded(true);
    }
    /**
     * Adds one level only: a SiteTreeNode for each child, in sibling order, with no grandchildren
     * and no change to the loaded flag.
     */
    private void addChildren(SiteTreeNode childTreeNode)
    throws
        com.almenix.nfx.util.InternalError
    {
        DNode parentNode = (DNode) childTreeNode.getUserObject();
        int numChildren = parentNode.getNumberOfChildren();
	    if ( numChildren == 0 )
	    {
	        return;
	    }
        DNode currentChildNode = parentNode.getFirstChildNode();
        // Add the first child
	    childTreeNode.add(new SiteTreeNode(currentChildNode));                    
        for (int child = 0; child < numChildren - 1; child++)
        {
            currentChildNode = currentChildNode.getNextSiblingNode();
	        childTreeNode.add(
	                new SiteTreeNode(currentChildNode));                    
        }
    }
    /**
     * Gives a node just its first child as a placeholder so the tree shows an expand handle;
     * treeExpanded later removes child 0 on the assumption that it is this placeholder.
     */
    private void addFirstChild(SiteTreeNode treeNode)
    throws
        com.almenix.nfx.util.InternalError
    {
        DNode parentNode = (DNode) treeNode.getUserObject();
        int numChildren = parentNode.getNumberOfChildren();
	    if ( numChildren == 0 )
	    {
	        return;
	    }
        DNode firstChild = parentNode.getFirstChildNode();
	    treeNode.add(new SiteTreeNode(firstChild));                    
    }
    /**
     * JTree that listens to its own expansion and selection events and, as a nested class, reaches
     * into the browser's private fields and helpers.
     */
    public static class SiteTree extends JTree
        implements TreeExpansionListener, TreeSelectionListener
    {
        private SiteBrowser         dmSiteBrowser;
	    private ExceptionHandler    dmExceptionHandler;

	    public SiteTree(SiteBrowser siteBrowser, SiteTreeNode topNode)
	    {
	        super(topNode);
	        dmSiteBrowser = siteBrowser;
	        // While this stays null, every catch block below discards its exception.
	        dmExceptionHandler = null;
	        JTree tree = (JTree) this;
	        tree.addTreeExpansionListener(this);
	        tree.addTreeSelectionListener(this);
	    }
	    /**
	     * Records the expansion and, for an unloaded node, swaps the placeholder for the full
	     * child list; an unloaded node with no children throws at getChildAt(0), which is caught.
	     */
	    public void treeExpanded( TreeExpansionEvent event )
	    {
	        try 
	        {
	            SiteTreeNode treeNode 
		            = (SiteTreeNode) event.getPath().getLastPathComponent();
                treeNode.setExpanded(true);
                // Delay loading the tree nodes until after the parent is
                // expanded
                // If the node is already loaded, just return
                if ( treeNode.isLoaded() )
                {
                    return;
                }
                // Remove the pending offspring entry
                MutableTreeNode pending 
                    = (MutableTreeNode) treeNode.getChildAt( 0 );
                treeNode.remove( pending );
                int[] removedIndexes = new int[1];
                Object[] removedChildren = new Object[1];
                removedIndexes[0] = 0;
                removedChildren[0] = pending;
                DefaultTreeModel treeModel = (DefaultTreeModel) getModel();
                // Reported after the remove, as DefaultTreeModel.nodesWereRemoved expects, naming
                // the placeholder at index 0.
                treeModel.nodesWereRemoved( 
                    treeNode, 
                    removedIndexes, 
                    removedChildren );
                // Dynamically fill in the offspring for the
                // expanded node
                dmSiteBrowser.addChildren(treeNode);
                treeNode.setLoaded(true);
                // alert the tree that the offspring nodes were inserted
                int numChildren = treeNode.getChildCount();
                // Every child is new, so the inserted indexes run from 0 to n-1, for 3 children
                // {0, 1, 2}; each child also gets its own placeholder so it can be expanded later.
                int[] insertedIndexes = new int[numChildren];
                for (int i = 0; i < numChildren; i++)
                {
                    insertedIndexes[i] = i;
                    dmSiteBrowser.addFirstChild(
                            (SiteTreeNode) treeNode.getChildAt(i));
                }
    	        // Only the direct children are announced; their placeholders are already inside
    	        // them when the view first sees them.
    	        treeModel.nodesWereInserted( 
		                treeNode, 
		                insertedIndexes );

                repaint();
	        }
	        catch ( Throwable t ) 
	        {
		        if ( dmExceptionHandler != null )
                {
		            dmExceptionHandler.handleException( t );
                }
	        }
        }
    
        /**
         * Clears only the expanded flag; the children stay loaded, so expanding again takes the
         * early return.
         */
        public void treeCollapsed( TreeExpansionEvent event )
        {
	        try
	        {
	            SiteTreeNode treeNode 
		            = (SiteTreeNode) event.getPath().getLastPathComponent();
                treeNode.setExpanded(false);
	        }
	        catch ( Throwable t ) 
	        {
		        if ( dmExceptionHandler != null )
                {
		            dmExceptionHandler.handleException( t );
                }
	        }
        }
        
        /**
	    * Called whenever the value of the selection changes.
	    * @param event the event that characterizes the change.
	    */
        public void valueChanged( TreeSelectionEvent event )
        {    
            try
            {
                // A cleared selection has a null new lead path, so this throws before anything is
                // stored and no listener is called.
                DNode selectedNode = (DNode)((SiteTreeNode)event.getNewLeadSelectionPath().getLastPathComponent()).getUserObject();
                // Stored before the listeners run so they can read getSelectedNode and
                // getSelectedItem.
                dmSiteBrowser.dmSelectedNode = selectedNode;
                dmSiteBrowser.dmSelectedItem = selectedNode.getNodeName();
                // Every listener gets the same event; one that throws stops the rest, since the
                // catch is outside the loop.
                for ( Enumeration e = dmSiteBrowser.dmListeners.elements(); 
                    e.hasMoreElements(); )
            
                {
                    TreeSelectionListener l 
                        = (TreeSelectionListener) e.nextElement();
                    l.valueChanged(event);
                }
    	    }
	        catch (Throwable t) 
	        {
		        if (dmExceptionHandler != null)
		        {
		            dmExceptionHandler.handleException(t);
                }
	        }
        }

    }
}
