package com.almenix.nfc.components.db.asp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almenix.nfc.components.db.AspColdFusionPage;
import java.io.InputStream;
import java.util.Scanner;
import org.junit.Test;
import standin.Start;

/** A page with a Connector and every DB component of the ASP package, saved, reloaded and published. */
public class AspDbPagePublishTest {
    /**
     * The "name" field as Label, Image and Link write it: HTML-encoded, with a null field written
     * as an empty string. The ComboBox writes the same expression on productsClone.
     */
    static final String NAME = "Server.HTMLEncode(products.getFieldValue(\"name\") == null ? \"\" : String(products.getFieldValue(\"name\")))";
    /**
     * The "id" field, written the same way. It is used for the HiddenField, the Link's href and
     * the ComboBox's option values.
     */
    static final String ID = "Server.HTMLEncode(products.getFieldValue(\"id\") == null ? \"\" : String(products.getFieldValue(\"id\")))";
    /**
     * The Connector's query as a JScript string expression. URL "min" goes through
     * NOF_PrepareSQLParameter with true, the flag the writers give a numeric field. O'B has its
     * quote doubled and is spliced in as its own string inside LIKE '%...%'.
     */
    static final String QUERY = "\"SELECT id,name,price FROM products WHERE price > \" +  NOF_PrepareSQLParameter(NOF_REQUEST.QueryString(\"min\"), true) + \" AND name LIKE '%\"+\"O''B\"+\"%' ORDER BY name ASC\"";

    /**
     * Each part is checked on its own, not in order. A failure shows the missing part and then the
     * whole page.
     */
    static void has(String page, String... parts) {
        for (String p : parts) assertTrue(p + "\nnot in\n" + page, page.contains(p));
    }

