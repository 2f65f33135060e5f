package com.almenix.nfc.components.db.php;

import static org.junit.Assert.assertTrue;

import com.almenix.nfc.components.db.RSObject;
import com.almenix.nfc.components.db.metadata.Cache;
import com.almenix.nfc.components.db.metadata.Field;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import standin.Start;

/** A DB tag that took the Connector's sole recordset when installed (before it was on the page) has the page open it. */
public class PhpSoleRecordsetInUseTest {

    @Test
    public void soleRecordsetChosenAtInstallIsOpenedOnThePage() throws Exception {
        java.lang.reflect.Field known = com.almenix.nfc.components.db.Connector.class.getDeclaredField("connections");
        known.setAccessible(true);
        known.set(null, null);   // a fresh program: the drop asks for a connection name
        // No table or column metadata carried over from another test.
        Cache.reset();
        Start s = new Start();
        // The name editor, then the connection dialog with a DSN; the drop puts the Connector on
        // the page.
        s.run("install conn " + Connector.class.getName() + "\ntype Name: shop\npress OK\n"
            + "type DSN: shopdsn\npress OK\ndrop conn");
        RSObject rs = new RSObject("products");
        rs.getFieldsList().addAll(Arrays.asList(new Field("id", Types.INTEGER), new Field("name", Types.VARCHAR)));
        rs.setSql("SELECT id, name FROM products");
        rs.setSQLGenerationMode(1);   // SQL written by hand
        ((Connector) s.component("conn")).setRecordsetsList(new ArrayList(Arrays.asList(rs)));
        // the Label takes the sole recordset when installed, before it is on the page
        s.run("install name " + Label.class.getName() + "\ndrop name\nset name Data field name\npublish");
        String page = s.page();
        // opened > 0 requires the Execute line to be present; the second comparison requires it
        // ahead of the Label's first read of the row.
        int opened = page.indexOf("$products = $NOF_DB_CONN->Execute($productsQuery)");
        assertTrue(page, opened > 0 && opened < page.indexOf("<?php echo htmlspecialchars((string) $products->fields[\"name\"], ENT_QUOTES, 'ISO-8859-1'); ?>"));
    }
}
