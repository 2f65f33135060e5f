/*
 * Abstract description of the DB tag library; subclasses supply its resources and implementation
 * classes. DBTag.onInstall uses getConnectorImpl to require exactly one connector on the page, and
 * ConditionalClause.writeExpression instantiates getCondExpressionWriterImpl as an
 * ExpressionWriter.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public abstract class DBTagLibraryInfo extends TagLibraryInfo {
	
	public static final String VENDOR = "AlmeNix Inc";

	public static final String NAME = "DBLib";
	
    public abstract ResourceBundle getResources();
    
    public abstract Class getConnectorImpl();
    
    public abstract Class getRSIteratorImpl();
  
    public abstract Class getRecordsetImpl();
    
    public abstract Class getRSNavElementImpl();
    
    public abstract Class getCondExpressionWriterImpl();

    public abstract Class getSQLWhereExpWriterImpl(); 
    
    public abstract Class getSQLSetExpWriterImpl();

    public abstract Class getSQLValuesExpWriterImpl(); 
}
