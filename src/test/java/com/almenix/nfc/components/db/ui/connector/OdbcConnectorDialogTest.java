/*
 * Drives a Connector's editor dialog against a sample ODBC database that is created once for the
 * class. Before each test the editor runs on its own thread for a new connection named sample,
 * with DSN, user and password typed in. The tests then act only through Swing controls: they post
 * clicks to the event queue, make edits with invokeAndWait and find windows by polling
 * Window.getWindows. After each test every window is disposed and the editor thread is joined.
 */
package com.almenix.nfc.components.db.ui.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almenix.nfc.api.NFXComponentManager;
import com.almenix.nfc.components.db.ConnectionInfo;
import com.almenix.nfc.components.db.Connector;
import com.almenix.nfc.components.db.metadata.Cache;
import com.almenix.nfc.components.db.metadata.DBMetaData;
import com.almenix.nfc.components.db.metadata.OdbcSampleDatabase;
import com.almenix.nfc.components.db.ui.DataViewerDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;

/**
 * A Connector's ConnectorDialog against the local server's sample database (the DSN 3DCool of
 * stubs/odbc.ini), driven through the dialog's own controls.
 */
public class OdbcConnectorDialogTest {

	/**
	 * Set again by open before each test; close disposes the dialog and joins the editor thread.
	 */
	private Connector connector;
	private Thread editor;
	private ConnectorDialog dialog;
	private ConnectionTabPanel connection;

	@BeforeClass
	public static void sampleDatabase() throws Exception {
		OdbcSampleDatabase.create();
	}

	/** A new connection "sample" (what onInstall makes once it is named), then the component's editor. */
	@Before
	public void open() throws Exception {
		new Start();  // a fresh host
		connector = new com.almenix.nfc.components.db.aspnet.Connector();
		connector.setNameAttr("sample");
		connector.addConnection("sample", new ConnectionInfo("sample"));
		// The editor runs on its own thread, so the test thread stays free to find its dialog and
		// work it.
		editor = new Thread(connector::onCustomEdit);
		editor.start();
		dialog = await(ConnectorDialog.class);
		connection = (ConnectionTabPanel) dialog.getConnectionTab();
		// Edits go through invokeAndWait so they are in place before the test goes on.
		EventQueue.invokeAndWait(() -> {
			connection.dsnTF.setText("3DCool");
			connection.userNameTF.setText("fusion");
			connection.passwordTF.setText("fusion");
		});
	}

