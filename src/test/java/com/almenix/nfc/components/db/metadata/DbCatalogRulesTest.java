/*
 * Pins down the metadata model's lookup rules, its deep clone, the XMLEncoder round trip, Option
 * equality and the dialog resource fallback. Each test builds its own catalog from catalog(), so
 * changes made in one test do not reach another.
 */
package com.almenix.nfc.components.db.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.almenix.nfc.components.db.util.Option;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.Types;
import java.util.Hashtable;
import org.junit.Test;

/** The rules the SQL parser, the schema editors and the metadata cache rest on. */
public class DbCatalogRulesTest {

    /**
     * Two tables: Order Details, a name with a space that is looked up below in quotes, holding
     * two INTEGER fields, and an empty Customers.
     */
    static Catalog catalog() {
        Catalog c = new Catalog("shop");
        Table t = new Table("Order Details");
        t.addField(new Field("OrderID", Types.INTEGER));
        t.addField(new Field("Qty", Types.INTEGER));
        c.addTable(t);
        c.addTable(new Table("Customers"));
        return c;
    }

    @Test
    public void lookupsIgnoreCaseAndQuotesAndDuplicatesAreRefused() {
        Catalog c = catalog();
        // the parser gives unquoted names upper-cased and quoted ones with their quotes
        assertEquals("Order Details", c.getTable("\"order details\"").getName());
        // Table and field lookups ignore case, and getTable also strips surrounding double quotes.
        // A missing table gives null both for the table and for its field list.
        assertTrue(c.contains("CUSTOMERS"));
        assertEquals("Qty", c.getTable("Order Details").getField("QTY").getName());
        assertNull(c.getTable("Orders"));
        assertNull(c.getFields("Orders"));
        // Duplicates are refused by name whatever the case, and for fields whatever the type. A
        // refused add returns false and leaves getTables in insertion order.
        assertFalse(c.addTable(new Table("customers")));
        assertFalse(c.getTable("Order Details").addField(new Field("qty", Types.VARCHAR)));
        assertEquals("[Order Details, Customers]", java.util.Arrays.toString(c.getTables()));
        // Removal matches by name, not identity: a new Table named in upper case removes
        // Customers.
        assertTrue(c.removeTable(new Table("CUSTOMERS")));
        assertEquals(1, c.getTablesCount());
    }

    @Test
    public void cloneIsDeep() {
        Catalog c = catalog();
        // Renaming the copied field changes what getField finds in the copy. None of the copy's
        // edits reach the original's field count, field names or table count.
        Catalog copy = (Catalog) c.clone();
        copy.getTable("Order Details").removeField("Qty");
        copy.getTable("Order Details").getField("OrderID").setName("ID");
        copy.addTable(new Table("Products"));
        assertEquals(2, c.getTable("Order Details").getFieldsCount());
        assertEquals("OrderID", c.getTable("Order Details").getFields()[0].getName());
        assertEquals(2, c.getTablesCount());
        // the copied fields belong to the copied table
        assertSame(copy.getTable("Order Details"), copy.getTable("Order Details").getField("ID").getTable());
    }

    @Test
    public void catalogGoesThroughXmlEncoderAsTheCacheStoresIt() {
        // The catalog is stored under its name in a Hashtable, as the metadata cache holds it, and
        // the whole table is encoded and decoded.
        Hashtable cache = new Hashtable();
        cache.put("shop", catalog());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLEncoder enc = new XMLEncoder(out);
        enc.writeObject(cache);
        enc.close();
        XMLDecoder dec = new XMLDecoder(new ByteArrayInputStream(out.toByteArray()));
        Catalog back = (Catalog) ((Hashtable) dec.readObject()).get("shop");
        dec.close();
        assertEquals("shop", back.getName());
        assertEquals("[Order Details, Customers]", java.util.Arrays.toString(back.getTables()));
        Field qty = back.getTable("Order Details").getField("Qty");
        assertEquals(Types.INTEGER, qty.getType());
        // The field's link to its table points at the decoded table object itself, not at a
        // separate copy.
        assertSame(back.getTable("Order Details"), qty.getTable());
    }

    @Test
    public void optionsAreEqualByValue() {
        // a combo box selects an entry by a new Option of the same value (ColumnEditor, conditions)
        assertTrue(new Option("4", "INTEGER").equals(new Option("4", "")));
        // Equality uses the value alone: the labels differ in the line above and those options are
        // still equal. An Option built from a Field shows the field's name.
        assertFalse(new Option("4", "INTEGER").equals(new Option("12", "INTEGER")));
        Field f = new Field("Qty", Types.INTEGER);
        assertEquals("Qty", new Option(f).toString());
        // Two separate Fields with the same name and type give equal Options, so selection does
        // not need the same Field instance.
        assertTrue(new Option(f).equals(new Option(new Field("Qty", Types.INTEGER))));
    }

    @Test
    public void dialogResourcesTryTheDialogsKeyFirst() {
        // A key is tried first with the dialog's name as prefix, then without it as a shared key;
        // tableEditorDlg gets its own title from the same key.
        java.util.ResourceBundle rb = com.almenix.nfc.components.db.ComponentSettings.getResources("connectorDlg");
        assertEquals("Connection {0}", rb.getString("dialog.title"));   // connectorDlg.dialog.title
        assertEquals("OK", rb.getString("label.ok"));                   // shared
        assertEquals("Table", com.almenix.nfc.components.db.ComponentSettings.getResources("tableEditorDlg").getString("dialog.title"));
        try {
            // A key found under neither form throws MissingResourceException; the AssertionError
            // runs only if a value was found.
            rb.getString("no.such.key");
            throw new AssertionError("found");
        } catch (java.util.MissingResourceException expected) {
        }
    }
}
