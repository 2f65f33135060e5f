package com.almenix.nfc.api;

import java.util.Enumeration;

/**
 * An interface defining a collection of Attributes.
 * Each Attribute has a name and an associated value.
 *
 * For the moment this is a heterogenous set of name value pairs.
 */


public interface AttributeCollection {
/**
 * Get a guaranteed unique enumeration of all the names in this collection.
 * @return Enumeration all the names in this collection.
 */
    Enumeration getNames();

/**
 * Retrieve the value associated with a particular name.
 * @param name the attribute name.
 * @return the Object associated with the name, null if not found.
 */
    Object getValue(String name);

/**
 * Return the number of values in this collection.
 * @return the number of values in ths collection.
 */
    int getSize();

/**
 * Is this collection logically containing another.
 * For example may check the more restrictive collection of name value pairs
 * to see if the required subset is included in this collection.
 * @param another the Collection to check for inclusion.
 * @return boolean if this collection contains the other collection.
 */
    boolean contains(AttributeCollection another);

/**
 * Does this collection contain a name value pair.
 * @return boolean indicating if the Name value pair is contained here.
 */
    boolean contains(String name, Object value);
}
