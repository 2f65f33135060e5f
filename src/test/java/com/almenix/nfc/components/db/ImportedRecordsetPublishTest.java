/*
 * Converts an older page's Recordset into the Connector of each of four languages and publishes a
 * Label bound to it. publish clears the connector's connections, installs a new one while a daemon
 * thread types its name, and gives it a one-table catalog. It then fills in the older recordset,
 * installs a Label and a new Recordset, and assigns, binds and publishes.
 */
package com.almenix.nfc.components.db;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Table;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.Test;
import standin.Start;

/**
 * An older page's Recordset converted (assign) into a recordset of the language's Connector, used by a Label and
 * published through the start: the page runs its query once, from the Connector, and holds no Recordset tag.
 */
public class ImportedRecordsetPublishTest {
    /**
     * The expected query; the field set as " name " appears in it trimmed.
     */
    static final String SQL = "SELECT id,name FROM items";

    /**
     * Each second argument is how that language's page shows MaxRows 10.
     */
    @Test public void asp() throws Exception { publish("asp", "Query, 10);%>"); }
    @Test public void coldFusion() throws Exception { publish("coldfusion", " maxrows=\"10\">" + SQL); }
    @Test public void php() throws Exception { publish("php", "Query ,10,0)"); }
    @Test public void aspNet() throws Exception { publish("aspnet", "Query, 10);"); }

    /** An older PHP Recordset sorted by a field: its getSortIndex answers -1 while Sort was never set. */
    public static class SortedPhpRecordset extends com.almenix.nfc.components.db.php.Recordset {
        /**
         * Gives -1 while Sort is unset and SORT_DES once it is set, so the sort that assign builds
         * is ascending only in the first case.
         */
        public int getSortIndex() { return getTagData().getAttribute(ATTR_SORT) == null ? -1 : SORT_DES; }
    }

    @Test public void sortOrderOfTheOlderRecordset() throws Exception {
        Recordset old = new SortedPhpRecordset();
        old.getTagData().setAttribute(Recordset.ATTR_ORDERBY, "name");
        assertTrue(publish("php", "Query ,10,0)", old).contains(" ORDER BY name ASC"));  // ascending while Sort is unset
        old.getTagData().setAttribute(Recordset.ATTR_SORT, "Descending");
        assertTrue(publish("php", "Query ,10,0)", old).contains(" ORDER BY name DESC"));
    }

    static void publish(String lang, String maxRows) throws Exception {
        // The older recordset is the language's own Recordset class, built with its no-argument
        // constructor.
        publish(lang, maxRows, (Recordset) Class.forName("com.almenix.nfc.components.db." + lang + ".Recordset").newInstance());
    }

    static String publish(String lang, String maxRows, Recordset old) throws Exception {
        String pkg = "com.almenix.nfc.components.db." + lang;
        Start s = new Start();
        Connector any = (Connector) Class.forName(pkg + ".Connector").newInstance();
        for (String n : any.getAllConnections()) any.removeConnection(n);
        Thread typist = new Thread(() -> {  // names the new connection in the name dialog
            // Tries every 10 ms, up to 1000 times, to find a showing text field; the daemon flag
            // keeps the thread from holding the JVM open if none appears.
            for (int i = 0; i < 1000 && !typeInto(Window.getWindows()); i++)
                try { Thread.sleep(10); } catch (InterruptedException e) { return; }
        });
        typist.setDaemon(true);
        typist.start();
        String out = s.run("install conn " + pkg + ".Connector\npress OK\npress Cancel\ndrop conn");
        Connector conn = (Connector) s.component("conn");
        conn.setDataSource("shopdsn");
        Table items = new Table("items");
        items.addField(new Field("id", Types.INTEGER));
        items.addField(new Field("name", Types.VARCHAR));
        Catalog catalog = new Catalog("shop");
        catalog.addTable(items);
        conn.setCatalog(catalog);

        // the older page's Recordset as the host reads it, and the one that takes its place on the page
        old.setSQLCustom("");
        old.getTagData().setAttribute("Name", "items");
        // assign parses this MaxRows from the source's raw attributes; a value that isn't a number
        // would leave the RSObject default in place.
        old.getTagData().setAttribute("MaxRows", "10");
        old.setTableName("items");
        old.setFieldsList(new ArrayList(Arrays.asList("id", " name ")));
        out += s.run("install lbl " + pkg + ".Label\ndrop lbl\ninstall rs " + pkg + ".Recordset\ndrop rs\nsave rs\nreload rs");
        Recordset rs = (Recordset) s.component("rs");
        // assign adds an RSObject to the connector only when the name is non-empty and not already
        // taken, which the assertion below checks.
        rs.assign(old);
        String name = rs.getNameAttr();
        assertNotNull(name, conn.getRecordsetByName(name));

        out += s.run("set lbl Recordset " + name + "\nset lbl Data field name\npublish");
        String page = s.page();
        assertTrue(out, !out.contains("Warning") && !out.contains("Exception"));
        int query = page.indexOf(SQL);
        // query > 0 together with the first index equal to the last means the SQL appears exactly
        // once, and not at the very start.
        assertTrue(page, query > 0 && query == page.lastIndexOf(SQL) && page.contains(maxRows) && !page.contains("<Recordset"));
        return page;
    }

    /**
     * Searches the windows depth first, and the first showing text field gets shop, set on the
     * event thread; returns whether such a field was found.
     */
    private static boolean typeInto(Component[] cs) {
        for (Component c : cs) {
            if (c instanceof JTextField && c.isShowing()) {
                SwingUtilities.invokeLater(() -> ((JTextField) c).setText("shop"));
                return true;
            }
            if (c instanceof Container && typeInto(((Container) c).getComponents())) return true;
        }
        return false;
    }
}
