/*
 * Drives each DB editor through its real Swing dialog. A component call that opens a modal editor
 * runs on a daemon host thread. The test waits for the window, sets fields on the event thread,
 * presses buttons by label, then joins the host thread and checks what OK wrote into the
 * component. Connector's private static connections and the metadata cache are shared state, so
 * each test, and each page built by page, clears both first. Pages come from a Start run that
 * installs and drops a Connector and a query component from the test library, then gives the
 * Connector a small in-memory shop catalog.
 */
package com.almenix.nfc.components.db.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almenix.nfc.api.Brick;
import com.almenix.nfc.api.ComponentApp;
import com.almenix.nfc.api.DSite;
import com.almenix.nfc.api.NFXComponentManager;
import com.almenix.nfc.components.db.ConditionalClause;
import com.almenix.nfc.components.db.ConnectionInfo;
import com.almenix.nfc.components.db.Connector;
import com.almenix.nfc.components.db.Query;
import com.almenix.nfc.components.db.RSObject;
import com.almenix.nfc.components.db.metadata.Cache;
import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.OdbcSampleDatabase;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.metadata.VariablesRepository;
import com.almenix.nfc.components.db.ui.connector.ColumnEditor;
import com.almenix.nfc.components.db.ui.connector.ConnectorDialog;
import com.almenix.nfc.components.db.ui.connector.ConnectorManagerDialog;
import com.almenix.nfc.components.db.ui.connector.ConnectorsImportDialog;
import com.almenix.nfc.components.db.ui.connector.ConnectorsImportSimpleDialog;
import com.almenix.nfc.components.db.ui.connector.RecordsetEditor;
import com.almenix.nfc.components.db.ui.connector.TableEditor;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import org.junit.Before;
import org.junit.Test;
import standin.Start;

/**
 * The editors job: each editor opens under Xvfb from its component as the code opens it, and OK
 * writes its result into the component. The components are the DB core's, made concrete by DbEditorsTestLib
 * (the recordset wizard's: ASP's and PHP's, on the sample database).
 */
public class DbEditorsJobTest {
    /**
     * Binary name of the test library; its nested component classes are named by appending $ and
     * the class name.
     */
    static final String LIB = DbEditorsTestLib.class.getName();

    /** A fresh program: no connections known yet. */
    @Before
    public void freshProgramBefore() throws Exception {
        freshProgram();
    }

    /**
     * Sets Connector's static connections back to null and clears the metadata cache, so a drop
     * asks for a connection name again and nothing an earlier test cached is seen.
     */
    static void freshProgram() throws Exception {
        java.lang.reflect.Field f = Connector.class.getDeclaredField("connections");
        f.setAccessible(true);
        f.set(null, null);
        Cache.reset();
    }

