/*
 * A single native single-line text field. It covers the text, the read-only flag, the visible
 * width, the maximum length, password masking and the form element name. Each accessor boxes its
 * arguments into an object array and calls the matching native property through NFXPort on
 * instanceID.
 */
package com.almenix.nfc.api;

public class DDrawSingleLineText extends DDrawObj {

    static final long serialVersionUID = -8104604372296737737L;
    /**
     * Passing 0 to the base constructor avoids creating a base drawing object, so the handle
     * assigned here is the only native instance this wrapper owns.
     */
    public DDrawSingleLineText() {
        super(0);
        instanceID = NFXPort.newInstance("NFX.DDrawSingleLineText.13000000.1", "{96EEDC92-AC47-4F2D-BF82-34C54DF22E56}");
    }
    protected DDrawSingleLineText (int i) {  //internal use only
      super(i);
    }

	public String getText() {
    Object params[] = null;
    return NFXPort.CallString(instanceID, params, "get(Text)");
  }

  public void setText(String text) {
    Object params[] = new Object[1];
    params[0] = text;
    NFXPort.Call(instanceID, params, "set(Text)");
  }

	public boolean getReadOnly() {
    Object params[] = null;
    return NFXPort.CallBool(instanceID, params, "get(ReadOnly)");
  }

  public void setReadOnly(boolean b) {
    Object params[] = new Object[1];
    params[0] = new java.lang.Boolean(b);
    NFXPort.Call(instanceID, params, "set(ReadOnly)");
  }

	public int getVisibleWidth() {
    Object params[] = null;
    return NFXPort.CallInt(instanceID, params, "get(VisibleWidth)");
  }

  public void setVisibleWidth(int i) {
    Object params[] = new Object[1];
    params[0] = new Integer(i);
    NFXPort.Call(instanceID, params, "set(VisibleWidth)");
  }

	/**
	 * The limit is read from and stored on the native side only; the text setter here does not
	 * check it.
	 */
	public int getMaxLength() {
    Object params[] = null;
    return NFXPort.CallInt(instanceID, params, "get(MaxLength)");
  }

  public void setMaxLength(int i) {
    Object params[] = new Object[1];
    params[0] = new Integer(i);
    NFXPort.Call(instanceID, params, "set(MaxLength)");
  }

	/**
	 * The masking flag is read directly from the native property, and no Java-side copy is kept.
	 */
	public boolean getPasswordProtected() {
    Object params[] = null;
    return NFXPort.CallBool(instanceID, params, "get(PasswordProtected)");
  }

  public void setPasswordProtected(boolean b) {
    Object params[] = new Object[1];
    params[0] = new java.lang.Boolean(b);
    NFXPort.Call(instanceID, params, "set(PasswordProtected)");
  }

	/**
	 * Like the multi-line field, this uses the native property name "FormName" rather than the
	 * Java method name.
	 */
	public String getFormElementName() {
    Object params[] = null;
    return NFXPort.CallString(instanceID, params, "get(FormName)");
  }

  public void setFormElementName(String formElementName) {
    Object params[] = new Object[1];
    params[0] = formElementName;
    NFXPort.Call(instanceID, params, "set(FormName)");
  }

}
