package com.almenix.nfc.components.db.coldfusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almenix.nfc.components.db.AspColdFusionPage;
import org.junit.Test;
import standin.Start;

/** A page with a Connector and every DB component of the ColdFusion package, saved, reloaded and published. */
public class ColdFusionDbPagePublishTest {
    /**
     * These attributes go on every cfquery and the cfinsert. The password p\w is written
     * unescaped, unlike the doubled backslash of ASP.
     */
    static final String DS = " datasource=\"shopdsn\" username=\"web\" password=\"p\\w\"";
    /**
     * URL.min is spliced in as #URL.min#, and O'B has its quote doubled. The trailing space
     * separates the WHERE from the ORDER BY the cfif appends.
     */
    static final String SQL = "SELECT id,name,price FROM products WHERE price > #URL.min# AND name LIKE '%O''B%' ";

    /**
     * Parts are checked independently, not in order.
     */
    static void has(String page, String... parts) {
        for (String p : parts) assertTrue(p + "\nnot in\n" + page, page.contains(p));
    }

    @Test
    public void everyComponentPublishesItsColdFusionCode() throws Exception {
        Start s = new Start();
        String out = AspColdFusionPage.publish(s, "com.almenix.nfc.components.db.coldfusion");
        String page = s.page(), top = page.substring(0, page.indexOf("<html>"));
        assertTrue(out, !out.contains("Warning") && !out.contains("Exception"));
        // Connector: the browser runtime and one query per recordset in use, ordered by the Sort tag's URL values if safe
        has(top, "<SCRIPT SRC=\"assets/lib/cfm/nof_db_misc.js\"></SCRIPT>",
            "<cfquery name=\"products\"" + DS + " maxrows=\"50\">" + SQL
            + "<cfif isDefined(\"URL.NOF_SORT_ORDER_products\") AND REFind(\"^[A-Za-z0-9_.]+$\", URL.NOF_SORT_ORDER_products)>"
            + " ORDER BY #URL.NOF_SORT_ORDER_products#<cfif isDefined(\"URL.NOF_SORT_DIR_products\")"
            + " AND REFindNoCase(\"^(asc|desc)$\", URL.NOF_SORT_DIR_products)> #URL.NOF_SORT_DIR_products#</cfif>"
            + "<cfelse>ORDER BY name ASC</cfif></cfquery>");
        // Recordset of an older page: its query is the Connector's, run once
        assertEquals(page, page.indexOf(SQL), page.lastIndexOf(SQL));
        // Label, TextBox, TextArea, ComboBox (value and caption fields), HiddenField, Image, Link (dynamic caption)
        has(page, "--><font size=\"-1\"><cfoutput>#HTMLEditFormat(products.name)#</cfoutput></font>",
            "--><input type=\"text\" value=\"<cfoutput>#HTMLEditFormat(products.name)#</cfoutput>\" size=\"0\" maxlength=\"40\" id=\"pname\" name=\"pname\">",
            "--><textarea  rows=\"0\" cols=\"0\" id=\"name\" name=\"name\"><cfoutput>#HTMLEditFormat(products.name)#</cfoutput></textarea>",
            "--><select  size=\"4\" id=\"id\" name=\"id\"><cfloop query=\"products\" startrow=\"1\">"
            + "<cfoutput><option value=\"#HTMLEditFormat(products.id)#\">#HTMLEditFormat(products.name)#</option></cfoutput></cfloop></select>",
            "--><input type=\"hidden\" value=\"<cfoutput>#HTMLEditFormat(products.id)#</cfoutput>\" id=\"id\" name=\"id\">",
            "--><cfoutput><img src=\"#HTMLEditFormat(products.name)#\" alt=\"Photo\" height=\"60\" width=\"80\" border=\"0\"></cfoutput>",
            "--><a  target=\"_blank\" href=\"http://www.shop.example/item?id=<cfoutput>#HTMLEditFormat(products.id)#</cfoutput>\">"
            + "<font size=\"-1\"><cfoutput>#HTMLEditFormat(products.name)#</cfoutput></font></a>");
        // RecordSetIterator (paging variables in the body, the loop around the navigator), RecordSetNavigator, Sort
        int start = page.indexOf("--><cfloop query=\"products\" startrow=\"#NOF_StartRow_list#\" endrow=\"#Evaluate(NOF_StartRow_list + NOF_MaxVisibleRows_list-1)#\">"),
            nav = page.indexOf("--><table border=\"0\" cellpadding=\"0\" cellspacing=\"0\"><tr><td nowrap><a href=\"javascript: GetRSN('list').First();\">"),
            end = page.indexOf("--></cfloop>");
        // The navigator must lie inside the cfloop. endrow is start plus rows minus 1: with start
        // 1 and 5 rows, rows 1 to 5.
        assertTrue(page, 0 < start && start < nav && nav < end);
        has(page, "<body>\n<cfparam name=\"NOF_StartRow_list\" default=\"1\"><cfparam name=\"NOF_MaxVisibleRows_list\" default=\"5\">"
            + "<cfoutput><script>window.NOF_RSN_ARRAY['list']=new RSNavigator('list', #Val(NOF_StartRow_list)#, #NOF_MaxVisibleRows_list#, #products.RecordCount#);</script></cfoutput>",
            "javascript:SortToggle('products', '<cfif isDefined(\"NOF_SORT_DIR_products\")><cfoutput>#NOF_SORT_DIR_products#</cfoutput>"
            + "<cfelse><cfoutput>ASC</cfoutput></cfif>','name')", "<font size=\"-1\" >By name</font>");
        // If, Else, EndIf: a variable, a string operation, a quoted and a numeric literal, a field
        has(page, "--><cfif  (#products.price# GT #URL.min#) AND ( REFind(\"^A\", #products.name#)) OR (#products.name# IS \"Bob\")"
            + " AND (#products.price# LTE 100) AND (#products.id# IS NOT #products.price#) >",
            "--><cfelse>", "--></cfif>");
        // Insert (cfinsert), Update (its WHERE condition kept: a query), Delete
        has(page, "--><cfinsert tableName=\"products\" formFields=\"name,price\"" + DS + ">",
            "--><cfquery name=\"updateQ", DS + ">UPDATE products SET name = '#Form.name#', price = #Form.price# WHERE id = #Form.id#</cfquery>",
            DS + ">DELETE FROM products WHERE id = #Form.id#</cfquery>");
        // the Connector's editor: ColdFusion's connection tab, a data source name only
        String edit = s.run("edit conn\npress Cancel");
        // The editor text is matched as one run from the title to the DSN value, so reordering the
        // tab's rows fails this.
        assertTrue(edit, edit.contains("window: Connection shop: [OK] | [Cancel] | Profile: | Default | [] | [Clear] | DSN: | shopdsn") && !edit.contains("Type:"));
        // an INSERT statement lists the form's values
        assertEquals("INSERT INTO products (name,price) VALUES ('#Form.name#', #Form.price#)", ((Insert) s.component("ins")).getSqlStatement());
    }
}
