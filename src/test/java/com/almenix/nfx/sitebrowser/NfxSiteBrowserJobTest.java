/*
 * Builds a SiteBrowser over the host's page tree and checks its rows, its selection, its cell
 * labels and the order of nodes once every row is expanded. Each test creates a Start before it
 * touches the host. The second test adds pages through FusionHost before it builds the browser, so
 * those pages are already there when the tree is made.
 */
package com.almenix.nfx.sitebrowser;

import static org.junit.Assert.*;

import com.almenix.nfc.api.DNode;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import org.junit.Test;
import standin.FusionHost;
import standin.Start;

/** The site browser shows the host's site as a tree and reports the selected page. */
public class NfxSiteBrowserJobTest {

    @Test
    public void showsTheSiteAndReportsTheSelection() throws Exception {
        new Start();
        SiteBrowser browser = new SiteBrowser("site", System.getProperty("java.io.tmpdir"), null);
        JTree tree = browser.getTree();
        // With only the home page in the site, the tree has a single row.
        assertEquals(1, tree.getRowCount());
        assertEquals("index", browser.getSelectedNode().getNodeName());
        assertEquals("index", browser.getSelectedItem());
        // Renders row 0 as a selected leaf that is collapsed and has no focus; the label text is
        // the node's name.
        Component cell = tree.getCellRenderer().getTreeCellRendererComponent(tree, tree.getPathForRow(0).getLastPathComponent(), true, false, true, 0, false);
        assertEquals("index", ((JLabel) cell).getText());

        final List<String> picked = new ArrayList<String>();
        browser.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) { picked.add(((DNode) ((SiteTreeNode) e.getPath().getLastPathComponent()).getUserObject()).getNodeName()); }
        });
        // Clearing first makes selecting row 0 a real change even if it was already selected;
        // picked must then hold index exactly once.
        tree.clearSelection();
        tree.setSelectionRow(0);
        assertEquals("[index]", picked.toString());
    }

    @Test
    public void walksThePageTree() throws Exception {
        new Start();
        FusionHost.addPage("shop", "index");
        FusionHost.addPage("shoes", "shop");
        FusionHost.addPage("hats", "shop");
        FusionHost.addPage("contact", "index");
        JTree tree = new SiteBrowser("site", System.getProperty("java.io.tmpdir"), null).getTree();
        List<String> rows = new ArrayList<String>();
        // getRowCount is read again on each pass, so rows revealed by expandRow are visited too:
        // expanding index adds shop and contact, and expanding shop inserts shoes and hats before
        // contact, which gives a depth-first walk.
        for (int r = 0; r < tree.getRowCount(); r++) {
            tree.expandRow(r);
            SiteTreeNode n = (SiteTreeNode) tree.getPathForRow(r).getLastPathComponent();
            rows.add(n.getLevel() + " " + ((DNode) n.getUserObject()).getNodeName());
        }
        // Levels are tree depths, and siblings keep the order in which addPage added them.
        assertEquals("[0 index, 1 shop, 2 shoes, 2 hats, 1 contact]", rows.toString());
    }
}
