/*
 * Wraps a native combo box form object. Item queries and edits go to NFXPort as named calls with
 * arguments packed into an Object array, keyed by the instanceID from the constructor. Display
 * properties use "get(...)" or "set(...)" names. Items are read one index at a time, using
 * getElementsCount as the bound. No item list is cached in Java.
 */
package com.almenix.nfc.api;

public class DDrawComboBox extends DDrawObj {
	static final long serialVersionUID = 641321616542730929L;

public DDrawComboBox() {
	super(0);	// 0 keeps DDrawObj from creating a native object of its own
	instanceID = NFXPort.newInstance("NFX.DDrawComboBox", "{95ED1001-5494-11D2-93F0-44B100C10000}");
}

private DDrawComboBox(int newInstanceID) {
	super(newInstanceID);
}

public int getElementsCount() {
	return NFXPort.CallInt(instanceID, null, "getElementsCount");
}

/**
 * Takes a position in the native item list. getElementValue uses the same index for the paired
 * value.
 */
public String getElementName(int lIndex) {
	Object[] xArgs = new Object[1];
	xArgs[0] = new Integer(lIndex);
	return NFXPort.CallString(instanceID, xArgs, "getElementName");
}

public String getElementValue(int lIndex) {
	Object[] xArgs = new Object[1];
	xArgs[0] = new Integer(lIndex);
	return NFXPort.CallString(instanceID, xArgs, "getElementValue");
}

/**
 * The int argument is boxed and sent unchanged. The native object interprets it.
 */
public boolean IsElementSelected(int flag) {
	Object[] xArgs = new Object[1];
	xArgs[0] = new Integer(flag);
	return NFXPort.CallBool(instanceID, xArgs, "IsElementSelected");
}

/**
 * Returns the native call's boolean. bSelected is boxed alongside the name and value strings.
 */
public boolean AddItem(String sName, String sValue, boolean bSelected) {
	Object[] xArgs = new Object[3];
	xArgs[0] = sName;
	xArgs[1] = sValue;
	xArgs[2] = new Boolean(bSelected);
	return NFXPort.CallBool(instanceID, xArgs, "AddItem");
}

/**
 * Identifies the item by name rather than by index.
 */
public boolean RemoveItem(String sName) {
	Object[] xArgs = new Object[1];
	xArgs[0] = sName;
	return NFXPort.CallBool(instanceID, xArgs, "RemoveItem");
}

public int getVisibleHeight() {
	return NFXPort.CallInt(instanceID, null, "get(VisibleHeight)");
}

public void setVisibleHeight(int value) {
	Object[] xArgs = new Object[1];
	xArgs[0] = new Integer(value);
	NFXPort.Call(instanceID, xArgs, "set(VisibleHeight)");
}

public boolean getDropDown() {
	return NFXPort.CallBool(instanceID, null, "get(DropDown)");
}

public void setDropDown(boolean value) {
	Object[] xArgs = new Object[1];
	xArgs[0] = new Boolean(value);
	NFXPort.Call(instanceID, xArgs, "set(DropDown)");
}

/**
 * Read and written as a native property. This class does not change its item handling based on
 * this flag.
 */
public boolean getMultipleSelections() {
	return NFXPort.CallBool(instanceID, null, "get(MultipleSelections)");
}

public void setMultipleSelections(boolean value) {
	Object[] xArgs = new Object[1];
	xArgs[0] = new Boolean(value);
	NFXPort.Call(instanceID, xArgs, "set(MultipleSelections)");
}

public String getFormElementName() {
	return NFXPort.CallString(instanceID, null, "get(FormName)");
}

public void setFormElementName(String value) {
	Object[] xArgs = new Object[1];
	xArgs[0] = value;
	NFXPort.Call(instanceID, xArgs, "set(FormName)");
}
}