	@After
	public void close() throws Exception {
		EventQueue.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) w.dispose();
		});
		// Waits up to ten seconds; a timeout returns quietly and doesn't fail the test.
		editor.join(10000);  // host calls are queued until the dialog's message loop ends
	}

	@Test
	public void connectionTabTestsTheConnection() throws Exception {
		// The same button reports success with the right password and failure once the password is
		// changed.
		assertEquals("The connection works.", message(connection.dsnPanelTestBtn));
		EventQueue.invokeAndWait(() -> connection.passwordTF.setText("wrong"));
		assertEquals("The connection failed.", message(connection.dsnPanelTestBtn));
	}

	@Test
	public void databaseTabImportsTheSchemaAndViewsData() throws Exception {
		JTree tree = importSchema();
		// The rows of the fully expanded tree: the connection, then each table followed by its
		// columns.
		assertEquals("[sample, customers, id, name, city, orders, id, customer_id, amount]", rows(tree));
		// Row 5 is orders (0 sample, 1 customers, 2 to 4 its columns), collapsed before customers
		// is clicked.
		EventQueue.invokeAndWait(() -> tree.collapseRow(5));
		Rectangle customers = tree.getRowBounds(1);
		// A press 5 pixels inside the bounds of row 1 selects customers, whose rows View data then
		// shows.
		EventQueue.invokeAndWait(() -> tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0,
			customers.x + 5, customers.y + 5, 1, false, MouseEvent.BUTTON1)));
		click(button(dialog, "View data"));
		assertEquals("[[1, Ana, Lisboa], [2, Ben, Berlin], [3, Carla, Madrid]]", data(await(DataViewerDialog.class)));
	}

	@Test
	public void recordsetEditorTestRunsTheSql() throws Exception {
		RecordsetEditor sql = newRecordset();
		for (JLabel link : all(sql, JLabel.class))
			if (String.valueOf(link.getText()).contains("Edit the SQL"))
				EventQueue.invokeAndWait(() -> link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
		EventQueue.invokeAndWait(() -> find(sql, JTextArea.class).setText("SELECT name FROM customers WHERE city = 'Berlin'"));
		click(button(sql, "Test"));
		DataViewerDialog viewer = await(DataViewerDialog.class);
		assertEquals("[[Ben]]", data(viewer));
		// with the connection gone the viewer can't be built: one message says so, and no other follows
		EventQueue.invokeAndWait(viewer::dispose);
		((DBMetaData) dialog.getProperty(ConnectorDialog.DBMETADATA_PROPERTY)).getConnection().close();
		// With the metadata connection closed, Test must report this in a message box that
		// mentions closed.
		assertTrue(message(button(sql, "Test")).contains("closed"));
		// Waits a second so that any further message box would already be showing before the
		// check.
		Thread.sleep(1000);
		for (Window w : Window.getWindows())
			assertTrue(!w.isShowing() || find(w, JOptionPane.class) == null);
	}

	/** Apply takes the selected field out of the recordset's list and puts the chosen one in, of another table here. */
	@Test
	public void recordsetEditorAppliesAFieldOfAnotherTable() throws Exception {
		// In component order, tree 0 lists the source tables and tree 1 is the recordset preview.
		RecordsetSelectPanel select = find(newRecordset(), RecordsetSelectPanel.class);
		JTree source = all(select, JTree.class).get(0), preview = all(select, JTree.class).get(1);
		EventQueue.invokeAndWait(() -> source.setSelectionRow(0));  // customers
		click(icon(select, "AddButton"));
		EventQueue.invokeAndWait(() -> {
			// Preview rows: 0 customers, 1 id, 2 name, 3 city. Once orders at source row 1 is
			// expanded, the source rows are 0 customers, 1 orders, 2 id, 3 customer_id, 4 amount.
			preview.expandRow(0);
			preview.setSelectionRow(3);  // customers.city
			source.expandRow(1);
			source.setSelectionRow(4);  // orders.amount
		});
		click(icon(select, "ApplyButton"));
		EventQueue.invokeAndWait(() -> { for (int i = 0; i < preview.getRowCount(); i++) preview.expandRow(i); });
		// city is gone from customers and orders.amount has been added, each table listed with its
		// fields.
		assertEquals("[customers, id, name, orders, amount]", rows(preview));
	}

	/** A new recordset "berlin" added on the recordset tab, in its editor. */
	private RecordsetEditor newRecordset() throws Exception {
		importSchema();
		Component recordsets = tab(ConnectorDialog.RECORDSET_TAB);
		EventQueue.invokeAndWait(() -> find(recordsets, JTextField.class).setText("berlin"));
		click(button(recordsets, "Add"));
		click(button(recordsets, "Edit..."));
		return await(RecordsetEditor.class);
	}

	/**
	 * Finds a button by the simple name of its class, because these icon buttons are told apart by
	 * class rather than by label; returns null if there is none.
	 */
	private static AbstractButton icon(Component c, String type) {
		for (AbstractButton b : all(c, AbstractButton.class))
			if (b.getClass().getSimpleName().equals(type)) return b;
		return null;
	}

	/** OK keeps the imported catalog in the connection; saving the page commits the cache, which a new run reads. */
	@Test
	public void cacheStoresAndReloadsTheImportedCatalog() throws Exception {
		importSchema();
		// OK closes the dialog so that onCustomEdit can return, and the join waits for that.
		click(dialog.getOKButton());
		editor.join(10000);
		new NFXComponentManager().saveComponent(connector);
		// Clearing the static cacheTable by reflection forces Cache.get to read back what
		// saveComponent committed.
		Field table = Cache.class.getDeclaredField("cacheTable");
		table.setAccessible(true);
		table.set(null, null);  // as in a new run of the program
		ConnectionInfo sample = (ConnectionInfo) ((Hashtable) Cache.get(Connector.CONNECTIONS_CACHE_KEY)).get("sample");
		// The reloaded catalog holds both tables, and orders still has its three columns.
		assertEquals("[customers, orders]", Arrays.toString(sample.getCatalog().getTables()));
		assertEquals(3, sample.getCatalog().getTable("orders").getFieldsCount());
	}

	private Component tab(int index) throws Exception {
		JTabbedPane tabs = find(dialog, JTabbedPane.class);
		EventQueue.invokeAndWait(() -> tabs.setSelectedIndex(index));
		return tabs.getComponentAt(index);
	}

	private JTree importSchema() throws Exception {
		Component tabs = tab(ConnectorDialog.DATABASE_TAB);
		assertTrue(find(tabs, JCheckBox.class).isSelected());  // a new connection imports its schema
		JTree tree = find(tabs, JTree.class);
		// getRowCount grows as rows open, so the same loop also reaches and expands the nested
		// rows.
		EventQueue.invokeAndWait(() -> { for (int i = 0; i < tree.getRowCount(); i++) tree.expandRow(i); });
		return tree;
	}

	private static String rows(JTree tree) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < tree.getRowCount(); i++) rows.add(String.valueOf(tree.getPathForRow(i).getLastPathComponent()));
		return rows.toString();
	}

	private static String data(DataViewerDialog viewer) {
		JTable table = find(viewer, JTable.class);
		List<List<Object>> rows = new ArrayList<>();
		for (int r = 0; r < table.getRowCount(); r++) {
			List<Object> row = new ArrayList<>();
			for (int c = 0; c < table.getColumnCount(); c++) row.add(table.getValueAt(r, c));
			rows.add(row);
		}
		return rows.toString();
	}

	/** Clicks the button and closes the message box that it opens: returns what the box says. */
	private static String message(AbstractButton b) throws Exception {
		click(b);
		// Polls up to 200 times at 50 ms for a showing window that holds a JOptionPane, disposes
		// that window on the event thread and returns the pane's message.
		for (int i = 0; i < 200; i++, Thread.sleep(50))
			for (Window w : Window.getWindows()) {
				JOptionPane pane = find(w, JOptionPane.class);
				if (w.isShowing() && pane != null) {
					EventQueue.invokeAndWait(w::dispose);
					return String.valueOf(pane.getMessage());
				}
			}
		throw new AssertionError("no message");
	}

	private static void click(AbstractButton b) {
		// invokeLater rather than invokeAndWait, because doClick may open a modal dialog that
		// would block the caller until it closes.
		EventQueue.invokeLater(b::doClick);
	}

	/**
	 * Matches the exact button text and returns null if no button in the tree has it.
	 */
	private static AbstractButton button(Component c, String label) {
		for (AbstractButton b : all(c, AbstractButton.class))
			if (label.equals(b.getText())) return b;
		return null;
	}

	/**
	 * Polls for up to 10 seconds (200 times 50 ms) for a showing window of the type, and fails the
	 * test if none appears.
	 */
	private static <T extends Window> T await(Class<T> type) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing()) return type.cast(w);
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/**
	 * Collects depth first, including c itself, in component order; find takes the first match or
	 * gives null.
	 */
	private static <T> List<T> all(Component c, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(c)) found.add(type.cast(c));
		if (c instanceof Container)
			for (Component k : ((Container) c).getComponents()) found.addAll(all(k, type));
		return found;
	}

	private static <T> T find(Component c, Class<T> type) {
		List<T> found = all(c, type);
		return found.isEmpty() ? null : found.get(0);
	}
}
