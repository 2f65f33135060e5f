/*
 * Draws every tree row with this one reused JLabel, showing the DNode's name and the browser's
 * icons in black on white, or white on blue when selected. Each call resets the label before
 * returning it, and paint fills the background that a JLabel would leave unpainted.
 */
package com.almenix.nfx.sitebrowser;

import com.almenix.nfc.api.DNode;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

public class SiteTreeCellRenderer extends JLabel
    implements TreeCellRenderer 
{
    /**
     * Static: every renderer reads icons from the browser given to the most recent constructor.
     */
    static SiteBrowser dmSiteBrowser;

    protected static Font defaultFont;
    
    protected boolean         selected;
    
    public SiteTreeCellRenderer(SiteBrowser browser)
    {
        dmSiteBrowser = browser;
    }
    
    public Component getTreeCellRendererComponent(
            JTree tree, 
            Object value, 
            boolean sel, 
		    boolean expanded, 
            boolean leaf, 
            int row, 
            boolean hasFocus) 
    {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
        String nodeName = "unknown";           
        // Only a user object of another type maps to "unknown"; a null one throws
        // NullPointerException.
        try
        {
            nodeName = ((DNode)node.getUserObject()).getNodeName();
        }
        catch (ClassCastException e)
        {
            nodeName = "unknown";
        }
        setText(nodeName);        
        setFont( defaultFont );
	    if (!sel) 
        {
		    setForeground(Color.black);
            setBackground(Color.white);
            // A null icon skips setIcon, so the label keeps the icon left from an earlier row.
            if (dmSiteBrowser.getIcon() != null)
            {
                setIcon( dmSiteBrowser.getIcon() );
            }
        } else {
            setForeground(Color.white);
            setBackground(Color.blue);
            if (dmSiteBrowser.getIconSelected() != null)
            {
                setIcon( dmSiteBrowser.getIconSelected() );
            }
        }
        selected = sel;
        return this;
    }
    public void paint(Graphics g) 
    {
	    Color	bColor;
	    if (selected) 
        {
            bColor = getBackground();
        } else {
	        bColor = getBackground();
	    }
	    g.setColor(bColor);
        // Fills all but the last pixel column and row: a 100 by 18 label gets a 99 by 17 fill.
        g.fillRect( 0, 0, getWidth() - 1, getHeight() - 1 );
        super.paint( g );
    }
	protected static final Color SelectedBackgroundColor = Color.blue.darker();
}
