package com.almenix.nfc.api.tagtext;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Tag-specific Data.
 * <p>
 * The TagData class is a helper to TagExtraInfo.
 * It is passed to the isValid method to provide translation-time information.
 * An instance holds the association of attribute names to values.
 *
 * @see TagExtraInfo#isValid
 */

public class TagData implements Cloneable, Serializable {
    /**
     *  Request-Time value.
     *  The REQUEST_TIME_VALUE is used as an attribute value to indicate
     *  that the attribute is set at request time---not translation time.
     */

    public static final Object REQUEST_TIME_VALUE = new Object();


    // Instance state
    private Hashtable attributes;


    /**
     *  Creates a TagData with an empty attribute table.
     */

    public TagData() {
        attributes = new Hashtable();
    }


    /**
     *  Creates a TagData backed by the given table.
     *
     *  @param attrs A Hashtable with key/value pairs describing the
     *    runtime info.
     */

    public TagData(Hashtable attrs) {
        // The table is shared, not copied, so later setAttribute calls change the caller's table.
        // With a null table every accessor throws NullPointerException.
        attributes = attrs;
    }


    /**
     *  Creates a TagData from name/value pairs.
     *
     *  @param atts A 2xn array of Objects, being name/value pairs that
     *    correspond to the runtime attributes.
     */

    public TagData(Object[][] atts) {
        // Each row must have at least two entries: index 0 is the name and index 1 the value.
        // Hashtable rejects null keys and values, so a null in either position throws.
        if (atts == null)
            attributes = new Hashtable();
        else
            attributes = new Hashtable(atts.length);

        if (atts != null) {
            for (int i=0; i<atts.length; i++)
                attributes.put(atts[i][0], atts[i][1]);
        }
    }


    /**
     *  Get the value of a specific attribute.
     *
     *  If the attribute requested is a translation-time constant
     *  attribute, then it should return a java.lang.String with
     *  the value of the attribute.  If the attribute requested
     *  is not a translation-time constant attribute, but is a
     *  valid attribute for the tag, then this method should
     *  return the static instance REQUEST_TIME_VALUE.
     *
     *  The attribute name "id" should return the id of the tag for
     *  use in scripting variables, if any.
     *
     * @param attName The name of the requested attribute.
     * @return The value of the attribute if it is static, the special
     *  value REQUEST_TIME_VALUE if it is not static, or null if it
     *  is not a valid attribute for the tag.
     * @exception NullPointerException if attName is null
     * @see #getId
     */

    public Object getAttribute(String attName) {
        // Returns null both for unknown names and when a null table was given at construction, though
        // in that second case the lookup throws first.
        return attributes.get(attName);
    }


    /**
     *  Get the value of a specific attribute.
     *
     * @param attName The name of the requested attribute.
     * @return The value of the attribute as a string, or null if the
     *    attribute is not set.
     * @exception NullPointerException if attName is null
     */

    public String getAttributeString(String attName) {
        Object o = attributes.get(attName);
        if (o == null) {
            return null;
        }
        // Throws ClassCastException for a non-String value, including REQUEST_TIME_VALUE.
        return (String) o;
    }


    /**
     *  Get an enumeration of the attribute names.
     */

    public Enumeration getAttributes() {
        return attributes.keys();
    }


    /**
     *  Get the value of the "id" attribute, which is special.
     */

    public String getId() {
        // Throws ClassCastException if "id" holds REQUEST_TIME_VALUE.
        return getAttributeString("id");
    }


    /**
     *  Set the value of a specific attribute.
     *
     *  @param attName The name of the attribute to be set
     *  @param attValue The value of the attribute
     *
     */

    public void setAttribute(String attName, Object attValue) {
        // Hashtable rejects a null value, so use REQUEST_TIME_VALUE for dynamic attributes, not
        // null.
        attributes.put(attName, attValue);
    }

}
