/*
 * Builds one test page for a language package given by name and returns everything Start printed
 * while doing so. The Connector is installed first, while a background thread types "shop" into
 * the dialog that install opens. The other tags are installed and dropped from TAGS. Connection,
 * recordset and expression data are set directly on the component objects, the remaining
 * attributes are set by script, and every tag is saved, reloaded, then published.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.metadata.RecordsetField;
import com.almenix.nfc.components.db.metadata.Table;
import com.almenix.nfc.components.db.metadata.Variable;
import com.almenix.nfc.components.db.util.ExpressionElement;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import standin.Start;

/**
 * The page the ASP and ColdFusion tests publish through the start: a Connector (connection "shop",
 * recordset "products" with a WHERE on a URL variable) and every DB component of the language's package.
 */
public class AspColdFusionPage {
    /**
     * Each entry is "id ClassName" within the package. The order sets drop positions and puts
     * itEnd after it and ifA..ifC in If/Else/EndIf order.
     */
    static final String[] TAGS = {"conn Connector", "rsTag Recordset", "label Label", "text TextBox", "area TextArea",
        "combo ComboBox", "hidden HiddenField", "image Image", "link Link", "it RecordSetIterator", "nav RecordSetNavigator",
        "itEnd RecordSetIterator", "sort Sort", "ifA If", "ifB If", "ifC If", "ins Insert", "upd Update", "del Delete"};

