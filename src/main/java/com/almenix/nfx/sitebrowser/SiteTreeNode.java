/*
 * Tree node whose user object SiteBrowser sets to a DNode. Its two flags start false: loaded, once
 * its real children have been added, and expanded, which follows the tree's expand and collapse
 * events.
 */
package com.almenix.nfx.sitebrowser;

import javax.swing.tree.DefaultMutableTreeNode;

public class SiteTreeNode extends DefaultMutableTreeNode
{
    private boolean dmLoaded = false;
    private boolean dmExpanded = false;

    public SiteTreeNode(Object userObject)
    {
        super(userObject);
    }
    public boolean isLoaded()
    {
        return dmLoaded;
    }
    public void setLoaded(boolean loaded)
    {
        dmLoaded = loaded;
    }
    public boolean isExpanded()
    {
        return dmExpanded;
    }
    public void setExpanded(boolean expanded)
    {
        dmExpanded = expanded;
    }
}
