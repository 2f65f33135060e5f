package com.almenix.nfc.api;

import java.util.StringTokenizer;
import java.util.Vector;

/**
DSet
<p>
Class used to encapsulate enumerations of properties.
Created only by enumeration type {@link com.almenix.nfc.api.DType DType} objects, it is a collection of possible labels (strings) and values that the user interacts with.
*/

public class DSet {
    /**
     * Labels are kept in order; a label's position is its enumeration value.
     */
    Vector enumVals = new Vector();

/**
    Constructor for DSet.
    This class is only created by the property type object.
*/
    public DSet(String spec) {
        // The quote, bar and parenthesis characters all act as separators, so no label may contain
        // them.
        StringTokenizer s = new StringTokenizer(spec, "'|()");
        // Throws NoSuchElementException if the spec has no tokens at all.
        s.nextToken();          // the first token is not a value

        while (s.hasMoreTokens()) {
            enumVals.addElement(s.nextToken());
        }
    }

/**
    Returns a String label for a given value.
*/
    public Object getLabel(String value) {
        // The value string is parsed as a position. A non-numeric value throws
        // NumberFormatException, and an out-of-range one throws ArrayIndexOutOfBoundsException.
        // For example, "1" gives the second label.
        return enumVals.elementAt(Integer.valueOf(value).intValue());
    }

/**
    Returns a String value for a given label.
    If the label does not exist, it returns null.
*/
    public Object getValue(String label) {
        int size = enumVals.size();

        for (int i = 0; i < size; i++) {
            // Throws NullPointerException on a null label. The first match wins if labels are
            // duplicated.
            if (label.equals((String) enumVals.elementAt(i))) {
                // Returns the position as a decimal string, so a match at position 2 gives "2".
                return new String(Integer.toString(i));
            }
        }
        return null;
    }

/**
    Gets a vector of the labels in the enum.
*/
    public Vector getValues() {
        // Returns the live vector, not a copy; changes to it change this set.
        return enumVals;
    }
}
