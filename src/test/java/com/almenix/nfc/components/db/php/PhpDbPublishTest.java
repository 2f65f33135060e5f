/*
 * Checks the PHP that the DB components publish on one page, as fragments of the generated text.
 * The page job builds the page, and its callback fills the new connection's dialog with the
 * custom-string type, the MySql engine and a connect string. The Connector must then hold that
 * string. The page must contain the session start, the ADOdb connection built from the string's
 * parts and the recordset query. It must also contain the iterator loop, each field component's
 * echo, the navigator and sort links, and the If, Insert, Update and Delete statements. Finally,
 * records per page is set to 0 and the page republished to check the unpaged loop.
 */
package com.almenix.nfc.components.db.php;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almenix.nfc.components.db.PhpAspNetPageJob;
import com.almenix.nfc.components.db.php.ui.ConnectionTabPanel;

import java.lang.reflect.Method;

import javax.swing.JComboBox;

import org.junit.Test;

/** The PHP DB components on one page, through the start; the connection set in PHP's own connection tab. */
public class PhpDbPublishTest {

    /**
     * Asserts each fragment in turn; the message puts the missing part above the whole page, since
     * the failing piece is hard to spot in a long page otherwise.
     */
    static void has(String page, String... parts) {
        for (String part : parts)
            assertTrue(part + "\nnot in\n" + page, page.contains(part));
    }

