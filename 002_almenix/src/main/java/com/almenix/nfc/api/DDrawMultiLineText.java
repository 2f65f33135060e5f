/*
 * Wraps a native multi-line text form object and keeps no property state in Java. Each getter asks
 * NFXPort for a named "get(...)" property using the instanceID set at construction. Each setter
 * packs its value into a one-element Object array and sends it under the matching "set(...)" name.
 */
package com.almenix.nfc.api;

public class DDrawMultiLineText extends DDrawObj {
	static final long serialVersionUID = -5598695953956011982L;

public DDrawMultiLineText() {
	super(0);	// 0 keeps DDrawObj from creating a native object of its own
	instanceID = NFXPort.newInstance("NFX.DDrawMultiLineText", "{277214EB-53EA-11D2-AAF9-00C04FA34D44}");
}

/**
 * Wraps an existing native instance ID and does not create a new native object.
 */
private DDrawMultiLineText(int newInstanceID) {
	super(newInstanceID);
}

public String getText() {
	return NFXPort.CallString(instanceID, null, "get(Text)");
}

public void setText(String value) {
	Object[] xArgs = new Object[1];
	xArgs[0] = value;
	NFXPort.Call(instanceID, xArgs, "set(Text)");
}

public boolean getReadOnly() {
	return NFXPort.CallBool(instanceID, null, "get(ReadOnly)");
}

public void setReadOnly(boolean value) {
	Object[] xArgs = new Object[1];
	// Primitives are boxed because NFXPort takes arguments only as an Object array.
	xArgs[0] = new Boolean(value);
	NFXPort.Call(instanceID, xArgs, "set(ReadOnly)");
}

public int getVisibleWidth() {
	return NFXPort.CallInt(instanceID, null, "get(VisibleWidth)");
}

public void setVisibleWidth(int value) {
	Object[] xArgs = new Object[1];
	xArgs[0] = new Integer(value);
	NFXPort.Call(instanceID, xArgs, "set(VisibleWidth)");
}

public int getVisibleHeight() {
	return NFXPort.CallInt(instanceID, null, "get(VisibleHeight)");
}

public void setVisibleHeight(int value) {
	Object[] xArgs = new Object[1];
	xArgs[0] = new Integer(value);
	NFXPort.Call(instanceID, xArgs, "set(VisibleHeight)");
}

/**
 * The Java name differs from the native one: both accessors use the property name "FormName".
 */
public String getFormElementName() {
	return NFXPort.CallString(instanceID, null, "get(FormName)");
}

public void setFormElementName(String value) {
	Object[] xArgs = new Object[1];
	xArgs[0] = value;
	NFXPort.Call(instanceID, xArgs, "set(FormName)");
}
}