    @Test
    public void everyComponentPublishesItsAspCode() throws Exception {
        Start s = new Start();
        String out = AspColdFusionPage.publish(s, "com.almenix.nfc.components.db.asp");
        // If the page has no "<html>", indexOf gives -1 and substring throws, so such a page fails
        // here.
        String page = s.page(), top = page.substring(0, page.indexOf("<html>"));
        // The message shown on failure is the whole publish output.
        assertTrue(out, !out.contains("Warning") && !out.contains("Exception"));
        // Connector: language, runtime, connection, the recordset's query with the Sort tag's order, at the top
        assertTrue(top, top.trim().startsWith("<%@ Language=JScript%><% Response.Buffer = false; %>\n"));
        // The stored password p\w appears as p\\w: the backslash is doubled for the JScript
        // string.
        has(top, "<SCRIPT SRC=\"assets/lib/asp/nof_db_misc.js\"></SCRIPT><!--#INCLUDE FILE=\"assets/lib/asp/nof_db_misc.asp\"-->",
            "NOF_DB_CONN.Open(\"DSN=shopdsn;UID=web;PWD=p\\\\w;\");", "var productsQuery = " + QUERY + ";",
            "String(NOF_REQUEST.QueryString(\"NOF_SORT_ORDER_products\"))", "productsQuery += \" ORDER BY \" + productsSortOrder",
            "var products = (new NOF_ASPDB_STATEMENT()).executeQuery(productsQuery, 50);%>");
        // Recordset of an older page: its query is the Connector's, run once
        assertEquals(page, page.indexOf(QUERY), page.lastIndexOf(QUERY));
        // Label, TextBox, TextArea, ComboBox (value and caption fields), HiddenField, Image, Link (dynamic caption)
        has(page, "--><font size=\"-1\"><%=" + NAME + "%></font>",
            "--><input type=\"text\" value=\"<%=Server.HTMLEncode(products.getFieldValue(\"name\"))%>\" size=\"0\" maxlength=\"40\" id=\"pname\" name=\"pname\">",
            "--><textarea  rows=\"0\" cols=\"0\" id=\"name\" name=\"name\"><%=Server.HTMLEncode(products.getFieldValue(\"name\"))%></textarea>",
            "--><select  size=\"4\" id=\"id\" name=\"id\"><% productsClone = products.clone();",
            "Response.Write(\"<option value=\\\"\" + " + ID.replace("products.", "productsClone.") + " + \"\\\">\" + " + NAME.replace("products.", "productsClone."),
            "--><input type=\"hidden\" value=\"<%=" + ID + "%>\" id=\"id\" name=\"id\">",
            "--><img src=\"<%=" + NAME + "%>\" alt=\"Photo\" height=\"60\" width=\"80\" border=\"0\">",
            "--><a  target=\"_blank\" href=\"http://www.shop.example/item?id=<%=" + ID + "%>\"><font size=\"-1\"><%=" + NAME + "%></font></a>");
        // RecordSetIterator (paging variables in the body, the loop around the navigator), RecordSetNavigator, Sort
        int start = page.indexOf("<% var currentIterator; products.outerIterator = currentIterator; currentIterator =products;products.Move(NOF_StartRow_list);"),
            nav = page.indexOf("--><table border=\"0\" cellpadding=\"0\" cellspacing=\"0\"><tr><td nowrap><a href=\"javascript: GetRSN('list').First();\">"),
            end = page.indexOf("--><% currentIterator.MoveNext();} currentIterator = currentIterator.outerIterator; %>");
        // Any indexOf of -1 fails this chain. It also requires the navigator to sit inside the
        // iterator's loop, between its opening and its MoveNext.
        assertTrue(page, 0 < start && start < nav && nav < end);
        // The paging variables open the body, before the iterator's loop reads them.
        has(page, "<body>\n<% var NOF_StartRow_list = NOF_REQUEST.QueryString(\"NOF_StartRow_list\");",
            "var NOF_MaxVisibleRows_list = 5; %><script>window.NOF_RSN_ARRAY['list']=new RSNavigator('list', <% Response.Write(parseInt(NOF_StartRow_list, 10))%>, ",
            "while (!products.EOF() &&(NOF_MaxVisibleRows_list <= 0 || NOF_IterCounter_list++ < NOF_MaxVisibleRows_list)) { %>",
            "javascript:SortToggle('products', '<% if (!NOF_IsEmpty(NOF_REQUEST.QueryString(\"NOF_SORT_DIR_products\")))", "else Response.Write(\"ASC\");%>','name')",
            "<font size=\"-1\" >By name</font>");
        // If, Else, EndIf: a variable, a string operation, a quoted and a numeric literal, a field
        has(page, "--><% if ( (products.getFieldValue(\"price\") > NOF_REQUEST.QueryString(\"min\")) && (products.getFieldValue(\"name\").match(\"^\"+'A'))"
            + " || (products.getFieldValue(\"name\") == 'Bob') && (products.getFieldValue(\"price\") <= 100)"
            + " && (products.getFieldValue(\"id\") != products.getFieldValue(\"price\")) ) { %>", "--><% } else { %>", "--><% } %>");
        // Insert, Update, Delete: the form's values as parameters
        String name = "NOF_PrepareSQLParameter(NOF_REQUEST.Form(\"name\"), false)", price = "NOF_PrepareSQLParameter(NOF_REQUEST.Form(\"price\"), true)",
            where = " WHERE id = \" +  NOF_PrepareSQLParameter(NOF_REQUEST.Form(\"id\"), true) + \"\");%>";
        // On the form's values, name gets false (a text value) and price and id get true
        // (numeric), as in the writers.
        has(page, " = (new NOF_ASPDB_STATEMENT()).executeInsert(\"INSERT INTO products (name,price) VALUES ( \" +  " + name + " + \",  \" +  " + price + " + \")\");%>",
            " = (new NOF_ASPDB_STATEMENT()).executeUpdate(\"UPDATE products SET name =  \" +  " + name + " + \", price =  \" +  " + price + " + \"" + where,
            " = (new NOF_ASPDB_STATEMENT()).executeUpdate(\"DELETE FROM products" + where);
        // the runtime the page includes defines what the page calls
        try (InputStream in = getClass().getResourceAsStream("/com/almenix/nfc/components/db/nof_db_misc.asp")) {
            // The \A delimiter makes the whole stream one token. ISO-8859-1 maps every byte to a
            // character. A missing resource gives null, and Scanner throws NullPointerException on
            // it.
            has(new Scanner(in, "ISO-8859-1").useDelimiter("\\A").next(), "function NOF_IsEmpty(", "function NOF_PrepareSQLParameter(",
                "var NOF_REQUEST", "function NOF_ASPDB_STATEMENT(", "this.executeQuery", "this.getFieldValue", "this.clone");
        }

        // the Connector's editor: the connection tab with its type (DSN or a connection string)
        String edit = s.run("edit conn\npress Cancel");
        // Unlike ColdFusion's tab, this one has a Type row.
        assertTrue(edit, edit.contains("window: Connection shop: ") && edit.contains("Type:") && edit.contains("DSN: | shopdsn"));
        // a connection string of its own (DIRECT) is written as it is, escaped for the JScript string
        Connector conn = (Connector) s.component("conn");
        conn.setConnectionType("DIRECT");
        // The Java literal holds single backslashes: C:\data\shop.mdb.
        conn.setConnectionString("DRIVER={Microsoft Access Driver (*.mdb)};DBQ=C:\\data\\shop.mdb");
        conn.saveProfile();
        s.run("publish");
        // Each backslash is doubled in the page (C:\\data). Braces, parentheses and the asterisk
        // stay as they are.
        has(s.page(), "NOF_DB_CONN.Open(\"DRIVER={Microsoft Access Driver (*.mdb)};DBQ=C:\\\\data\\\\shop.mdb\");");
    }
}
