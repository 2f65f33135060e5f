/*
 * Supplies the ASP.NET database tag library's settings, its top and head tags, and its
 * implementation classes. A static initializer loads one resource bundle named after this class's
 * package plus ".aspnetdb", and every settings, resource and template getter returns that same
 * bundle. Each instance creates its top and head tags on first request and keeps them. Each
 * implementation-class getter loads its class by name once and caches it in a static field that
 * all instances share.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.Tag;
import com.almenix.nfc.components.db.DBTagLibraryInfo;

import java.util.ResourceBundle;

public class ASPNetDbTagLibraryInfo extends DBTagLibraryInfo {
	private Tag topTag = null, headTag = null;
   
	/**
	 * Statically inits the settings once from the bundle
	 */
	private static final ResourceBundle settings;
	static {
		// An instance is built only to reach the package name, and the constructor does nothing.
		ASPNetDbTagLibraryInfo inst = new ASPNetDbTagLibraryInfo();
		String setingsFileName=inst.getClass().getPackage().getName()+".aspnetdb";
		settings = ResourceBundle.getBundle(setingsFileName );
	}
	ASPNetDbTagLibraryInfo() {
	}

    protected ResourceBundle getSettings() {
        return settings;
    }

	public ResourceBundle getResources() {
		return settings;
	}

	/**
	 * The tag name is ignored, so every tag shares the one settings bundle.
	 */
	public ResourceBundle getTemplate(String s) {
		return settings;
	}
	public Tag getTopTag() {
		if (topTag == null)
			topTag = new ASPNetDbTopTag(); 
		return topTag;
	}

	public Tag getHeadTag() {
		if (headTag == null)
			headTag = new ASPNetDbHeadTag(); 
		return headTag;
	}

    static Class connectorClass;
    public Class getConnectorImpl() {
        // The assignment inside the conditional both caches and returns the class, and later calls
        // return the cached value.
        return connectorClass == null ?
         connectorClass = classForName("com.almenix.nfc.components.db.aspnet.Connector")
        : connectorClass;
    }

    static Class recordSetIteratorClass;
    public Class getRSIteratorImpl() {
        return recordSetIteratorClass == null ?
         recordSetIteratorClass = classForName("com.almenix.nfc.components.db.aspnet.RecordSetIterator")
        : recordSetIteratorClass;
    }
    
    static Class rsNavElementClass;
    public Class getRSNavElementImpl() {
        return rsNavElementClass == null ?
         rsNavElementClass = classForName("com.almenix.nfc.components.db.aspnet.RSNavElement")
        : rsNavElementClass;
    }

    static Class condExpressionWriterImplClass;
    public Class getCondExpressionWriterImpl() {
        return condExpressionWriterImplClass == null ?
         condExpressionWriterImplClass = classForName("com.almenix.nfc.components.db.aspnet.CondExpressionWriterImpl")
        : condExpressionWriterImplClass;
    }
    
    static Class sqlWhereExpWriterImplClass;
    public Class getSQLWhereExpWriterImpl() {
        return sqlWhereExpWriterImplClass == null ?
         sqlWhereExpWriterImplClass = classForName("com.almenix.nfc.components.db.aspnet.SQLWhereExpWriterImpl")
        : sqlWhereExpWriterImplClass;
    }

    static Class sqlSetExpWriterImplClass;
    public Class getSQLSetExpWriterImpl() {
        return sqlSetExpWriterImplClass == null ?
         sqlSetExpWriterImplClass = classForName("com.almenix.nfc.components.db.aspnet.SQLSetExpWriterImpl")
        : sqlSetExpWriterImplClass;
    }
    static Class sqlValuesExpWriterImplClass;
    public Class getSQLValuesExpWriterImpl() {
        return sqlValuesExpWriterImplClass == null ?
         sqlValuesExpWriterImplClass = classForName("com.almenix.nfc.components.db.aspnet.SQLValuesExpWriterImpl")
        : sqlValuesExpWriterImplClass;
    }

    
    static Class classForName(String fullClassName) {
        try {
            return Class.forName(fullClassName);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an unchecked NoClassDefFoundError with the original
            // exception as its cause, so the getters need no throws clause.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }

    }
}
