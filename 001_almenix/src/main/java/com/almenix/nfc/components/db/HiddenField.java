/*
 * A DataField variant named HiddenField that adds a Name attribute, read and written through
 * getNameAttr and setNameAttr.
 */
package com.almenix.nfc.components.db;

public abstract class HiddenField extends DataField {

    public final static String ATTR_NAME = "Name";

    public HiddenField() {
	super("HiddenField");
    }

    public String getNameAttr() {
	return getAttribute(ATTR_NAME);
    }

    public void setNameAttr(String theName) {
	setAttribute(ATTR_NAME, theName);
    }
}// end of HiddenField class
