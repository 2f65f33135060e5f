/*
 * Supplies the ASP variant of the database tag library. One resource bundle is loaded at class
 * initialization and is returned for settings, resources and every tag template. Top and head tags
 * are built on first request and kept per instance. The ASP implementation classes (connector,
 * recordset, iterator, navigation element and the expression writers) are resolved by fully
 * qualified name on first use. They are then cached in static fields, so every instance shares
 * them.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.Tag;
import com.almenix.nfc.components.db.DBTagLibraryInfo;

import java.util.ResourceBundle;

public class ASPDbTagLibraryInfo extends DBTagLibraryInfo {
	private static final ResourceBundle bundle;
	static {
		// An instance is built only to reach the package name, giving the base name of this
		// package plus ".aspdb". If that bundle cannot be found, getBundle throws
		// MissingResourceException and initialization of this class fails.
		ASPDbTagLibraryInfo javaObj = new ASPDbTagLibraryInfo();
		String   baseName = javaObj.getClass().getPackage().getName() + "." + "aspdb";
		bundle = ResourceBundle.getBundle( baseName);
	}
	private Tag topTag = null;
	private Tag headTag = null;
	ASPDbTagLibraryInfo() {
		super();
	}
	protected ResourceBundle getSettings() {
		return bundle;
	}

	public ResourceBundle getResources() {
		return bundle;
	}
	/**
	 * The tag name is ignored, so every tag in the library reads the same bundle.
	 */
	public ResourceBundle getTemplate(String tagname) {
		return bundle;
	}
	public Tag getTopTag() {
		// Created on the first call and then reused by this instance; getHeadTag follows the same
		// rule.
		if (topTag == null)
			topTag = new ASPDbTopTag();
		return topTag;
	}
	public Tag getHeadTag() {
		if (headTag == null)
			headTag = new ASPDbHeadTag();

		return headTag;
	}

	/**
	 * The class caches below stay null until their getter is first called, and are shared across
	 * all instances because they are static.
	 */
	static Class connectorImpl = null;
	static Class rsIteratorImpl = null;
	static Class recordsetImpl = null;
	static Class rsNavElementImpl = null;
	static Class condExpressionWriterImpl = null;
	static Class sqlWhereExpWriterImpl = null;
	static Class sqlSetExpWriterImpl = null;
	static Class sqlValuesExpWriterImpl = null;
	/**
	 * Each getter loads its class on the first call and returns the cached Class afterwards.
	 */
	public Class getConnectorImpl() { return (connectorImpl==null? (connectorImpl = loadClass("com.almenix.nfc.components.db.asp.Connector")):connectorImpl); }
	public Class getRSIteratorImpl() { return (rsIteratorImpl==null? (rsIteratorImpl = loadClass("com.almenix.nfc.components.db.asp.RecordSetIterator")):rsIteratorImpl); }
	public Class getRecordsetImpl() { return (recordsetImpl==null? (recordsetImpl = loadClass("com.almenix.nfc.components.db.asp.Recordset")):recordsetImpl); }
	public Class getRSNavElementImpl() { return (rsNavElementImpl==null? (rsNavElementImpl = loadClass("com.almenix.nfc.components.db.asp.RSNavElement")):rsNavElementImpl); }
	public Class getCondExpressionWriterImpl(){  return (condExpressionWriterImpl == null ? (condExpressionWriterImpl=loadClass("com.almenix.nfc.components.db.asp.CondExpressionWriterImpl")):condExpressionWriterImpl); }
	public Class getSQLWhereExpWriterImpl() {return (sqlWhereExpWriterImpl == null ? (sqlWhereExpWriterImpl=loadClass("com.almenix.nfc.components.db.asp.SQLWhereExpWriterImpl")):sqlWhereExpWriterImpl); }
	public Class getSQLSetExpWriterImpl() {return (sqlSetExpWriterImpl == null ? (sqlSetExpWriterImpl=loadClass("com.almenix.nfc.components.db.asp.SQLSetExpWriterImpl")):sqlSetExpWriterImpl); }
	public Class getSQLValuesExpWriterImpl() {return (sqlValuesExpWriterImpl == null ? (sqlValuesExpWriterImpl=loadClass("com.almenix.nfc.components.db.asp.SQLValuesExpWriterImpl")):sqlValuesExpWriterImpl); }
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
	 * the getters need no throws clause and a missing class surfaces as an Error.
	 */
	static Class loadClass( String className){
		try{
			return Class.forName(  className);
		}catch( ClassNotFoundException cnf){
			throw new NoClassDefFoundError( cnf.getMessage());
		}
	}


}