    @Test
    public void everyComponentPublishesItsPhp() throws Exception {
        // in the new connection's dialog: Type custom string, Engine MySql, then a MySQL ODBC connect string
        PhpAspNetPageJob job = new PhpAspNetPageJob("com.almenix.nfc.components.db.php", null, dialog -> {
            // The connection type combo box is a field of the tab's superclass and the engine
            // combo box a field of the tab itself, so each is read through the class that declares
            // it.
            ConnectionTabPanel tab = PhpAspNetPageJob.find(dialog, ConnectionTabPanel.class);
            ((JComboBox) PhpAspNetPageJob.field(tab, ConnectionTabPanel.class.getSuperclass(), "dsnPanelConnectionTypeCB")).setSelectedIndex(1);
            ((JComboBox) PhpAspNetPageJob.field(tab, ConnectionTabPanel.class, "csEngineTypeCB")).setSelectedItem("MySql");
            try {
                // The private handler is called by reflection with a string that starts with ODBC;
                // — the Connector below must hold it without that prefix.
                Method paste = ConnectionTabPanel.class.getDeclaredMethod("onCustomStringChanged", String.class);
                paste.setAccessible(true);
                paste.invoke(tab, "ODBC;DRIVER={MySQL ODBC 3.51 Driver};SERVER=db.example;DATABASE=shop;UID=web;PASSWORD=s3cret;");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        // job.out logs each window that opened; the connection dialog must be titled with the name
        // shop after the New connection window.
        has(job.out, "window: New connection: [OK] | [Cancel] | Name:", "window: Connection shop: [OK] | [Cancel] |");
        String page = job.start.page();
        // The Connector the job dropped; its string equals the pasted one minus the leading ODBC;.
        Connector conn = (Connector) job.start.component("conn");
        assertEquals(job.out, "DRIVER={MySQL ODBC 3.51 Driver};SERVER=db.example;DATABASE=shop;UID=web;PASSWORD=s3cret;",
            conn.getConnectionString());

        // top: the session, then the Connector's connection and the recordset's query, limited to MaxRows
        assertTrue(page, page.startsWith("<?php if (session_id() == \"\") session_start(); ?>\n<SCRIPT SRC=\"assets/lib/php/nof_db_misc.js\"></SCRIPT>"));
        // The connect string's SERVER, UID, PASSWORD and DATABASE become the four Connect
        // arguments in that order, and the MySql engine picks the mysql ADOdb driver. The min
        // value goes through NOF_PrepareSQLParameter with true, as a number. SelectLimit caps the
        // rows at 25 from offset 0.
        has(page, "include(\"assets/lib/php/nof_db_misc.inc.php\"); include(\"assets/lib/php/adodb.inc.php\"); include(\"assets/lib/php/drivers/adodb-mysql.inc.php\");",
            "$NOF_DB_CONN  = NewADOConnection(\"mysql\");",
            "$NOF_DB_CONN->Connect(\"db.example\", \"web\", \"s3cret\", \"shop\") or die(\"Unable to connect!\");",
            "$itemsQuery = \"SELECT id,name,price,img FROM items WHERE price > \" .  NOF_PrepareSQLParameter($NOF_REQUEST->QueryString(\"min\"), true) . \"\";",
            "$itemsQuery .= \" ORDER BY \" . $itemsSortOrder . \" \" . $itemsSortDir;",
            "$items = $NOF_DB_CONN->SelectLimit($itemsQuery ,25,0) or die(");
        // RecordSetIterator: paging variables at the body's start, the loop around the fields
        has(page, "<body>\n<?php $NOF_StartRow_list = \"\" . $NOF_REQUEST->QueryString(\"NOF_StartRow_list\"); if (empty ($NOF_StartRow_list)) { $NOF_StartRow_list = 1; }$NOF_MaxVisibleRows_list = 5; ?>"
            + "<script>window.NOF_RSN_ARRAY['list']=new RSNavigator('list', <?php echo (int) $NOF_StartRow_list; ?>, <?php echo $NOF_MaxVisibleRows_list; ?>,<?php echo $items->RecordCount(); ?>);</script>",
            "<?php $NOF_Iterators[] = &$items; $items->Move($NOF_StartRow_list - 1);$NOF_IterCounter_list = 0; while (!$items->EOF && $NOF_IterCounter_list++ < $NOF_MaxVisibleRows_list) { ?>",
            "<?php $NOF_Iterators[count($NOF_Iterators) - 1]->MoveNext();} array_pop($NOF_Iterators); ?>");
        // Label, TextBox, TextArea, ComboBox, HiddenField, Image, Link
        has(page, "<?php echo htmlspecialchars((string) $items->fields[\"name\"], ENT_QUOTES, 'ISO-8859-1'); ?>",
            "<input type=\"text\" value=\"<?php echo htmlspecialchars((string) $items->fields[\"name\"], ENT_QUOTES, 'ISO-8859-1'); ?>\" size=",
            "maxlength=\"40\" id=\"title\" name=\"title\">",
            "<textarea  rows=", " id=\"name\" name=\"name\"><?php echo htmlspecialchars((string) $items->fields[\"name\"], ENT_QUOTES, 'ISO-8859-1'); ?></textarea>",
            "<select  id=\"id\" name=\"id\"><?php $NOF_Position = $items->CurrentRow(); $items->Move(0);while ( !$items->EOF ) { echo \"<option value=\\\"\" . htmlspecialchars((string) $items->fields[\"id\"], ENT_QUOTES, 'ISO-8859-1') . \"\\\">\" . htmlspecialchars((string) $items->fields[\"name\"], ENT_QUOTES, 'ISO-8859-1'). \"</option>\";$items->MoveNext(); } $items->Move($NOF_Position); ?></select>",
            "<input type=\"hidden\" value=\"<?php echo htmlspecialchars((string) $items->fields[\"id\"], ENT_QUOTES, 'ISO-8859-1'); ?>\" id=\"id\" name=\"id\">",
            "<img src=\"<?php echo htmlspecialchars((string) $items->fields[\"img\"], ENT_QUOTES, 'ISO-8859-1'); ?>\"  height=\"60\" width=\"80\" border=\"0\">",
            "<a href=\"item?id=<?php echo htmlspecialchars((string) $items->fields[\"id\"], ENT_QUOTES, 'ISO-8859-1'); ?>\">", "Details", "</a>");
        // RecordSetNavigator and its RSNavElements, Sort
        has(page, "<a href=\"javascript: GetRSN('list').First();\">", "<a href=\"javascript: GetRSN('list').Last();\">",
            "javascript:SortToggle('items', '<?php if (!NOF_IsEmpty($NOF_REQUEST->QueryString(\"NOF_SORT_DIR_items\"))) echo htmlspecialchars($NOF_REQUEST->QueryString(\"NOF_SORT_DIR_items\"), ENT_QUOTES); else echo \"DESC\";?>','price')");
        // If, Insert, Update, Delete
        has(page, "<?php if ( ($items->fields[\"price\"] < 100) ) { ?>", "<?php } ?>",
            "->Execute(\"INSERT INTO items (name,price) VALUES ( \" .  NOF_PrepareSQLParameter($NOF_REQUEST->Form(\"name\"), false) . \",  \" .  NOF_PrepareSQLParameter($NOF_REQUEST->Form(\"price\"), true) . \")\") or die(\"Insert failed: \"",
            "->Execute(\"UPDATE items SET name =  \" .  NOF_PrepareSQLParameter($NOF_REQUEST->Form(\"name\"), false) . \", price =  \" .  NOF_PrepareSQLParameter($NOF_REQUEST->Form(\"price\"), true) . \" WHERE id = \" .  NOF_PrepareSQLParameter($NOF_REQUEST->Form(\"id\"), true) . \"\") or die(\"Update failed: \"",
            "->Execute(\"DELETE FROM items WHERE id = \" .  NOF_PrepareSQLParameter($NOF_REQUEST->Form(\"id\"), true) . \"\") or die(\"Delete failed: \"");

        // paging: 0 records per page shows every row, with no counter
        job.start.run("set it Records per page 0\npublish");
        // At 0 records per page the while loop drops its counter test; $NOF_MaxVisibleRows_list is
        // still written, as 0.
        has(job.start.page(), "$NOF_MaxVisibleRows_list = 0;", "<?php $NOF_Iterators[] = &$items; $items->Move($NOF_StartRow_list - 1); while (!$items->EOF) { ?>");
    }
}
