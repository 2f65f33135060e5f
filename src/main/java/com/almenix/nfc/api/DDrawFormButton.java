/*
 * Wraps a native form button object, whose text, button type and form name are forwarded to
 * NFXPort by property name. Only setFormButtonType checks its input before making the native call.
 */
package com.almenix.nfc.api;

public class DDrawFormButton extends DDrawObj {
	static final long serialVersionUID = -5364296372174555054L;

/**
 * setFormButtonType accepts only these three type codes.
 */
public static final int FORMBUTTON_SUBMIT = 0;
public static final int FORMBUTTON_RESET = 1;
public static final int FORMBUTTON_BUTTON = 2;

public DDrawFormButton() {
	super(0);	// 0 keeps DDrawObj from creating a native object of its own
	instanceID = NFXPort.newInstance("NFX.DDrawFormButton", "{B9F10F57-399F-11D0-B057-00A024CE387B}");
}

private DDrawFormButton(int newInstanceID) {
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

public int getFormButtonType() {
	return NFXPort.CallInt(instanceID, null, "get(FormButtonType)");
}

public void setFormButtonType(int value) {
	Object[] xArgs = new Object[1];
	// Any other value returns without a native call. For example, 3 leaves the current type in
	// place, and the caller gets no error.
	if (value != FORMBUTTON_SUBMIT && value != FORMBUTTON_RESET && value != FORMBUTTON_BUTTON)
		return;
	xArgs[0] = new Integer(value);
	NFXPort.Call(instanceID, xArgs, "set(FormButtonType)");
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
