/*
 * Runs the published PHP DB page end to end. It seeds an items table over the JDBC-ODBC bridge,
 * and the page job fills the connection tab with a custom connect string. The published page is
 * written into a temporary site beside the ADOdb files and the runtime include, then run by the
 * PHP command-line interpreter with a preset GET parameter and form post. The test checks the
 * listed rows in the output and the inserted row in the database, then deletes that row. Seed data
 * persists between runs, so the setup statements tolerate rows that already exist.
 */
package com.almenix.nfc.components.db.php;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almenix.nfc.components.db.PhpAspNetPageJob;
import com.almenix.nfc.components.db.php.ui.ConnectionTabPanel;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JComboBox;

import org.junit.Test;

/**
 * The published PHP page run by PHP (Debian's php-cli, php-mysql and ADOdb, libphp-adodb) against a database
 * of its own on the local MariaDB server (.ci/run makes it), with the runtime assets where the page names them.
 */
public class PhpDbPageRunTest {
    /**
     * The bridge URL has an empty DSN and gives driver, server, database and credentials inline;
     * the page's own connect string names the same database, so the test's reads and the page's
     * writes meet in one table.
     */
    static final String DB = "jdbc:odbc:;DRIVER={MySQL ODBC 3.51 Driver};SERVER=localhost;DATABASE=fusion_php;UID=fusion;PWD=fusion;";

    @Test
    public void publishedPageReadsAndWritesTheDatabase() throws Exception {
        // Loads the JDBC-ODBC bridge so DriverManager can resolve the jdbc:odbc: URL; without it
        // getConnection finds no driver.
        Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
        try (Connection c = DriverManager.getConnection(DB, "", ""); Statement s = c.createStatement()) {
            // IF NOT EXISTS and INSERT IGNORE keep the seeding repeatable: a later run leaves the
            // table and ids 1 to 4 as they are instead of failing on the primary key.
            s.execute("CREATE TABLE IF NOT EXISTS items (id INT PRIMARY KEY AUTO_INCREMENT, name VARCHAR(40), price DECIMAL(8,2), img VARCHAR(40))");
            s.execute("INSERT IGNORE INTO items VALUES (1, 'Apple', 1.5, 'a.png'), (2, 'Pear', 2.5, 'p.png'), (3, 'Plum', 150, 'o.png'), (4, 'Fig', 4, 'f.png')");
            // REPLACE rewrites row 5 on every run, so its name with double quotes is the stored
            // value the escaping check below expects.
            s.execute("REPLACE INTO items VALUES (5, 'Big \"Fig\"', 5, 'b.png')");
        }
        // The callback runs when the new connection's dialog opens. It picks connection type index
        // 1 and the MySql engine, then calls the tab's private string handler by reflection with
        // the connect string.
        PhpAspNetPageJob job = new PhpAspNetPageJob("com.almenix.nfc.components.db.php", null, dialog -> {
            ConnectionTabPanel tab = PhpAspNetPageJob.find(dialog, ConnectionTabPanel.class);
            ((JComboBox) PhpAspNetPageJob.field(tab, ConnectionTabPanel.class.getSuperclass(), "dsnPanelConnectionTypeCB")).setSelectedIndex(1);
            ((JComboBox) PhpAspNetPageJob.field(tab, ConnectionTabPanel.class, "csEngineTypeCB")).setSelectedItem("MySql");
            try {
                Method paste = ConnectionTabPanel.class.getDeclaredMethod("onCustomStringChanged", String.class);
                paste.setAccessible(true);
                paste.invoke(tab, "DRIVER={MySQL ODBC 3.51 Driver};SERVER=localhost;DATABASE=fusion_php;UID=fusion;PASSWORD=fusion;");
            } catch (ReflectiveOperationException e) {
                // Reflection failures are rethrown unchecked so the lambda throws no checked
                // exception.
                throw new IllegalStateException(e);
            }
        });

        // the site as published: the page, and the assets where it includes them
        Path site = Files.createTempDirectory("phpsite"), lib = site.resolve("assets/lib/php"), adodb = new File("/usr/share/php/adodb").toPath();
        // The page is written as ISO-8859-1, the charset its htmlspecialchars calls name.
        Files.write(site.resolve("page.php"), job.start.page().getBytes("ISO-8859-1"));
        // Copies every file under the ADOdb directory into assets/lib/php, keeping its relative
        // path, so adodb.inc.php and drivers/adodb-mysql.inc.php land where the page includes
        // them; createDirectories makes each parent first.
        try (java.util.stream.Stream<Path> files = Files.walk(adodb)) {
            for (Path f : (Iterable<Path>) files::iterator)
                if (!Files.isDirectory(f))
                    Files.copy(f, Files.createDirectories(lib.resolve(adodb.relativize(f)).getParent()).resolve(f.getFileName().toString()));
        }
        // The runtime include is a test resource and goes beside the ADOdb files.
        try (InputStream in = getClass().getResourceAsStream("/com/almenix/nfc/components/db/nof_db_misc.inc.php")) {
            Files.copy(in, lib.resolve("nof_db_misc.inc.php"));
        }

        // A name unique to this run, so the inserted row can be found and removed without touching
        // the seed rows.
        String name = "Kiwi" + System.nanoTime();
        // -r runs inline code that fills $_GET with min=2 and $_POST with a form before including
        // the page, so the page both lists and inserts; stderr is discarded, so a failure shows
        // only in the exit code and stdout.
        Process php = new ProcessBuilder("php", "-d", "display_errors=stderr", "-r",
            "$_GET = array('min' => '2'); $_POST = array('name' => '" + name + "', 'price' => '3.25', 'id' => '0'); include 'page.php';")
            .directory(site.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // stdout is read to its end before waitFor, so a full pipe cannot stall the process.
        String out = new String(php.getInputStream().readAllBytes(), "UTF-8");
        // The output becomes the failure message if the exit code is not 0.
        assertEquals(out, 0, php.waitFor());
        // the iterator's rows (price > 2, ordered as stored), each with the fields after the ComboBox
        assertTrue(out, out.contains("<font size=\"-1\">Pear</font>"));
        // With min 2 the WHERE price > 2 keeps Pear (2.5), Plum (150), Fig (4) and Big "Fig" (5),
        // and drops Apple (1.5); Plum's id 3 is written in its hidden field.
        assertTrue(out, out.contains("<input type=\"hidden\" value=\"3\" id=\"id\" name=\"id\">"));
        assertTrue(out, out.contains("<img src=\"f.png\""));
        // The double quotes of the stored name come out as &quot; because htmlspecialchars is
        // called with ENT_QUOTES.
        assertTrue(out, out.contains("value=\"Big &quot;Fig&quot;\""));
        // The ComboBox walks the rows in stored order, so Pear's option is followed directly by
        // Plum's.
        assertTrue(out, out.contains("<option value=\"2\">Pear</option><option value=\"3\">Plum</option>"));
        assertTrue(out, !out.contains("Apple"));
        // the Insert took the form's values
        try (Connection c = DriverManager.getConnection(DB, "", ""); Statement s = c.createStatement()) {
            // Reads back the posted row by its unique name; price '3.25' must have gone in as a
            // number.
            ResultSet r = s.executeQuery("SELECT price FROM items WHERE name = '" + name + "'");
            assertTrue(r.next());
            assertEquals(3.25, r.getDouble(1), 0);
            // Removes this run's row so only the seed rows stay.
            s.execute("DELETE FROM items WHERE name = '" + name + "'");
        }
    }
}
