/*
 * Builds a three-table catalog, parses SELECT statements against it with SQLSelectParser, and
 * checks the tables and fields reported under its TABLES and FIELDS keys. It also checks which
 * exception class each kind of bad input raises. A last test covers smaller helpers: the
 * formatter, the connect-string parser and the Validator's error codes.
 */
package com.almenix.nfc.components.db.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.almenix.nfc.components.db.metadata.Catalog;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.Table;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import org.junit.Test;

/** The SQL job: SQLSelectParser (ANTLR SQLParser + SQLLexer) reads a SELECT against a catalog. */
public class SQLSelectParserJobTest {

    /**
     * A fresh catalog per parse: OrderProduct, Order and Product, with integer, date and varchar
     * fields.
     */
    static Catalog catalog() {
        Catalog c = new Catalog("shop");
        Table op = new Table("OrderProduct");
        op.addField(new Field("ProductID", Types.INTEGER));
        op.addField(new Field("Quantity", Types.INTEGER));
        op.addField(new Field("OrderID", Types.INTEGER));
        Table o = new Table("Order");
        o.addField(new Field("OrderID", Types.INTEGER));
        o.addField(new Field("OrderDate", Types.DATE));
        Table pr = new Table("Product");
        pr.addField(new Field("ProductID", Types.INTEGER));
        pr.addField(new Field("Name", Types.VARCHAR));
        c.addTable(op);
        c.addTable(o);
        c.addTable(pr);
        return c;
    }

    /**
     * Joins the list under key with ", ". A Field with a table prints as "TABLE.Name" and one
     * without a table prints as its name alone; any other entry is cast to Table. For example,
     * ProductID of ORDERPRODUCT gives "ORDERPRODUCT.ProductID".
     */
    static String names(Hashtable parsed, String key) {
        StringBuffer sb = new StringBuffer();
        for (Object f : (ArrayList) parsed.get(key)) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(f instanceof Field && ((Field) f).getTable() != null ? ((Field) f).getTable().getName() + "." : "").append(f instanceof Field ? ((Field) f).getName() : ((Table) f).getName());
        }
        return sb.toString();
    }

    @Test
    public void readsJoinsAliasesAndStopsAtWhereGroupOrder() throws Exception {
        Hashtable p = new SQLSelectParser(catalog()).parse(
            "SELECT op.ProductID, SUM(op.Quantity) AS \"tot_quantity\", o.OrderDate FROM OrderProduct op "
            + "INNER JOIN [Order] o ON op.OrderID = o.OrderID WHERE o.OrderDate <= '2004-01-01' GROUP BY op.ProductID ORDER BY tot_quantity DESC");
        // Tables come back in FROM order, upper-cased, except Order, which comes back quoted.
        assertEquals("ORDERPRODUCT, \"Order\"", names(p, SQLSelectParser.TABLES));
        // fields of the tables in the tables' order, then what belongs to no table, by its alias
        assertEquals("ORDERPRODUCT.ProductID, \"Order\".OrderDate, \"tot_quantity\"", names(p, SQLSelectParser.FIELDS));

        // a join of three tables: the left side is a join itself
        p = new SQLSelectParser(catalog()).parse("SELECT o.OrderDate, p.Name, op.Quantity FROM OrderProduct op "
            + "JOIN [Order] o ON op.OrderID = o.OrderID JOIN Product p ON p.ProductID = op.ProductID");
        // Fields follow the tables' FROM order, not the select list: Quantity is selected last but
        // listed first, because ORDERPRODUCT is the first table.
        assertEquals("ORDERPRODUCT.Quantity, \"Order\".OrderDate, PRODUCT.Name", names(p, SQLSelectParser.FIELDS));

        // Lower-case names still resolve, and * expands to every field of the table in catalog
        // order.
        p = new SQLSelectParser(catalog()).parse("select * from orderproduct");
        assertEquals("ORDERPRODUCT.ProductID, ORDERPRODUCT.Quantity, ORDERPRODUCT.OrderID", names(p, SQLSelectParser.FIELDS));
    }

    @Test
    public void reportsBadInput() {
        // Pairs of SQL and the exception class expected: an unknown table, an unknown alias z, an
        // empty select list, an unterminated quote, and empty text.
        String[][] cases = {
            {"SELECT x FROM Customers", UnknownTableException.class.getName()},
            {"SELECT z.ProductID FROM OrderProduct op", UnknownTableException.class.getName()},
            {"SELECT FROM OrderProduct", SQLParsingException.class.getName()},
            {"SELECT 'open FROM OrderProduct", SQLParsingException.class.getName()},
            {"", NullSQLException.class.getName()},
        };
        for (String[] c : cases) {
            try {
                new SQLSelectParser(catalog()).parse(c[0]);
                fail("no error for " + c[0]);
            } catch (SQLParsingException e) {
                // Only SQLParsingException is caught, so the other expected classes reach this
                // check only as its subclasses. The SQL serves as the failure message.
                assertEquals(c[0], c[1], e.getClass().getName());
            }
        }
    }

    @Test
    public void formatterConnectStringsAndNames() {
        // A short statement comes back unchanged.
        assertEquals("SELECT a FROM t", SQLSelectFormatter.format("SELECT a FROM t"));

        // Pairs are separated by ';' and split at '='.
        Hashtable cs = ConnectStringParser.parse("DSN=shop;UID=ann;PWD=;DATABASE=a=b;SERVER=localhost");
        assertEquals("shop", cs.get("DSN"));
        assertEquals("ann", cs.get("UID"));
        assertEquals("", cs.get("PWD"));        // empty value: dropped, read back as ""
        assertEquals("", cs.get("DATABASE"));   // two '=': dropped
        assertEquals("localhost", cs.get("SERVER"));

        // Validator returns 0 for a valid name. A variable name starting with a digit gives 1,
        // while an object name may contain a hyphen but not a space or a dot, which give 2.
        assertEquals(0, Validator.validateVariableName("order_id2"));
        assertEquals(1, Validator.validateVariableName("2nd"));
        assertEquals(0, Validator.validateDBObjectName("Order-Items"));
        assertEquals(2, Validator.validateDBObjectName("Order Items"));
        assertEquals(2, Validator.validateDBObjectName("dbo.Orders"));
        assertTrue(Validator.getErrorString(2).contains("space"));
        // An unknown code, such as 7, falls back to "Error 0".
        assertEquals("Error 0", Validator.getErrorString(7));
    }
}
