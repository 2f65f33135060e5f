package com.almenix.nfc.api;

import java.util.Vector;

/**
 * Presents the properties of an object by name: their names, types and values.
 *
 */
public abstract class NFXInspector
{

	protected Object inspectee;

	/**
	 * @param inspectee the object to get inspector info for
	 */
	public NFXInspector(Object inspectee)
	{
		super();

		// The reference is kept as given, with no copy or null check. Subclasses read and write
		// the live object and must cope with null.
		this.inspectee = inspectee;
	}

	/**
	 * Called to get a list of the properties of the object
	 * @return a vector of the property names
	 */
	public abstract Vector GetNames();

	/**
	 * Called to get a list of the types of the objects
	 * @return a list of the types of the objects in the list.
	 */
	public abstract Vector GetTypes();

	/**
	 * Get the return value for the property specified based on the name
	 * @param propName the name from the names vector on the item in question
	 */
	public abstract Object getByName(String propName);

	/**
	 * Sets a property to a new value
	 * @param propName the property name of the property being set
	 * @param newValue the new Value to pass the object
	 */
	public abstract void setByName(String propName, Object newValue);

}
