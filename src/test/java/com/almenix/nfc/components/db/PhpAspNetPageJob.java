/*
 * Builds one page of a platform package's DB components through the Start command runner and keeps
 * everything it printed in out, for the PHP and ASP.NET publish tests. The constructor empties the
 * package's stored connections and starts a polling thread that answers the connector's dialogs.
 * It then runs the install script and wires a catalog and a recordset into the connector in Java,
 * before a second script places the other components on the page. Conditions and queries the
 * scripts do not set are set on the components directly, and a last script saves and reloads each
 * component and publishes. find and field let a test's connection callback reach widgets inside
 * the ConnectorDialog.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.RecordsetField;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.ExpressionElement;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import standin.Start;

/**
 * The DB components' job for the PHP and ASP.NET tests: with the start, a Connector (named in its name
 * dialog, its connection set in its ConnectorDialog by {@code connection}), a recordset, and every DB
 * component on one page, saved, reloaded and published.
 */
public class PhpAspNetPageJob {
    /**
     * Runs every script; the tests read the published page from it through page() once the
     * constructor returns.
     */
    public final Start start = new Start();
    /**
     * The output of the three script runs joined in order: the connector install, the component
     * script, then save, reload and publish.
     */
    public final String out;

    /** With {@code other} a connection of that name exists: the manager dialog opens in place of the name dialog. */
    public PhpAspNetPageJob(String pkg, String other, Consumer<Window> connection) throws Exception {
        // The Connector is loaded by name so each package gets its own class. It is used here only
        // to reach the stored connection list, which is emptied so every run starts from the same
        // state.
        Connector any = (Connector) Class.forName(pkg + ".Connector").newInstance();
        for (String n : any.getAllConnections())
            any.removeConnection(n);
        // A connection that already exists makes the connector open its manager dialog in place of
        // the name dialog; the answering thread fills both the same way.
        if (other != null)
            any.addConnection(other, new ConnectionInfo(other));
        // The thread must already be polling when the install script opens the dialogs, and it is
        // interrupted once run returns because there is nothing left to answer.
        Thread answer = answer(connection);
        // The two OK presses close the dialogs after the answering thread has filled in the name
        // and the connection.
        StringBuilder printed = new StringBuilder(start.run("install conn " + pkg + ".Connector\npress OK\npress OK\ndrop conn"));
        answer.interrupt();

        // The metadata is set in Java, not by script: a table items of four columns in catalog
        // shop, so the recordset's fields resolve against it.
        Connector conn = (Connector) start.component("conn");
        Table items = new Table("items");
        Field id = new Field("id", Types.INTEGER), name = new Field("name", Types.VARCHAR);
        Field price = new Field("price", Types.DECIMAL), img = new Field("img", Types.VARCHAR);
        for (Field f : new Field[] {id, name, price, img})
            items.addField(f);
        Catalog catalog = new Catalog("shop");
        catalog.addTable(items);
        conn.setCatalog(catalog);
        // The recordset selects all four fields, caps results at 25 rows and keeps rows whose
        // price is greater than the URL variable min; the ASP.NET test expects exactly this query
        // and row limit.
        RSObject rs = new RSObject("items");
        rs.setFieldsList(new ArrayList(Arrays.asList(id, name, price, img)));
        rs.setMaxRows(25);
        rs.setExpression(expression(new ExpressionElement("AND", price, "GT", new Variable("min", "URL"))));
        // The recordset has to be on the connector before the component script runs, because its
        // set Recordset items lines refer to it by name.
        conn.setRecordsetsList(new ArrayList(Arrays.asList(rs)));

        // Each component is installed, dropped on the page and configured by property name. The
        // iterator end, typed End, closes the loop that it opens. nav points at the iterator named
        // list, and fi, typed EndIf, closes the if block.
        String script = "install it " + pkg + ".RecordSetIterator\ndrop it\nset it Recordset items\nset it Name list\nset it Records per page 5\n"
            + "install lbl " + pkg + ".Label\ndrop lbl\nset lbl Recordset items\nset lbl Data field name\n"
            + "install tb " + pkg + ".TextBox\ndrop tb\nset tb Recordset items\nset tb Data field name\nset tb Name title\nset tb Max chars 40\n"
            + "install ta " + pkg + ".TextArea\ndrop ta\nset ta Recordset items\nset ta Data field name\n"
            + "install cb " + pkg + ".ComboBox\ndrop cb\nset cb Recordset items\nset cb Data field id\nset cb Caption field name\n"
            + "install hf " + pkg + ".HiddenField\ndrop hf\nset hf Recordset items\nset hf Data field id\n"
            + "install im " + pkg + ".Image\ndrop im\nset im Recordset items\nset im Data field img\nset im Width 80\nset im Height 60\n"
            + "install ln " + pkg + ".Link\ndrop ln\nset ln Recordset items\nset ln Data field id\nset ln Base URL item?id=\nset ln Caption Details\n"
            + "install end " + pkg + ".RecordSetIterator\ndrop end\nset end Type End\n"
            + "install nav " + pkg + ".RecordSetNavigator\ndrop nav\nset nav Iterator name list\n"
            + "install so " + pkg + ".Sort\ndrop so\nset so Recordset items\nset so Data field price\nset so Label text Price\n"
            + "install if " + pkg + ".If\ndrop if\ninstall fi " + pkg + ".If\ndrop fi\nset fi Type EndIf\n"
            + "install ins " + pkg + ".Insert\ndrop ins\ninstall up " + pkg + ".Update\ndrop up\ninstall del " + pkg + ".Delete\ndrop del\n";
        printed.append(start.run(script));

        ((ConditionalClause) start.component("if")).setExpression(expression(
            new ExpressionElement("AND", new RecordsetField("items", price), "LT", "100")));
        // The three queries share the table. Insert and Update write name and price; Delete lists
        // only id. Only Update and Delete get a WHERE on the posted id, because an insert has no
        // row to match.
        for (String q : new String[] {"ins", "up", "del"}) {
            Query query = (Query) start.component(q);
            query.setTableName("items");
            query.setFieldsList(new ArrayList(q.equals("del") ? Arrays.asList(id) : Arrays.asList(name, price)));
            if (!q.equals("ins"))
                query.setExpression(expression(new ExpressionElement("AND", id, "EQ", new Variable("id", "Form"))));
        }
        // All 17 components are saved and reloaded before publishing, so the page shows only what
        // survives that round trip.
        StringBuilder again = new StringBuilder();
        for (String c : new String[] {"conn", "it", "lbl", "tb", "ta", "cb", "hf", "im", "ln", "end", "nav", "so", "if", "fi", "ins", "up", "del"})
            again.append("save ").append(c).append("\nreload ").append(c).append('\n');
        printed.append(start.run(again + "publish"));
        out = printed.toString();
    }