    /** Builds the page with the package's components, saves and reloads each, publishes; returns what the start printed. */
    public static String publish(Start s, String pkg) throws Exception {
        // A Connector instance is created here only to list and remove the connections it reports.
        Connector any = (Connector) Class.forName(pkg + ".Connector").newInstance();
        for (String n : any.getAllConnections()) any.removeConnection(n);  // a new connection is named in the name editor
        // Polls every 10 ms, at most 1000 times, until some window shows a text field. It fills
        // that field with "shop" so the OK press names the new connection.
        Thread typist = new Thread(() -> {
            for (int i = 0; i < 1000 && !typeInto(Window.getWindows(), "shop"); i++)
                try { Thread.sleep(10); } catch (InterruptedException e) { return; }
        });
        // Daemon, so the typist never keeps the JVM alive if no field ever shows.
        typist.setDaemon(true);
        typist.start();
        StringBuilder out = new StringBuilder(s.run("install conn " + pkg + ".Connector\npress OK"));
        StringBuilder script = new StringBuilder();
        for (int i = 0; i < TAGS.length; i++) {
            String[] w = TAGS[i].split(" ");
            // Index 0 is conn, which was installed above, so only later tags are installed here.
            if (i > 0) script.append("install " + w[0] + " " + pkg + "." + w[1] + "\n");
            // For i = 2 this yields "drop label 0 20 10 30". Each tag takes its own step of 10.
            script.append("drop " + w[0] + " 0 " + i * 10 + " 10 " + (i * 10 + 10) + "\n");
        }
        out.append(s.run(script.toString()));

        // what the connection dialog and the query editors hold (their own jobs)
        Connector conn = (Connector) s.component("conn");
        // The Java literal "p\\w" holds a single backslash, so the stored password is p\w.
        conn.setDataSource("shopdsn"); conn.setUser("web"); conn.setPassword("p\\w");
        Table t = new Table("products");
        Field id = new Field("id", Types.INTEGER), name = new Field("name", Types.VARCHAR), price = new Field("price", Types.DECIMAL);
        for (Field f : new Field[] {id, name, price}) { f.setTable(t); t.addField(f); }
        RSObject rs = new RSObject("products");
        rs.getFieldsList().addAll(Arrays.asList(id, name, price));
        // The first element has an empty joiner, and later ones carry AND or OR.
        rs.getExpression().add(new ExpressionElement("", price, "GT", new Variable("min", "URL")));
        // The compared value contains a single quote.
        rs.getExpression().add(new ExpressionElement("AND", name, "CONTAINS", "O'B"));
        rs.setOrderbyFieldsList(new ArrayList(Arrays.asList(new com.almenix.nfc.components.db.metadata.OrderByField("name", true))));
        rs.setMaxRows(50);
        conn.setRecordsetsList(new ArrayList(Arrays.asList(rs)));
        ConditionalClause ifA = (ConditionalClause) s.component("ifA");
        // ifA mixes AND and OR across five elements. The last one compares two recordset fields
        // instead of a field and a value.
        ifA.getExpression().add(new ExpressionElement("", new RecordsetField("products", price), "GT", new Variable("min", "URL")));
        ifA.getExpression().add(new ExpressionElement("AND", new RecordsetField("products", name), "STARTS_WITH", "A"));
        ifA.getExpression().add(new ExpressionElement("OR", new RecordsetField("products", name), "EQ", "Bob"));
        ifA.getExpression().add(new ExpressionElement("AND", new RecordsetField("products", price), "LTE", "100"));
        ifA.getExpression().add(new ExpressionElement("AND", new RecordsetField("products", id), "NOT_EQ", new RecordsetField("products", price)));
        // rsTag, ins, upd and del are all cast to Query. Only upd and del also get a WHERE on id
        // equal to the Form variable id.
        for (String q : new String[] {"rsTag", "ins", "upd", "del"}) {
            Query query = (Query) s.component(q);
            query.setTableName("products");
            query.setFieldsList(new ArrayList(Arrays.asList(name, price)));
            if (q.equals("upd") || q.equals("del")) query.getExpression().add(new ExpressionElement("", id, "EQ", new Variable("id", "Form")));
        }
        ((Query) s.component("rsTag")).setNameAttr("products");  // as the import of an older page sets it

        // The trailing empty string ends the joined script with a newline, so the appended save
        // lines start on a line of their own.
        script = new StringBuilder(String.join("\n",
            "set label Recordset products", "set label Data field name",
            "set text Recordset products", "set text Data field name", "set text Max chars 40", "set text Name pname",
            "set area Recordset products", "set area Data field name",
            "set combo Recordset products", "set combo Data field id", "set combo Caption field name",
            "set combo Control style List box", "set combo Lines 4",
            "set hidden Recordset products", "set hidden Data field id",
            "set image Recordset products", "set image Data field name", "set image Width 80", "set image Height 60", "set image Alt Photo",
            "set link Recordset products", "set link Data field id", "set link Protocol http://",
            "set link Base URL www.shop.example/item?id=", "set link Target _blank", "set link Use dynamic caption Yes",
            "set link Caption field name",
            "set it Recordset products", "set it Name list", "set it Records per page 5", "set nav Iterator name list",
            "set itEnd Type End", "set itEnd Name list",
            "set sort Recordset products", "set sort Data field name", "set sort Label text By name", "set sort Default order Descending",
            "set ifA Type If", "set ifB Type Else", "set ifC Type EndIf", ""));
        // Each tag is saved and then reloaded in TAGS order before the publish.
        for (String tag : TAGS) script.append("save " + tag.split(" ")[0] + "\nreload " + tag.split(" ")[0] + "\n");
        // Appends publish last and returns the output of all three runs joined together.
        return out.append(s.run(script.append("publish\n").toString())).toString();
    }

    /**
     * Searches the component tree depth-first and stops at the first showing JTextField, so only
     * one field is filled.
     */
    private static boolean typeInto(Component[] cs, String text) {
        for (Component c : cs) {
            if (c instanceof JTextField && c.isShowing()) {
                // setText is posted to the Swing event thread, because this runs on the typist
                // thread.
                SwingUtilities.invokeLater(() -> ((JTextField) c).setText(text));
                return true;
            }
            // Windows and panels are Containers, so the search descends into their children.
            if (c instanceof Container && typeInto(((Container) c).getComponents(), text)) return true;
        }
        return false;
    }
}
