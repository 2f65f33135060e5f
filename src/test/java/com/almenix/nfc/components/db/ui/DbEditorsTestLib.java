/*
 * An in-memory DB tag library: its settings, every template and its resources all come from one
 * property bundle. Each nested tag (connector, insert, update, delete and conditional clause)
 * returns that same bundle and the shared LIB instance. The library names Conn as its connector
 * implementation and Where as its WHERE writer. The remaining implementation classes, and the top
 * and head tags, are null.
 */
package com.almenix.nfc.components.db.ui;

import com.almenix.nfc.api.tagtext.Tag;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.ConditionalClause;
import com.almenix.nfc.components.db.Connector;
import com.almenix.nfc.components.db.DBTagLibraryInfo;
import com.almenix.nfc.components.db.Delete;
import com.almenix.nfc.components.db.Insert;
import com.almenix.nfc.components.db.Update;
import com.almenix.nfc.components.db.ui.connector.ConnectorDialog;
import com.almenix.nfc.components.db.util.AbstractSQLWhereExpWriterImpl;
import com.almenix.nfc.components.db.util.VariablesInstantiator;

import java.io.StringReader;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Test helper: the DB core's abstract tags made concrete with nothing of a language (no published code),
 * so that the editors open from their components as the code opens them.
 */
public class DbEditorsTestLib extends DBTagLibraryInfo {
    /**
     * The one instance that every nested tag returns from getTagLibrary, so all of them report the
     * same library.
     */
    static final DbEditorsTestLib LIB = new DbEditorsTestLib();
    /**
     * Attribute lines have the form "Tag.tag.attribute.N=Name,flag,String,value". For example,
     * Connector attribute 0 is Name with value shop, while an empty fourth field leaves the
     * attribute without one.
     */
    static final ResourceBundle SETTINGS = bundle("lib.vendor=AlmeNix Inc\nlib.name=DBLib\nlib.tlibVersion=1.0\n"
        + "lib.publish.pageExtension=asp\n"
        + "Connector.tag.attribute.0=Name,false,String,shop\nConnector.tag.attribute.1=Editor,false,String,\n"
        + query("Insert") + query("Update") + query("Delete")
        + "ConditionalClause.tag.attribute.0=Type,false,String,0\n"
        + "ConditionalClause.tag.attribute.1=ExpressionWizard,false,String,\n"
        + "ConditionalClause.tag.attribute.2=ExpressionCustom,false,String,\n");

    /**
     * Builds the same three attribute lines, Name, SQLCustom and SQLWizard, for any query tag. For
     * example, query("Insert") starts with "Insert.tag.attribute.0=Name,false,String,\n".
     */
    static String query(String tag) {
        return tag + ".tag.attribute.0=Name,false,String,\n" + tag + ".tag.attribute.1=SQLCustom,false,String,\n"
            + tag + ".tag.attribute.2=SQLWizard,false,String,\n";
    }

    /**
     * Parses the text as properties. Reading a StringReader still declares IOException, which is
     * wrapped as unchecked so the call can sit in a static field initializer.
     */
    static ResourceBundle bundle(String text) {
        try {
            return new PropertyResourceBundle(new StringReader(text));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Settings, any template name and resources all resolve to the single SETTINGS bundle.
     */
    protected ResourceBundle getSettings() { return SETTINGS; }
    public ResourceBundle getTemplate(String templateName) { return SETTINGS; }
    public ResourceBundle getResources() { return SETTINGS; }
    public Tag getTopTag() { return null; }
    public Tag getHeadTag() { return null; }
    /**
     * The library's connector class, whose instances again point back at SETTINGS and LIB.
     */
    public Class getConnectorImpl() { return Conn.class; }
    public Class getRSIteratorImpl() { return null; }
    public Class getRSNavElementImpl() { return null; }
    public Class getCondExpressionWriterImpl() { return null; }
    public Class getSQLWhereExpWriterImpl() { return Where.class; }
    public Class getSQLSetExpWriterImpl() { return null; }
    public Class getSQLValuesExpWriterImpl() { return null; }

    public static class Conn extends Connector {
        public ResourceBundle getTagTemplate() { return SETTINGS; }
        public TagLibraryInfo getTagLibrary() { return LIB; }
        protected String getConnectString() { return ""; }
        /**
         * Custom editing opens a ConnectorDialog on this connector.
         */
        public void onCustomEdit() { new ConnectorDialog().doEdit(this); }
    }

    /** WHERE clauses without variables (none of the tests uses one in a recordset). */
    public static class Where extends AbstractSQLWhereExpWriterImpl {
        /**
         * No value instantiator; the WHERE writer is only given clauses without variables.
         */
        public VariablesInstantiator getValueInstantiator() { return null; }
        public String getStringAddOperator() { return "+"; }
    }

    /**
     * Ins, Upd, Del and Cond each bind a core query or clause tag to the shared bundle and
     * library, so their editors find their attributes.
     */
    public static class Ins extends Insert {
        public ResourceBundle getTagTemplate() { return SETTINGS; }
        public TagLibraryInfo getTagLibrary() { return LIB; }
    }

    public static class Upd extends Update {
        public ResourceBundle getTagTemplate() { return SETTINGS; }
        public TagLibraryInfo getTagLibrary() { return LIB; }
    }

    public static class Del extends Delete {
        public ResourceBundle getTagTemplate() { return SETTINGS; }
        public TagLibraryInfo getTagLibrary() { return LIB; }
    }

    public static class Cond extends ConditionalClause {
        public ResourceBundle getTagTemplate() { return SETTINGS; }
        public TagLibraryInfo getTagLibrary() { return LIB; }
    }
}