    /**
     * Wraps one element in an Expression, the form that the recordset, If and query setters take.
     */
    static Expression expression(ExpressionElement element) {
        Expression e = new Expression();
        e.add(element);
        return e;
    }

    /** Types the connector's name into its name (or manager) dialog and lets {@code connection} fill the ConnectorDialog. */
    private static Thread answer(Consumer<Window> connection) {
        // Every 20 ms the thread scans all top-level windows. The seen set makes each window
        // handled once, even though it stays showing across many scans.
        Thread t = new Thread(() -> {
            Set<Window> seen = new HashSet<>();
            while (!Thread.interrupted()) {
                for (Window w : Window.getWindows())
                    if (w.isShowing() && seen.add(w))
                        SwingUtilities.invokeLater(() -> {
                            // Runs on the event thread, as Swing requires. The simple class name
                            // must equal one of these names exactly; a window of any other class
                            // is left alone.
                            if (w.getClass().getSimpleName().matches("ConnectorNameEditor|ConnectorManagerDialog"))
                                find(w, JTextField.class).setText("shop");
                            else if (w.getClass().getSimpleName().equals("ConnectorDialog"))
                                connection.accept(w);
                        });
                // An interrupt during sleep ends the thread here. One that arrives between sleeps
                // is caught by the loop test, which also clears the flag.
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // Daemon, so a thread that is never interrupted, as when run throws, does not keep the JVM
        // alive.
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** A field of a dialog's panel, as the user reaches it on the screen. */
    public static Object field(Object o, Class<?> declaring, String name) {
        try {
            // getDeclaredField looks only in declaring itself, not its superclasses, so the class
            // that declares the field must be passed; setAccessible lets a private field be read.
            java.lang.reflect.Field f = declaring.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked, so a Consumer lambda can call this without
            // handling checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first and pre-order: c itself is checked first, then its children in getComponents
     * order. The first match is returned, and null if nothing in the tree matches.
     */
    public static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c))
            return type.cast(c);
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) {
                T found = find(k, type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
