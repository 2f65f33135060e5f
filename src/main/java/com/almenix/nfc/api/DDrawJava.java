/*
 * A drawing object for an embedded Java applet that builds on the picture object. It names the
 * applet file, any additional files it needs, and typed name/value parameters. Every call goes
 * through NFXPort to the native object identified by instanceID. The remaining methods override
 * the inherited picture and base-object methods only to call super, so the inherited behaviour,
 * including the picture alignment and stretch translations, is kept unchanged.
 */
package com.almenix.nfc.api;

public class DDrawJava extends DDrawPicture {

    static final long serialVersionUID = -4818976199024677813L;
    /**
     * Passing 0 up the chain stops the parent constructors from creating a native object of their
     * own; the applet-specific native instance is then created here and its handle is stored in
     * instanceID.
     */
    public DDrawJava() {
        super(0);
        instanceID = NFXPort.newInstance("NFX.DDrawJava.13000000.1", "{984182D4-EE37-41B6-BFC3-6454C79ACB39}");
    }
    /**
     * Wraps an existing native handle instead of creating a new one; passing 0 leaves the object
     * unattached.
     */
    protected DDrawJava (int i) {  //internal use only
      super(i);
    }

  /**
   * The file name goes to the native side as-is; nothing is checked or stored on the Java side.
   */
  public void AddAdditionalAppletFile(String fileName) {
    Object params[] = new Object[1];
    params[0] = fileName;
    NFXPort.Call(instanceID,params,"AddAdditionalAppletFile");
  }
  /**
   * All three values are sent as strings in the order name, type, value, which is the argument
   * order the native "AddParam" call receives.
   */
  public void AddParam(String paramName, String paramType, String paramValue) {
    Object params[] = new Object[3];
    params[0] = paramName;
    params[1] = paramType;
    params[2] = paramValue;
    NFXPort.Call(instanceID,params,"AddParam");
  }
	/**
	 * Getters send a null argument array, since the native property read takes no arguments.
	 */
	public String getAppletFileName() {
    Object params[] = null;
    return NFXPort.CallString(instanceID, params, "get(AppletFileName)");
  }
  /**
   * Parameters are looked up by a numeric id here but by name in the type and value getters; the
   * int is boxed because the argument array holds objects.
   */
  public String GetParamName(int id) {
    Object params[] = new Object[1];
    params[0] = new Integer(id);
    return NFXPort.CallString(instanceID, params, "GetParamName");
  }
  public String GetParamType(String paramName) {
    Object params[] = new Object[1];
    params[0] = paramName;
    return NFXPort.CallString(instanceID, params, "GetParamType");
  }
  public String GetParamValue(String paramName) {
    Object params[] = new Object[1];
    params[0] = paramName;
    return NFXPort.CallString(instanceID, params, "GetParamValue");
  }
  /**
   * The boolean result is whatever the native "RemoveParam" call reports; no Java-side state
   * changes.
   */
  public boolean RemoveParam(String paramName) {
    Object params[] = new Object[1];
    params[0] = paramName;
    return NFXPort.CallBool(instanceID, params, "RemoveParam");
  }
  public void ResetParams() {
    Object params[] = null;
    NFXPort.Call(instanceID, params, "ResetParams");
  }
	public void setAppletFileName(String fileName) {
    Object params[] = new Object[1];
    params[0] = fileName;
    NFXPort.Call(instanceID, params, "set(AppletFileName)");
  }


 /**
  * This and the following picture accessors only delegate, so the 32/64/128 to 0/1/2 mapping done
  * in the parent still applies.
  */
 public int getfHorizontalAlign() {
  return super.getfHorizontalAlign();
 }
 public int getfHotSpot() {
  return super.getfHotSpot();
 }
 public int getfVerticalAlign() {
  return super.getfVerticalAlign();
 }
 public String getImageFile() {
  return super.getImageFile();
 }
 public int getStretch() {
  return super.getStretch();
 }
 public void setfHorizontalAlign(int iValue) {
  super.setfHorizontalAlign(iValue);
 }
 public void setfHotSpot(int iValue) {
  super.setfHotSpot(iValue);
 }
 public void setfVerticalAlign(int iValue) {
  super.setfVerticalAlign(iValue);
 }
 public void setImageFile(String strValue) {
  super.setImageFile(strValue);
 }
 public void setStretch(int iValue) {
  super.setStretch(iValue);
 }
 public String getAltTag() {
  return super.getAltTag();
 }
 public int getBackColor() {
  return super.getBackColor();
 }
 public String getCodeBase() {
  return super.getCodeBase();
 }
 public String getHTMLAfter() {
  return super.getHTMLAfter();
 }
 public String getHTMLBefore() {
  return super.getHTMLBefore();
 }
 public String getHTMLBetween() {
  return super.getHTMLBetween();
 }
 /**
  * The parent declares this method protected; this override makes the native handle public for
  * this class.
  */
 public int getInstanceID() {
  return super.getInstanceID();
 }
 public DLayout getLayout() {
  return super.getLayout();
 }
 public String getName() {
  return super.getName();
 }
 public DRect getObjectRect() {
  return super.getObjectRect();
 }
 public String getPictureText() {
  return super.getPictureText();
 }
 public boolean getUsePictureText() {
  return super.getUsePictureText();
 }
 public void Invalidate(boolean bHi) {
	super.Invalidate(bHi);
 }
 public void setAltTag(String strValue) {
  super.setAltTag(strValue);
 }
 public void setBackColor(int c) {
  super.setBackColor(c);
 }
 public void setHTMLAfter(String strValue) {
  super.setHTMLAfter(strValue);
 }
 public void setHTMLBefore(String strValue) {
  super.setHTMLBefore(strValue);
 }
 public void setHTMLBetween(String strValue) {
  super.setHTMLBetween(strValue);
 }
 public void setName(String strValue) {
  super.setName(strValue);
 }
 public void setObjectRect(DRect r) {
  super.setObjectRect(r);
 }
 public void setPictureText(String strValue) {
  super.setPictureText(strValue);
 }
 /**
  * Delegating keeps the base-class side effect of recording the rectangle in the public
  * positionRect fields.
  */
 public void SetPositionRect(int l, int t, int r, int b) {
  super.SetPositionRect(l,t,r,b);
 }
 public void SetSize(int cx, int cy) {
  super.SetSize(cx,cy);
 }
 public void SetStyle(int iType, int iValue) {
  super.SetStyle(iType, iValue);
 }
 public void setUsePictureText(boolean bValue) {
  super.setUsePictureText(bValue);
 }

}
