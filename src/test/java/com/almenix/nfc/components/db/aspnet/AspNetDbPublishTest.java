/*
 * Checks that a page built by PhpAspNetPageJob with the ASP.NET package publishes the expected
 * JScript for the connection, the recordset query, the paging loop, each field component, the
 * navigator, sort, If and the three write queries. The connection callback types the DSN, user and
 * password straight into the private text fields of the ConnectionTabPanel. After the first checks
 * it changes settings by script and republishes three times over two runs, to test records per
 * page 0, a cleared image Height and a navigator Target.
 */
package com.almenix.nfc.components.db.aspnet;

import static org.junit.Assert.assertTrue;

import com.almenix.nfc.components.db.PhpAspNetPageJob;
import com.almenix.nfc.components.db.ui.connector.ConnectionTabPanel;

import javax.swing.JTextField;

import org.junit.Test;

/** The ASP.NET DB components on one page, through the start; the connection set on the DSN card of the Connection tab. */
public class AspNetDbPublishTest {

    /**
     * Asserts that each part occurs somewhere in the page; the failure message prints the missing
     * part above the whole page.
     */
    static void has(String page, String... parts) {
        for (String part : parts)
            assertTrue(part + "\nnot in\n" + page, page.contains(part));
    }

    @Test
    public void everyComponentPublishesItsAspNet() throws Exception {
        // Passing stock means a connection already exists, so the manager dialog appears before
        // the connection dialog. The password holds a backslash and a double quote to exercise the
        // escaping of the connection string.
        PhpAspNetPageJob job = new PhpAspNetPageJob("com.almenix.nfc.components.db.aspnet", "stock", dialog -> {
            // The dialog is searched for its ConnectionTabPanel; its text fields are private, so
            // they are read by field name through reflection.
            ConnectionTabPanel tab = PhpAspNetPageJob.find(dialog, ConnectionTabPanel.class);
            ((JTextField) PhpAspNetPageJob.field(tab, ConnectionTabPanel.class, "dsnTF")).setText("shopdsn");
            ((JTextField) PhpAspNetPageJob.field(tab, ConnectionTabPanel.class, "userNameTF")).setText("web");
            ((JTextField) PhpAspNetPageJob.field(tab, ConnectionTabPanel.class, "passwordTF")).setText("p\\xy\"");
        });
        // Both windows appear in the install output: the manager dialog listing connections, and
        // the connection dialog titled with the name shop typed by the answering thread.
        has(job.out, "window: Connections: [Create a new connection] | Name:", "window: Connection shop: [OK] | [Cancel] |");
        String page = job.start.page();

        // top: page directives, the runtime, the connection (escaped for a JScript string: \\ and ")
        // and the recordset's query, limited to MaxRows
        assertTrue(page, page.startsWith("<%@ Page Language=\"JScript\" %><%@ Import Namespace=\"System.Data\" %><%@ Import Namespace=\"System.Data.Odbc\" %>\n"
            + "<SCRIPT SRC=\"assets/lib/aspnet/nof_db_misc.js\"></SCRIPT>\n<!--#INCLUDE FILE=\"assets/lib/aspnet/nof_db_misc.aspx\"-->\n"));
        // Worked example: the typed password p\xy" is published as p\x5Cxy\x22. The query lists
        // the recordset's four fields and its URL filter, with true passed for the numeric price,
        // and 25 is the recordset's max rows.
        has(page, "var NOF_DB_CONN : OdbcConnection = new OdbcConnection(\"DSN=shopdsn;UID=web;PWD=p\\x5Cxy\\x22;\");\nNOF_DB_CONN.Open();%>",
            "var itemsQuery : String = \"SELECT id,name,price,img FROM items WHERE price > \" +  NOF_PrepareSQLParameter(Request.QueryString(\"min\"), true) + \"\";",
            "itemsQuery += \" ORDER BY \" + itemsSortOrder + \" \" + itemsSortDir;",
            "var items = (new NOF_ASPDB_STATEMENT()).executeQuery(itemsQuery, 25);");
        // RecordSetIterator: paging variables at the body's start, the loop around the fields
        has(page, "<body>\n<% var NOF_StartRow_list = Request.QueryString(\"NOF_StartRow_list\");if ( NOF_IsEmpty(NOF_StartRow_list) ) {NOF_StartRow_list = 1;}var NOF_MaxVisibleRows_list = 5; %>"
            + "<script>window.NOF_RSN_ARRAY['list']=new RSNavigator('list', <% Response.Write(parseInt(NOF_StartRow_list))%>, <% Response.Write(NOF_MaxVisibleRows_list)%>,<%=items.getRecordsCount()%>);</script>",
            "<% var currentIterator; items.outerIterator = currentIterator; currentIterator =items;items.Move(NOF_StartRow_list-1);var NOF_IterCounter_list = 0;while (!items.EOF() &&NOF_IterCounter_list++ < NOF_MaxVisibleRows_list) { %>",
            "<% currentIterator.MoveNext();} currentIterator = currentIterator.outerIterator; %>");
        // Label, TextBox, TextArea, ComboBox, HiddenField, Image, Link
        has(page, "<font size=\"-1\"><%=Server.HtmlEncode(String(items.getFieldValue(\"name\")))%></font>",
            "<input type=\"text\" value=\"<%=Server.HtmlEncode(String(items.getFieldValue(\"name\")))%>\" size=", "maxlength=\"40\" id=\"title\" name=\"title\">",
            "<textarea  rows=", " id=\"name\" name=\"name\"><%=Server.HtmlEncode(String(items.getFieldValue(\"name\")))%></textarea>",
            "items.Move(0);while ( !items.EOF() ) { Response.Write(\"<option value=\\\"\" + Server.HtmlEncode(String(items.getFieldValue(\"id\"))) + \"\\\">\" + Server.HtmlEncode(String(items.getFieldValue(\"name\")))+ \"</option>\");items.MoveNext(); }",
            "<input type=\"hidden\" value=\"<%=Server.HtmlEncode(String(items.getFieldValue(\"id\")))%>\" id=\"id\" name=\"id\">",
            "<img src=\"<%=Server.HtmlEncode(String(items.getFieldValue(\"img\")))%>\"  height=\"60\" width=\"80\" border=\"0\">",
            "<a href=\"item?id=<%=Server.HtmlEncode(String(items.getFieldValue(\"id\")))%>\"><font size=\"-1\">Details</font></a>");
        // RecordSetNavigator and its RSNavElements, Sort
        has(page, "<a href=\"javascript: GetRSN('list').First();\">", "<a href=\"javascript: GetRSN('list').Next();\">",
            "javascript:SortToggle('items', '<% if (Request(\"NOF_SORT_DIR_items\"))Response.Write( Server.HtmlEncode(Request(\"NOF_SORT_DIR_items\"))); else Response.Write(\"DESC\"); %>','price')");
        // If, Insert, Update, Delete
        has(page, "<% if ( (items.getFieldValue(\"price\") < 100) ) { %>", "<% } %>",
            ".executeInsert(\"INSERT INTO items (name,price) VALUES ( \" +  NOF_PrepareSQLParameter(Request.Form(\"name\"), false) + \",  \" +  NOF_PrepareSQLParameter(Request.Form(\"price\"), true) + \")\");%>",
            ".executeUpdate(\"UPDATE items SET name =  \" +  NOF_PrepareSQLParameter(Request.Form(\"name\"), false) + \", price =  \" +  NOF_PrepareSQLParameter(Request.Form(\"price\"), true) + \" WHERE id = \" +  NOF_PrepareSQLParameter(Request.Form(\"id\"), true) + \"\");%>",
            ".executeUpdate(\"DELETE FROM items WHERE id = \" +  NOF_PrepareSQLParameter(Request.Form(\"id\"), true) + \"\");%>");

        // paging: 0 records per page shows every row, with no counter
        job.start.run("set it Records per page 0\npublish");
        // With 0 records per page the loop drops its counter test and runs from the start row to
        // EOF, while NOF_MaxVisibleRows_list is still declared as 0.
        has(job.start.page(), "var NOF_MaxVisibleRows_list = 0;", "<% var currentIterator; items.outerIterator = currentIterator; currentIterator =items;items.Move(NOF_StartRow_list-1);while (!items.EOF() ) { %>");

        // a Width with no Height is written; a Target set on a navigator in use reaches its four links
        job.start.run("set im Height\nset nav Target _top\npublish");
        // Setting Height to nothing removes the height attribute while width 80 stays; the _top
        // target shows up on the First and Last links the navigator writes.
        has(job.start.page(), "<img src=\"<%=Server.HtmlEncode(String(items.getFieldValue(\"img\")))%>\"  width=\"80\" border=\"0\">",
            "<a href=\"javascript: GetRSN('list').First();\" target=\"_top\">", "<a href=\"javascript: GetRSN('list').Last();\" target=\"_top\">");
    }
}
