package com.almenix.nfc.components.db.util;

/**
 * Resolves ${Collection.FIELD} references and formats values to be used as SQL parameters.
 */
public interface VariablesInstantiator 
{
	/**
	 * Substitute all dynamic values from database table metadata with actual
	 * values. Dynamic value can be a reference to something from a collection
	 * e.g. field value of the Order collection should be refered like ${Order.FIELD_NAME}.
	 */
	public String instantiateDynamicValue(Object o);

	/**
	 * Return the string representing value of SQL parameter. Constant strings
	 * and date fields must always be quoted. 
	 */
	public String prepareSQLParameter(Object o, boolean quote);
}
