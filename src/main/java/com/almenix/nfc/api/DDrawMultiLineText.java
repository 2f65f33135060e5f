/*
 * A single native multi-line text field on a page. It reads and writes the text, the read-only
 * flag, the visible width and height, and the form element name. Each accessor packs its arguments
 * into an object array and calls the native property through NFXPort using the handle in
 * instanceID.
 */
package com.almenix.nfc.api;

public class DDrawMultiLineText extends DDrawObj {

    static final long serialVersionUID = -5598695953956011982L;
    /**
     * super(0) avoids creating a base native object, so only the multi-line text instance created
     * here is attached to this wrapper.
     */
    public DDrawMultiLineText() {
        super(0);
        instanceID = NFXPort.newInstance("NFX.DDrawMultiLineText.13000000.1", "{30882792-2090-4ED1-8555-DF4A47782593}");
    }
    protected DDrawMultiLineText (int i) {  //internal use only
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

  /**
   * The flag is boxed as a Boolean because the argument array carries objects.
   */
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

	public int getVisibleHeight() {
    Object params[] = null;
    return NFXPort.CallInt(instanceID, params, "get(VisibleHeight)");
  }

  public void setVisibleHeight(int i) {
    Object params[] = new Object[1];
    params[0] = new Integer(i);
    NFXPort.Call(instanceID, params, "set(VisibleHeight)");
  }

	/**
	 * The form element name is stored in the native property called "FormName", so this pair of
	 * methods and the native name differ.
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
