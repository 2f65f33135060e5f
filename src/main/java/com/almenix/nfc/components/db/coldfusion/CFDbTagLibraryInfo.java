/*
 * Supplies the ColdFusion database tag library: one resource bundle loaded from the package's cfdb
 * properties, the top and head tags, and the Class objects of the ColdFusion connector, recordset,
 * iterator, navigation element and expression writers. Each implementation class is loaded by name
 * on its first request and cached in a static field, so all instances share it. The top and head
 * tags are created lazily and cached per instance.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.Tag;
import com.almenix.nfc.components.db.DBTagLibraryInfo;

import java.util.ResourceBundle;

public class CFDbTagLibraryInfo extends DBTagLibraryInfo {

    private static final ResourceBundle bundle;

    static {
        // A throwaway instance is built only to read the package name, so the bundle base name
        // becomes that package plus ".cfdb". If the bundle is missing, ResourceBundle throws here
        // and class initialization fails.
        CFDbTagLibraryInfo instance = new CFDbTagLibraryInfo();
        //retrieve property bundle
        bundle =
            ResourceBundle.getBundle(
                instance.getClass().getPackage().getName() + ".cfdb");

    } //static block

    /**
     * Both stay null until their getter first runs, and each getter then returns the same tag
     * object on every later call.
     */
    private Tag topTag = null;
    private Tag headTag = null;

    protected ResourceBundle getSettings() {
        return bundle;
    }

    CFDbTagLibraryInfo() {
        super();
    }

    public ResourceBundle getResources() {
        return bundle;
    }

    /**
     * The tag name is ignored: every tag gets the one shared bundle, the same one that
     * getResources and getSettings return.
     */
    public ResourceBundle getTemplate(String tagName) {
        return bundle;
    }

    public Tag getTopTag() {
        if (topTag == null) {
            topTag = new CFDbTopTag();
        }
        return topTag;
    }

    public Tag getHeadTag() {
        if (headTag == null) {
            headTag = new CFDbHeadTag();
        }
        return headTag;
    }

    private static Class connectorImpl;

    /**
     * On the first call the class is loaded and stored in the static field. The assignment inside
     * the conditional expression is also its value, so the first call returns the loaded class as
     * well.
     */
    public Class getConnectorImpl() {
        return connectorImpl == null
            ? connectorImpl =
                loadClass("com.almenix.nfc.components.db.coldfusion.Connector")
            : connectorImpl;
    }

    private static Class rsIteratorImpl;

    public Class getRSIteratorImpl() {
        return rsIteratorImpl == null
            ? rsIteratorImpl =
                loadClass(
                    "com.almenix.nfc.components.db.coldfusion.RecordSetIterator")
            : rsIteratorImpl;
    }

    private static Class recordsetImpl;

    public Class getRecordsetImpl() {
        return recordsetImpl == null
            ? recordsetImpl =
                loadClass(
                    "com.almenix.nfc.components.db.coldfusion.Recordset")
            : recordsetImpl;
    }

    private static Class rsNavElementImpl;

    public Class getRSNavElementImpl() {
        return rsNavElementImpl == null
            ? rsNavElementImpl =
                loadClass(
                    "com.almenix.nfc.components.db.coldfusion.RSNavElement")
            : rsNavElementImpl;
    }

    private static Class condExpressionWriterImpl;

    public Class getCondExpressionWriterImpl() {
        return condExpressionWriterImpl == null
            ? condExpressionWriterImpl =
                loadClass(
                    "com.almenix.nfc.components.db.coldfusion.CondExpressionWriterImpl")
            : condExpressionWriterImpl;
    }

    private static Class sqlWhereExpWriterImpl;

    public Class getSQLWhereExpWriterImpl() {
        return sqlWhereExpWriterImpl == null
            ? sqlWhereExpWriterImpl =
                loadClass(
                    "com.almenix.nfc.components.db.coldfusion.SQLWhereExpWriterImpl")
            : sqlWhereExpWriterImpl;
    }

    private static Class sqlSetExpWriterImpl;

    public Class getSQLSetExpWriterImpl() {
        return sqlSetExpWriterImpl == null
            ? sqlSetExpWriterImpl =
                loadClass(
                    "com.almenix.nfc.components.db.coldfusion.SQLSetExpWriterImpl")
            : sqlSetExpWriterImpl;
    }

    private static Class sqlValuesExpWriterImpl;

    public Class getSQLValuesExpWriterImpl() {
        return sqlValuesExpWriterImpl == null
            ? sqlValuesExpWriterImpl =
                loadClass(
                    "com.almenix.nfc.components.db.coldfusion.SQLValuesExpWriterImpl")
            : sqlValuesExpWriterImpl;
    }

    /**
     * Class.forName resolves the name through this class's loader. The checked
     * ClassNotFoundException becomes an unchecked NoClassDefFoundError with the same message, so
     * the getters need no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
