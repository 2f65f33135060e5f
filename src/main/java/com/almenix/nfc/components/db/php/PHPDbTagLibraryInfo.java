/*
 * Supplies the PHP flavour of the database tag library. One resource bundle, named after this
 * package with the suffix phpdb, is returned as the settings, the resources and the template for
 * every tag. The top and head tags are created lazily for each instance. Each implementation
 * getter resolves a class of this package by name on its first call and caches it in a static
 * field, so callers get PHP-specific Class objects without a compile-time reference to them.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.Tag;
import com.almenix.nfc.components.db.DBTagLibraryInfo;

import java.util.ResourceBundle;

public class PHPDbTagLibraryInfo extends DBTagLibraryInfo {
    private static final ResourceBundle settings;
    private Tag topTag = null;
    private Tag headTag = null;

    static {
        // The bundle base name is built from this class's package, giving
        // com.almenix.nfc.components.db.php.phpdb; if that bundle is missing, getBundle throws
        // MissingResourceException and the class fails to initialise.
        settings = ResourceBundle.getBundle((new PHPDbTagLibraryInfo()).getClass().getPackage().getName()+".phpdb");
    }

    
    
    PHPDbTagLibraryInfo() {
    }
    
    protected ResourceBundle getSettings() {
        return settings;
    }



    public ResourceBundle getResources() {
        return settings;
    }



    public ResourceBundle getTemplate(String tagName) {
        //default : here one template per library
        return settings;
    }



    public Tag getTopTag()
    {
        // Created on first request and then reused for this instance.
        if(topTag == null)
            topTag = new PHPDbTopTag();
        return topTag;
    }



    public Tag getHeadTag()
    {
        if(headTag == null)
            headTag = new PHPDbHeadTag();
        return headTag;
    }
    
    /**
     * These caches are static, so all instances share them; each is filled on the first call of
     * its matching getter.
     */
    private static Class connectorClass;
    private static Class recordSetIteratorClass;
    private static Class rsNavElementClass;
    private static Class condExpressionWriterImplClass;
    private static Class sqlWhereExpWriterImplClass;
    private static Class sqlSetExpWriterImplClass;
    private static Class sqlValuesExpWriterImplClass;


    public Class getConnectorImpl() {
        // The assignment inside the conditional stores the loaded class, so later calls skip the
        // lookup; the other getters follow the same pattern.
        return connectorClass == null ? (connectorClass = classForName("com.almenix.nfc.components.db.php.Connector")) : connectorClass;
    }



    public Class getRSIteratorImpl() {
        return recordSetIteratorClass == null ? (recordSetIteratorClass = classForName("com.almenix.nfc.components.db.php.RecordSetIterator")) : recordSetIteratorClass;
    }



    public Class getRSNavElementImpl() {
        return rsNavElementClass == null ? (rsNavElementClass = classForName("com.almenix.nfc.components.db.php.RSNavElement")) : rsNavElementClass;
    }



    public Class getCondExpressionWriterImpl() {
        return condExpressionWriterImplClass == null ? (condExpressionWriterImplClass = classForName("com.almenix.nfc.components.db.php.CondExpressionWriterImpl")) : condExpressionWriterImplClass;
    }



    public Class getSQLWhereExpWriterImpl()
    {
        return sqlWhereExpWriterImplClass == null ? (sqlWhereExpWriterImplClass = classForName("com.almenix.nfc.components.db.php.SQLWhereExpWriterImpl")) : sqlWhereExpWriterImplClass;
    }



    public Class getSQLSetExpWriterImpl() {
        return sqlSetExpWriterImplClass == null ? (sqlSetExpWriterImplClass = classForName("com.almenix.nfc.components.db.php.SQLSetExpWriterImpl")) : sqlSetExpWriterImplClass;
    }
    
   
    
    
    public Class getSQLValuesExpWriterImpl() {
        return sqlValuesExpWriterImplClass == null ? (sqlValuesExpWriterImplClass = classForName("com.almenix.nfc.components.db.php.SQLValuesExpWriterImpl")) : sqlValuesExpWriterImplClass;
    }
    
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that carries the
     * original as its cause, so the getters need no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }   
}
