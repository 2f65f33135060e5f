/*
 * Calls the ASP.NET expression writers directly on hand-built expressions and field lists and
 * compares their exact output, spaces included. The condition output is JScript for the page. The
 * WHERE, SET and VALUES output is SQL meant to sit inside a JScript double-quoted string, with
 * request and form values spliced in by closing and reopening that string. The variables test maps
 * each scope name to the request object it reads.
 */
package com.almenix.nfc.components.db.aspnet;

import static org.junit.Assert.assertEquals;

import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.RecordsetField;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.aspnet.util.VariablesInstantiatorImpl;
import com.almenix.nfc.components.db.util.Expression;
import com.almenix.nfc.components.db.util.ExpressionElement;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The ASP.NET writers of conditions, WHERE, SET and VALUES, and its variables. */
public class AspNetDbWritersTest {

    /**
     * Builds an Expression with the elements in the order given. The first element's connective is
     * not written; each later one joins its element to the one before.
     */
    static Expression expression(ExpressionElement... elements) {
        Expression e = new Expression();
        for (ExpressionElement el : elements)
            e.add(el);
        return e;
    }

    @Test
    public void conditionJoinsElementsWithPhpOperators() {
        Field price = new Field("price", Types.INTEGER), name = new Field("name", Types.VARCHAR);
        StringBuffer sb = new StringBuffer();
        // GT becomes >, EQ becomes ==, STARTS_WITH becomes a regex match on ^ plus the quoted
        // literal, and EMPTY becomes a NOF_IsEmpty call that ignores the empty literal. Numbers
        // stay bare, and AND and OR become && and || with no added grouping.
        new CondExpressionWriterImpl().write(sb, expression(
            new ExpressionElement("AND", new RecordsetField("items", price), "GT", "10"),
            new ExpressionElement("AND", new RecordsetField("items", name), "EQ", new Variable("q", "URL")),
            new ExpressionElement("OR", new RecordsetField("items", name), "STARTS_WITH", "ab"),
            new ExpressionElement("AND", new Variable("user", "Session"), "EMPTY", "")));
        assertEquals(" (items.getFieldValue(\"price\") > 10) && (items.getFieldValue(\"name\") == Request.QueryString(\"q\"))"
            + " || (items.getFieldValue(\"name\").match(\"^\"+'ab')) && ( NOF_IsEmpty (Session(\"user\"))) ",
            sb.toString());
    }

    @Test
    public void whereSplicesVariablesIntoThePhpStringAndQuotesLiterals() {
        Field price = new Field("price", Types.INTEGER), name = new Field("name", Types.VARCHAR);
        StringBuffer sb = new StringBuffer();
        // In SQL, EQ becomes = and CONTAINS becomes LIKE with % on both sides. The quote in
        // O'Brien is doubled. The URL variable q closes the JScript string, passes through
        // NOF_PrepareSQLParameter with false for the VARCHAR name, and reopens it.
        new SQLWhereExpWriterImpl().write(sb, expression(
            new ExpressionElement("AND", price, "GT", "10"),
            new ExpressionElement("AND", name, "EQ", new Variable("q", "URL")),
            new ExpressionElement("OR", name, "EQ", "O'Brien"),
            new ExpressionElement("AND", name, "CONTAINS", "ab")));
        assertEquals("price > 10 AND name = \" +  NOF_PrepareSQLParameter(Request.QueryString(\"q\"), false) + \""
            + " OR name = 'O''Brien' AND name LIKE '%\"+\"ab\"+\"%'", sb.toString());
    }

    @Test
    public void setAndValuesTakeEachFieldFromTheForm() {
        ArrayList fields = new ArrayList(Arrays.asList(new Field("name", Types.VARCHAR), new Field("qty", Types.INTEGER)));
        StringBuffer set = new StringBuffer(), values = new StringBuffer();
        // SET writes name = value pairs joined by commas, and VALUES writes only the values. Each
        // value is the posted form field of the same name, flagged true for the INTEGER qty and
        // false for the VARCHAR name.
        new SQLSetExpWriterImpl().write(set, fields);
        new SQLValuesExpWriterImpl().write(values, fields);
        assertEquals("name =  \" +  NOF_PrepareSQLParameter(Request.Form(\"name\"), false) + \", "
            + "qty =  \" +  NOF_PrepareSQLParameter(Request.Form(\"qty\"), true) + \"", set.toString());
        assertEquals(" \" +  NOF_PrepareSQLParameter(Request.Form(\"name\"), false) + \",  "
            + "\" +  NOF_PrepareSQLParameter(Request.Form(\"qty\"), true) + \"", values.toString());
    }

    @Test
    public void variablesReadTheirScopeOfTheRequest() {
        VariablesInstantiatorImpl v = new VariablesInstantiatorImpl();
        // Session and Application index their own objects, and a cookie is checked for null before
        // .Value is read. Both the CGI and Server scopes read ServerVariables, an unknown scope
        // gives the literal 'unknownVar', and a recordset field reads the current row.
        assertEquals("Session(\"user\")", v.instantiateDynamicValue(new Variable("user", "Session")));
        assertEquals("Application(\"hits\")", v.instantiateDynamicValue(new Variable("hits", "Application")));
        assertEquals("(Request.Cookies(\"c\") == null ? null : Request.Cookies(\"c\").Value)", v.instantiateDynamicValue(new Variable("c", "Cookie")));
        assertEquals("Request.ServerVariables(\"REMOTE_ADDR\")", v.instantiateDynamicValue(new Variable("REMOTE_ADDR", "CGI")));
        assertEquals("Request.ServerVariables(\"HTTP_HOST\")", v.instantiateDynamicValue(new Variable("HTTP_HOST", "Server")));
        assertEquals("'unknownVar'", v.instantiateDynamicValue(new Variable("x", "Other")));
        assertEquals("items.getFieldValue(\"qty\")", v.instantiateDynamicValue(new RecordsetField("items", new Field("qty", Types.INTEGER))));
    }
}
