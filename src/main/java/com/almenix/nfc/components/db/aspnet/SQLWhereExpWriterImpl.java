/*
 * Supplies the ASP.NET specifics to the shared WHERE-clause writer. It provides a new
 * VariablesInstantiatorImpl on each call for building values, and + as the string concatenation
 * operator of the generated script.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.components.db.aspnet.util.VariablesInstantiatorImpl;
import com.almenix.nfc.components.db.util.AbstractSQLWhereExpWriterImpl;
import com.almenix.nfc.components.db.util.VariablesInstantiator;

public class SQLWhereExpWriterImpl extends AbstractSQLWhereExpWriterImpl{
	public VariablesInstantiator getValueInstantiator() { return new VariablesInstantiatorImpl(); }
    
    public String getStringAddOperator() { return "+"; }
}
