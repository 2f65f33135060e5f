package com.almenix.nfc.components.db.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almenix.nfc.api.ComponentApp;
import com.almenix.nfc.api.NFXComponentManager;
import com.almenix.nfc.components.db.Connector;
import com.almenix.nfc.components.db.Query;
import com.almenix.nfc.components.db.metadata.Cache;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.ui.connector.ConnectorDialog;
import com.almenix.nfc.components.db.ui.connector.ConnectorManagerDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import org.junit.Before;
import org.junit.Test;
import standin.Start;

/**
 * The editors job: each editor opens under Xvfb from its component as the code opens it, and OK
 * writes its result into the component. The components are 003's, made concrete by DbEditorsTestLib.
 */
public class DbEditorsJobTest {
    static final String LIB = DbEditorsTestLib.class.getName();

    /** A fresh program: no connections known yet. */
    @Before
    public void freshProgramBefore() throws Exception {
        freshProgram();
    }

    static void freshProgram() throws Exception {
        java.lang.reflect.Field f = Connector.class.getDeclaredField("connections");
        f.setAccessible(true);
        f.set(null, null);
        Cache.reset();
    }

    static Catalog shop() {
        Catalog c = new Catalog("shop");
        Table t = new Table("Orders");
        t.addField(new Field("OrderID", Types.INTEGER));
        t.addField(new Field("Customer", Types.VARCHAR));
        t.addField(new Field("Total", Types.DOUBLE));
        c.addTable(t);
        t = new Table("Customers");
        t.addField(new Field("Name", Types.VARCHAR));
        c.addTable(t);
        return c;
    }

    /** Runs what the host would run (a component's call) on a worker thread; the call may block in a dialog. */
    static <T> FutureTask<T> host(Callable<T> call) {
        FutureTask<T> task = new FutureTask<>(call);
        Thread t = new Thread(task, "host");
        t.setDaemon(true);
        t.start();
        return task;
    }