    /**
     * Orders holds OrderID, Customer and Total in that order, Customers only Name; the tests pick
     * operands and list entries by index, so they depend on this order.
     */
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
        // FutureTask keeps the result or the exception, so get rethrows what the host call threw;
        // the thread is a daemon so a call left blocked in a dialog does not keep the JVM alive.
        FutureTask<T> task = new FutureTask<>(call);
        Thread t = new Thread(task, "host");
        t.setDaemon(true);
        t.start();
        return task;
    }

    /** Waits until a window of that class shows and has stopped changing. */
    static <W extends Window> W window(Class<W> type) throws Exception {
        return window(type, null);
    }

    /**
     * Polls every 50 ms for up to 200 rounds, about ten seconds. A title may only be given for
     * Dialog types, because the check casts to Dialog. On a match it sleeps 300 ms and flushes the
     * event queue once before returning.
     */
    static <W extends Window> W window(Class<W> type, String title) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing() && (title == null || title.equals(((java.awt.Dialog) w).getTitle()))) {
                    Thread.sleep(300);
                    EventQueue.invokeAndWait(() -> { });
                    return type.cast(w);
                }
            Thread.sleep(50);
        }
        throw new AssertionError("no window " + type.getSimpleName());
    }

    /**
     * Depth-first, each container before its children, so get(0) is the first such component in
     * the window's tree.
     */
    static <T extends Component> List<T> find(Component c, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(c, type, found);
        return found;
    }

    static <T extends Component> void collect(Component c, Class<T> type, List<T> found) {
        // Only showing components count, so fields on hidden tabs are skipped; a conditions panel
        // counts even when hidden, so addCondition finds it whichever tab is on top.
        if (type.isInstance(c) && (c.isShowing() || c instanceof AbstractConditionalsPanel)) found.add(type.cast(c));
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) collect(k, type, found);
    }

    /**
     * invokeAndWait returns only after the runnable ran on the event thread, so its changes are in
     * place before the next step.
     */
    static void onEdt(Runnable r) throws Exception {
        EventQueue.invokeAndWait(r);
    }

    /** Clicks the button so labelled, later on the event thread (the click may open a modal dialog). */
    static void press(Window w, String label) throws Exception {
        // Retries up to 100 times, 100 ms apart, and takes only an enabled button whose text
        // equals the label; the 300 ms sleep after the queued click gives it time to act before
        // the caller goes on.
        for (int i = 0; i < 100; i++, Thread.sleep(100))
            for (AbstractButton b : find(w, AbstractButton.class))
                if (label.equals(b.getText()) && b.isEnabled()) {
                    EventQueue.invokeLater(b::doClick);
                    Thread.sleep(300);
                    return;
                }
        throw new AssertionError("no button " + label + " in " + w);
    }

    @Test
    public void connectorNameManagerAndConnectorDialog() throws Exception {
        // The run presses OK twice: on the name editor, keeping its default name shop, and on the
        // connector dialog.
        Start s = new Start();
        // drop of the first Connector: name editor (the template's default name), then the connector dialog
        String out = s.run("install conn " + LIB + "$Conn\npress OK\npress OK\ndrop conn");
        // (?s) lets .* run across the newlines of the window log.
        assertTrue(out, out.matches("(?s).*window: New connection: .*Name: \\| shop.*"));
        assertTrue(out, out.matches("(?s).*window: Connection shop: .*Profile:.*"));
        Connector conn = (Connector) s.component("conn");
        assertEquals("shop", conn.getNameAttr());
        assertEquals("[shop]", Arrays.toString(conn.getAllConnections()));

        // another page: connections exist, so the manager opens; a new name, then its connector dialog
        new Start();
        // instantiateComponent blocks in the manager dialog and then the connector dialog, so it
        // runs on the host thread; its result is the new Connector once both close. The second
        // Start did not clear connections, so shop is still known and the manager opens.
        FutureTask<ComponentApp> install = host(() -> new NFXComponentManager().instantiateComponent(LIB + "$Conn", 0, ""));
        ConnectorManagerDialog manager = window(ConnectorManagerDialog.class);
        // The manager's first showing text field takes the new connection name.
        onEdt(() -> find(manager, JTextField.class).get(0).setText("stock"));
        press(manager, "OK");
        ConnectorDialog dialog = window(ConnectorDialog.class);
        assertEquals("Connection stock", dialog.getTitle());
        // Browse: the host's data-source picker (DFusion.getDBConnectString) answers a DSN string
        System.setProperty("nfx.dbconnectstring", "DSN=StockDSN;UID=ann;PASSWORD=secret");
        try {
            press(dialog, "Browse...");
        } finally {
            System.clearProperty("nfx.dbconnectstring");
        }
        press(dialog, "OK");
        // get waits for the host call; the DSN string's DSN, UID and PASSWORD parts land in data
        // source, user and password.
        Connector conn2 = (Connector) install.get();
        assertEquals("stock", conn2.getNameAttr());
        assertEquals("StockDSN", conn2.getDataSource());
        assertEquals("ann", conn2.getUser());
        assertEquals("secret", conn2.getPassword());
        List<String> all = new ArrayList<>(Arrays.asList(conn2.getAllConnections()));
        // Sorted so the check does not depend on the order getAllConnections returns.
        java.util.Collections.sort(all);
        assertEquals("[shop, stock]", all.toString());
    }

    /** A page with a Connector whose connection holds the shop catalog, and the named query component. */
    static Start page(String name, String type) throws Exception {
        // Clears program state so the drop opens the name editor again; the two OKs accept the
        // name shop and the connector dialog, and the query component is then installed and
        // dropped on the same page.
        freshProgram();
        Start s = new Start();
        s.run("install conn " + LIB + "$Conn\npress OK\npress OK\ndrop conn\ninstall " + name + " " + LIB + "$" + type + "\ndrop " + name);
        ((Connector) s.component("conn")).setCatalog(shop());
        return s;
    }

    /** Adds the condition "operand operator value" in the conditions panel of the window, as its Add button does. */
    static void addCondition(Window w, int operand, String operator, String value) throws Exception {
        AbstractConditionalsPanel p = find(w, AbstractConditionalsPanel.class).get(0);
        // All on the event thread: picks the operand by index, finds the operator by its Option
        // value rather than its label, types the value into the editable combo's editor and clicks
        // Add. Operand 1, EQ and 5 give the element AND, Customer, EQ, 5 checked below.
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
        // Joins the field names with commas, for example Customer,Total.
        for (Object f : q.getFieldsList()) sb.append(sb.length() > 0 ? "," : "").append(((Field) f).getName());
        return sb.toString();
    }

    @Test
    public void queryInsertAndDeleteEditors() throws Exception {
        // Update: QueryEditor (table and fields tab, WHERE tab), opened by its SQLWizard attribute
        Start s = page("upd", "Upd");
        Query upd = (Query) s.component("upd");
        // setSQLWizard opens the QueryEditor and returns only after it closes, so it runs on the
        // host thread.
        FutureTask<Object> edit = host(() -> { upd.setSQLWizard(""); return null; });
        QueryEditor q = window(QueryEditor.class);
        onEdt(() -> {
            // The first combo box is the table; choosing Orders fills the field list, whose
            // indices 0 and 2 are Customer and Total.
            find(q, JComboBox.class).get(0).setSelectedItem("Orders");
            find(q, JList.class).get(0).setSelectedIndices(new int[] {0, 2});   // Customer, Total
        });
        addCondition(q, 1, "EQ", "5");   // Customer = 5 (operands in table order)
        press(q, "OK");
        // Waits for the editor to close and rethrows anything the call threw.
        edit.get();
        assertEquals("Orders", upd.getTableName());
        assertEquals("Customer,Total", fields(upd));
        // Expression.toString writes one line per element: connective, operand, operator, value.
        assertEquals("AND, Customer, EQ, 5\n", upd.getExpression().toString());

        // Insert: InsertEditor (table and fields)
        s = page("ins", "Ins");
        Query ins = (Query) s.component("ins");
        edit = host(() -> { ins.setSQLWizard(""); return null; });
        InsertEditor i = window(InsertEditor.class);
        onEdt(() -> {
            find(i, JComboBox.class).get(0).setSelectedItem("Customers");
            // Index 0 of the Customers field list is Name, its only field.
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

    @Test
    public void editorsMeetAStoredTableThatTheCatalogLacks() throws Exception {
        // Update: no table to take, so OK leaves the query as it was
        Start s = page("upd", "Upd");
        Query upd = (Query) s.component("upd");
        // Gone is in no table of the shop catalog.
        upd.setTableName("Gone");
        upd.setFieldsList(new ArrayList(Arrays.asList(new Field("Price", Types.DOUBLE))));
        FutureTask<Object> edit = host(() -> { upd.setSQLWizard(""); return null; });
        // OK is pressed with nothing changed.
        press(window(QueryEditor.class), "OK");
        // The timeout bounds the wait if the editor does not close.
        edit.get(10, TimeUnit.SECONDS);
        // The QueryEditor had no table to take, so table and fields stay as set.
        assertEquals("Gone", upd.getTableName());
        assertEquals("Price", fields(upd));

        // Delete: OK takes the table that the combo box shows
        s = page("del", "Del");
        Query del = (Query) s.component("del");
        del.setTableName("Gone");
        edit = host(() -> { del.setSQLWizard(""); return null; });
        DeleteEditor d = window(DeleteEditor.class);
        // Read before OK: with Gone missing the combo box shows Customers, and OK stores what it
        // shows.
        Object shown = find(d, JComboBox.class).get(0).getSelectedItem();
        press(d, "OK");
        edit.get(10, TimeUnit.SECONDS);
        assertEquals("Customers", shown);
        assertEquals(shown, del.getTableName());
    }

    @Test
    public void expressionAndVariablesEditors() throws Exception {
        // If: ExpressionEditor, opened by its ExpressionWizard attribute
        Start s = page("if", "Cond");
        ConditionalClause cond = (ConditionalClause) s.component("if");
        FutureTask<Object> edit = host(() -> { cond.setExpressionWizard(""); return null; });
        ExpressionEditor e = window(ExpressionEditor.class);
        // the values list's last entry opens VariablesEditor (modal); a variable is added there
        AbstractConditionalsPanel p = find(e, AbstractConditionalsPanel.class).get(0);
        // invokeLater rather than onEdt, because selecting the last entry opens the modal
        // VariablesEditor and a blocking wait would not return.
        EventQueue.invokeLater(() -> p.valuesCB.setSelectedIndex(p.valuesCB.getItemCount() - 1));
        VariablesEditor v = window(VariablesEditor.class);
        // Only a name is typed; the scope is left as the editor sets it, which the repository then
        // shows as Form.
        onEdt(() -> find(v, JTextField.class).get(0).setText("cartId"));
        press(v, "Add");
        press(v, "OK");
        // The repository lists each variable as scope.name.
        assertEquals("[Form.cartId]", VariablesRepository.getVariables().toString());
        addCondition(e, 1, "GT", "3");   // operands: separator, the new variable, the editor's entry
        press(e, "OK");
        edit.get();
        assertEquals("AND, Form.cartId, GT, 3\n", cond.getExpression().toString());
    }

    /** The connector's dialog, opened as its Editor attribute opens it, with a DSN on its Connection tab. */
    static ConnectorDialog connectorDialog(Connector conn, FutureTask<?>[] edit) throws Exception {
        // setEditor opens the ConnectorDialog and blocks, so it runs on a host thread kept in
        // edit[0] for the caller to join after OK; the first text field, on the Connection tab,
        // takes the DSN.
        edit[0] = host(() -> { conn.setEditor(""); return null; });
        ConnectorDialog dialog = window(ConnectorDialog.class);
        onEdt(() -> find(dialog, JTextField.class).get(0).setText("ShopDSN"));
        return dialog;
    }

    static void tab(ConnectorDialog dialog, int index) throws Exception {
        // Tab changes are made on the event thread; the pause lets the new tab's contents show,
        // since find sees only showing components.
        onEdt(() -> find(dialog, JTabbedPane.class).get(0).setSelectedIndex(index));
        Thread.sleep(300);
    }

    @Test
    public void databaseTabWithTableAndColumnEditors() throws Exception {
        Start s = page("x", "Ins");
        Connector conn = (Connector) s.component("conn");
        conn.setIsImportOn(false);   // no import from the connection: the stored schema is edited
        FutureTask<?>[] edit = new FutureTask<?>[1];
        ConnectorDialog dialog = connectorDialog(conn, edit);
        // Tab 1 holds the Add table and Add column buttons.
        tab(dialog, 1);
        press(dialog, "Add table");
        TableEditor t = window(TableEditor.class);
        onEdt(() -> find(t, JTextField.class).get(0).setText("Orders"));   // taken: refused, the editor stays
        press(t, "OK");
        // The refusal opens a dialog titled Attention; after its OK the table editor is still
        // open, and a free name is typed.
        JDialog warning = window(JDialog.class, "Attention");
        press(warning, "OK");
        onEdt(() -> find(t, JTextField.class).get(0).setText("Products"));
        press(t, "OK");
        // The column goes into the table just added, Products, as the checks below show.
        press(dialog, "Add column");
        ColumnEditor c = window(ColumnEditor.class);
        onEdt(() -> {
            find(c, JTextField.class).get(0).setText("Price");
            JComboBox type = find(c, JComboBox.class).get(0);
            for (int i = 0; i < type.getItemCount(); i++)
                if (type.getItemAt(i).toString().equals("DOUBLE")) type.setSelectedIndex(i);
        });
        press(c, "OK");
        press(dialog, "OK");
        edit[0].get();
        Table products = conn.getCatalog().getTable("Products");
        // Products follows the catalog's two tables in order.
        assertEquals("[Orders, Customers, Products]", Arrays.toString(conn.getCatalog().getTables()));
        assertEquals("Price", products.getFields()[0].getName());
        // The chosen type name is stored as the JDBC constant Types.DOUBLE.
        assertEquals(Types.DOUBLE, products.getFields()[0].getType());
    }

    @Test
    public void recordsetsTabWithRecordsetEditor() throws Exception {
        Start s = page("x", "Ins");
        Connector conn = (Connector) s.component("conn");
        conn.setIsImportOn(false);
        FutureTask<?>[] edit = new FutureTask<?>[1];
        ConnectorDialog dialog = connectorDialog(conn, edit);
        tab(dialog, 1);
        tab(dialog, 2);
        // Only the recordsets tab's fields are showing now, and the last of them takes the new
        // recordset's name.
        List<JTextField> name = find(dialog, JTextField.class);
        onEdt(() -> name.get(name.size() - 1).setText("rsOrders"));
        // Add makes the recordset from the typed name, and Edit... opens its RecordsetEditor.
        press(dialog, "Add");
        press(dialog, "Edit...");
        RecordsetEditor r = window(RecordsetEditor.class);
        // the link to expert mode, then SQL typed in
        JLabel link = null;
        // The expert-mode link is the JLabel whose text contains Edit the SQL; a mouse press on it
        // switches the editor to SQL, after which the first showing text area holds the query.
        for (JLabel l : find(r, JLabel.class))
            if (l.getText() != null && l.getText().contains("Edit the SQL")) link = l;
        JLabel expert = link;
        onEdt(() -> expert.dispatchEvent(new MouseEvent(expert, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
        onEdt(() -> find(r, JTextArea.class).get(0).setText("SELECT o.OrderID, o.Total AS Amount FROM Orders o WHERE o.Total > 10"));
        press(r, "OK");
        press(dialog, "OK");
        edit[0].get();
        // OK on the dialog wrote the recordsets; the first is the one just added.
        RSObject rs = (RSObject) conn.getRecordsetsList().get(0);
        assertEquals("rsOrders", rs.getName());
        assertEquals("SELECT o.OrderID, o.Total AS Amount FROM Orders o WHERE o.Total > 10", rs.getSql());
        StringBuffer f = new StringBuffer();
        for (Object x : rs.getFieldsList()) f.append(((Field) x).getName()).append(' ');
        assertEquals("OrderID AMOUNT ", f.toString());   // a column with an alias is known by it
    }

    /** A recordset built in the wizard (three fields, ORDER BY DESC, a WHERE on a URL variable), its Test rows, and the pages' query. */
    @Test
    public void recordsetWizardOnAspAndPhpPages() throws Exception {
        // Creates the sample tables once per run; the Test window's rows come from them.
        OdbcSampleDatabase.create();
        // The expected query per platform: ASP joins with + and NOF_REQUEST., PHP with . and
        // $NOF_REQUEST->, over the same SQL.
        String[][] pages = {{"asp", "var rsCityQuery = \"SELECT name,city,id FROM customers WHERE city = \" +  NOF_PrepareSQLParameter("
            + "NOF_REQUEST.QueryString(\"city\"), false) + \" ORDER BY name DESC\";"}, {"php", "$rsCityQuery = \"SELECT name,city,id FROM "
            + "customers WHERE city = \" .  NOF_PrepareSQLParameter($NOF_REQUEST->QueryString(\"city\"), false) . \" ORDER BY name DESC\";"}};
        for (String[] page : pages) {
            // Each platform starts from a fresh program so its drop asks for a name again.
            freshProgram();
            String pkg = "com.almenix.nfc.components.db." + page[0] + ".";
            Start s = new Start();
            // The script drives the name editor, connector dialog and recordset wizard by label.
            // It adds three fields and ORDER BY name DESC, runs Test and goes back, then makes a
            // URL variable city for WHERE city =. Last, a Label bound to name is published.
            String out = s.run(String.join("\n", "install conn " + pkg + "Connector", "type Name: shop", "press OK", "type DSN: 3DCool",
                "type User: fusion", "type Password: fusion", "press Recordsets", "type rsCity", "press Add", "press Edit...",
                "choose name", "press Add", "choose city", "press Add", "choose id", "press Add", "choose Order by: name",
                "choose Descending", "press Order by: Add", "press Edit the SQL", "press Test", "press Close", "press Edit with the wizard",
                "choose Where: city", "choose =", "choose Edit variables...", "type city", "choose URL", "press Add", "press OK",
                "choose URL.city", "press Where: Add", "press OK", "press OK", "drop conn",
                "install lbl " + pkg + "Label", "drop lbl", "set lbl Data field name", "publish"));
            // Test lists the three customers by name descending: Carla, Ben, Ana.
            assertTrue(out, out.contains("window: Test SQL: name city id | Carla Madrid 3 | Ben Berlin 2 | Ana Lisboa 1 |"));
            assertTrue(out, s.page().contains(page[1]));
        }
    }

    static ConnectionInfo info(String name, String dsn) {
        ConnectionInfo c = new ConnectionInfo(name);
        c.setDataSource(dsn);
        c.saveProfile();
        return c;
    }

    /** The page's Connector is reloaded in a site made from a template whose connections are these. */
    static FutureTask<ComponentApp> reloadInTemplateSite(Connector conn, ConnectionInfo... imported) throws Exception {
        // The Connector is saved as a Brick and loaded back on the host thread. Before that, the
        // site variables mark the site as made from a template and hold the imported connections
        // keyed by name, so loading meets them and a clashing name opens an import dialog.
        NFXComponentManager manager = new NFXComponentManager();
        Brick saved = manager.saveComponent(conn);
        Hashtable site = new Hashtable();
        for (ConnectionInfo c : imported) site.put(c.getName(), c);
        new DSite().setSiteVar("DB_CONNECTIONS_VAR", site);
        new DSite().setSiteVar("#NOFSYS_ISTEMPLATE", "1");
        return host(() -> manager.loadComponent(saved));
    }

    @SuppressWarnings("unchecked")
    static Hashtable<String, ConnectionInfo> connections() throws Exception {
        // Reads Connector's private static map of known connections, keyed by name.
        java.lang.reflect.Field f = Connector.class.getDeclaredField("connections");
        f.setAccessible(true);
        return (Hashtable<String, ConnectionInfo>) f.get(null);
    }

    @Test
    public void connectorsImportDialogs() throws Exception {
        // one name clashes: the simple dialog; overwrite
        Start s = page("x", "Ins");
        Connector conn = (Connector) s.component("conn");
        // shop clashes with the page's connection, and extra does not.
        FutureTask<ComponentApp> load = reloadInTemplateSite(conn, info("shop", "TemplateDSN"), info("extra", "ExtraDSN"));
        ConnectorsImportSimpleDialog simple = window(ConnectorsImportSimpleDialog.class);
        // The overwrite choice gives shop the data source TemplateDSN; extra, with no clash, is
        // added as well.
        press(simple, "Overwrite it with the imported connection");
        press(simple, "OK");
        load.get();
        assertEquals("TemplateDSN", connections().get("shop").getDataSource());
        assertEquals("ExtraDSN", connections().get("extra").getDataSource());

        // two names clash: the dialog with a row per connection; the second row is overwritten
        s = page("x", "Ins");
        conn = (Connector) s.component("conn");
        // stock is put among the program's connections, so both imported names clash and the
        // dialog with one row per connection opens.
        connections().put("stock", info("stock", "StockDSN"));
        load = reloadInTemplateSite(conn, info("shop", "T1"), info("stock", "T2"));
        ConnectorsImportDialog multi = window(ConnectorsImportDialog.class);
        JTable rows = find(multi, JTable.class).get(0);
        onEdt(() -> {
            // Column 0 holds the name and column 2 the overwrite flag; only stock's row is ticked.
            for (int r = 0; r < rows.getRowCount(); r++)
                if ("stock".equals(rows.getValueAt(r, 0))) rows.setValueAt(Boolean.TRUE, r, 2);
        });
        press(multi, "OK");
        load.get();
        assertEquals("T2", connections().get("stock").getDataSource());
        // shop was not overwritten and keeps the page's connection, whose data source was never
        // set.
        assertEquals("", connections().get("shop").getDataSource());
    }
}
