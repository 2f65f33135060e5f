/*
 * Wraps a native check box form object. It forwards the value, Checked and FormName properties to
 * NFXPort by name using the instanceID from the constructor, and stores nothing locally.
 */
package com.almenix.nfc.api;

public class DDrawCheckBox extends DDrawObj {
	static final long serialVersionUID = -3286201369668060473L;

public DDrawCheckBox() {
	super(0);	// 0 keeps DDrawObj from creating a native object of its own
	instanceID = NFXPort.newInstance("NFX.DDrawCheckBox", "{9F68D534-532B-11D2-AAF9-00C04FA34D44}");
}

/**
 * Protected, unlike the private wrapping constructors of the sibling classes, so subclasses can
 * wrap an existing instance ID.
 */
protected DDrawCheckBox(int newInstanceID) {
	super(newInstanceID);
}

/**
 * Reads the same "get(value)" property as getValue.
 */
public String getvalue() {
	return NFXPort.CallString(instanceID, null, "get(value)");
}

public String getValue() {
	return NFXPort.CallString(instanceID, null, "get(value)");
}

public void setValue(String value) {
	Object[] xArgs = new Object[1];
	xArgs[0] = value;
	NFXPort.Call(instanceID, xArgs, "set(value)");
}

public boolean getChecked() {
	return NFXPort.CallBool(instanceID, null, "get(Checked)");
}

public void setChecked(boolean value) {
	Object[] xArgs = new Object[1];
	// The boolean is boxed so it can travel in the Object argument array.
	xArgs[0] = new Boolean(value);
	NFXPort.Call(instanceID, xArgs, "set(Checked)");
}

/**
 * Both form name accessors map to the native "FormName" property.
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