    /** Waits until a window of that class shows and has stopped changing. */
    static <W extends Window> W window(Class<W> type) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing()) {
                    Thread.sleep(300);
                    EventQueue.invokeAndWait(() -> { });
                    return type.cast(w);
                }
            Thread.sleep(50);
        }
        throw new AssertionError("no window " + type.getSimpleName());
    }

    static <T extends Component> List<T> find(Component c, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(c, type, found);
        return found;
    }

    static <T extends Component> void collect(Component c, Class<T> type, List<T> found) {
        if (type.isInstance(c) && (c.isShowing() || c instanceof AbstractConditionalsPanel)) found.add(type.cast(c));
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) collect(k, type, found);
    }

    static void onEdt(Runnable r) throws Exception {
        EventQueue.invokeAndWait(r);
    }

    /** Clicks the button so labelled, later on the event thread (the click may open a modal dialog). */
    static void press(Window w, String label) throws Exception {
        for (AbstractButton b : find(w, AbstractButton.class))
            if (label.equals(b.getText())) {
                EventQueue.invokeLater(b::doClick);
                Thread.sleep(300);
                return;
            }
        throw new AssertionError("no button " + label + " in " + w);
    }

    @Test
    public void connectorNameManagerAndConnectorDialog() throws Exception {
        Start s = new Start();
        // drop of the first Connector: name editor (the template's default name), then the connector dialog
        String out = s.run("install conn " + LIB + "$Conn\npress OK\npress OK\ndrop conn");
        assertTrue(out, out.contains("window: New connection: [OK] | [Cancel] | Name: | shop"));
        assertTrue(out, out.contains("window: Connection shop: [OK] | [Cancel] |"));
        Connector conn = (Connector) s.component("conn");
        assertEquals("shop", conn.getNameAttr());
        assertEquals("[shop]", Arrays.toString(conn.getAllConnections()));

        // another page: connections exist, so the manager opens; a new name, then its connector dialog
        new Start();
        FutureTask<ComponentApp> install = host(() -> new NFXComponentManager().instantiateComponent(LIB + "$Conn", 0, ""));
        ConnectorManagerDialog manager = window(ConnectorManagerDialog.class);
        onEdt(() -> find(manager, JTextField.class).get(0).setText("stock"));
        press(manager, "OK");
        ConnectorDialog dialog = window(ConnectorDialog.class);
        assertEquals("Connection stock", dialog.getTitle());
        List<JTextField> fields = find(dialog, JTextField.class);
        onEdt(() -> {   // DSN, password, user
            fields.get(0).setText("StockDSN");
            fields.get(1).setText("secret");
            fields.get(2).setText("ann");
        });
        press(dialog, "OK");
        Connector conn2 = (Connector) install.get();
        assertEquals("stock", conn2.getNameAttr());
        assertEquals("StockDSN", conn2.getDataSource());
        assertEquals("ann", conn2.getUser());
        assertEquals("secret", conn2.getPassword());
        List<String> all = new ArrayList<>(Arrays.asList(conn2.getAllConnections()));
        java.util.Collections.sort(all);
        assertEquals("[shop, stock]", all.toString());
    }

    /** A page with a Connector whose connection holds the shop catalog, and the named query component. */
    static Start page(String name, String type) throws Exception {
        freshProgram();
        Start s = new Start();
        s.run("install conn " + LIB + "$Conn\npress OK\npress OK\ndrop conn\ninstall " + name + " " + LIB + "$" + type + "\ndrop " + name);
        ((Connector) s.component("conn")).setCatalog(shop());
        return s;
    }

    /** Adds the condition "operand operator value" in the conditions panel of the window, as its Add button does. */
    static void addCondition(Window w, int operand, String operator, String value) throws Exception {
        AbstractConditionalsPanel p = find(w, AbstractConditionalsPanel.class).get(0);
        onEdt(() -> {
            p.getActiveOperandsComboBox().setSelectedIndex(operand);
            for (int i = 0; i < p.operatorsCB.getItemCount(); i++)
                if (operator.equals(((com.almenix.nfc.components.db.util.Option) p.operatorsCB.getItemAt(i)).getValue()))
                    p.operatorsCB.setSelectedIndex(i);
            p.valuesCB.getEditor().setItem(value);
            p.getAddButton().doClick();
        });
    }

    static String fields(Query q) {
        StringBuffer sb = new StringBuffer();
        for (Object f : q.getFieldsList()) sb.append(sb.length() > 0 ? "," : "").append(((Field) f).getName());
        return sb.toString();
    }

    @Test
    public void queryInsertAndDeleteEditors() throws Exception {
        // Update: QueryEditor (table and fields tab, WHERE tab), opened by its SQLWizard attribute
        Start s = page("upd", "Upd");
        Query upd = (Query) s.component("upd");
        FutureTask<Object> edit = host(() -> { upd.setSQLWizard(""); return null; });
        QueryEditor q = window(QueryEditor.class);
        onEdt(() -> {
            find(q, JComboBox.class).get(0).setSelectedItem("Orders");
            find(q, JList.class).get(0).setSelectedIndices(new int[] {0, 2});   // Customer, Total
        });
        addCondition(q, 1, "EQ", "5");   // Customer = 5 (operands in table order)
        press(q, "OK");
        edit.get();
        assertEquals("Orders", upd.getTableName());
        assertEquals("Customer,Total", fields(upd));
        assertEquals("AND, Customer, EQ, 5\n", upd.getExpression().toString());

        // Insert: InsertEditor (table and fields)
        s = page("ins", "Ins");
        Query ins = (Query) s.component("ins");
        edit = host(() -> { ins.setSQLWizard(""); return null; });
        InsertEditor i = window(InsertEditor.class);
        onEdt(() -> {
            find(i, JComboBox.class).get(0).setSelectedItem("Customers");
            find(i, JList.class).get(0).setSelectedIndex(0);
        });
        press(i, "OK");
        edit.get();
        assertEquals("Customers", ins.getTableName());
        assertEquals("Name", fields(ins));

        // Delete: DeleteEditor (table, WHERE)
        s = page("del", "Del");
        Query del = (Query) s.component("del");
        edit = host(() -> { del.setSQLWizard(""); return null; });
        DeleteEditor d = window(DeleteEditor.class);
        onEdt(() -> find(d, JComboBox.class).get(0).setSelectedItem("Orders"));
        addCondition(d, 2, "LT", "100");   // Total < 100
        press(d, "OK");
        edit.get();
        assertEquals("Orders", del.getTableName());
        assertEquals("AND, Total, LT, 100\n", del.getExpression().toString());
    }
}
