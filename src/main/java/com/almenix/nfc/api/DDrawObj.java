/*
 * The base wrapper for a native drawing object, held by an integer handle and released when Java
 * finalizes the wrapper. Each property getter or setter packs its arguments into an Object array,
 * which is null when there are none, and calls NFXPort with the handle and a method or
 * "get(...)"/"set(...)" name. Externalization hands the stream to the native side. readExternal
 * also records the object in a static field that all instances share. SetPositionRect keeps a
 * Java-side copy of the last rectangle in public fields.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DDrawObj implements  Externalizable {

  /**
   * The native object handle; 0 means no native instance is attached, and it is then neither
   * released nor usable.
   */
  int instanceID;
  public static final long serialVersionUID = -2214964123656374905L;
  public DDrawObj() {
        instanceID = NFXPort.newInstance("NFX.DDrawObj.13000000.1", "{2633C89A-9508-4661-AF63-FB3892F5AFF5}");

  }

  /**
   * Subclasses call this with 0 and then assign their own native handle, so each wrapper owns one
   * native instance.
   */
  protected DDrawObj(int instanceID) {
    this.instanceID = instanceID;
  }

    /**
     * Checks the handle at finalization time, so a handle a subclass assigned after super(0) is
     * still released; a wrapper left at 0 releases nothing.
     */
    protected void finalize() {
        if (instanceID != 0)
        NFXPort.releaseInstance(instanceID);
    }

	public String getAltTag() {
    Object params[] = null;
    return NFXPort.CallString(instanceID, params, "get(AltTag)");
  }

	public int getBackColor() {
    Object params[] = null;
    return NFXPort.CallInt(instanceID, params, "get(BackColor)");
  }

	public String getCodeBase() {
    Object params[] = null;
    return NFXPort.CallString(instanceID, params, "get(CodeBase)");
  }

	public String getHTMLAfter() {
    Object params[] = null;
    return NFXPort.CallString(instanceID, params, "get(HTMLAfter)");
  }

	public String getHTMLBefore() {
    Object params[] = null;
    return NFXPort.CallString(instanceID, params, "get(HTMLBefore)");
  }

	public String getHTMLBetween() {
    Object params[] = null;
    return NFXPort.CallString(instanceID, params, "get(HTMLBetween)");
  }

  protected int getInstanceID() {
    return instanceID;
  }

	/**
	 * The native result is cast directly, so a value that is not a DLayout raises
	 * ClassCastException here.
	 */
	public DLayout getLayout() {
    Object params[] = null;
    return(DLayout) NFXPort.CallObject(instanceID, params, "get(Layout)");
  }

	public String getName() {
    Object params[] = null;
    return NFXPort.CallString(instanceID, params, "get(Name)");
  }

	public DRect getObjectRect() {
    Object params[] = null;
    return(DRect) NFXPort.CallObject(instanceID, params, "get(ObjectRect)");
  }

  /**
   * Returns a freshly constructed DPage on every call; it is not derived from this object's
   * handle.
   */
  public DPage getPage() {
    return new DPage();
  }

	public String getPictureText() {
    Object params[] = null;
    return NFXPort.CallString(instanceID, params, "get(PictureText)");
  }

	public boolean getUsePictureText() {
    Object params[] = null;
    return NFXPort.CallBool(instanceID, params, "get(UsePictureText)");
  }

	public void Invalidate(boolean bHi) {
    Object params[] = new Object[1];
    params[0] = new Boolean(bHi);
    NFXPort.Call(instanceID, params, "Invalidate");
  }

	/**
	 * The stream itself is passed to the native side for reading; only after that call returns is
	 * this object recorded as the last one read.
	 */
	public void readExternal(ObjectInput i) throws IOException {
    Object params[] = new Object[1];
    params[0] = i;
    NFXPort.Call(instanceID, params, "readExternal");
    lastRead=this;
  }

    /**
     * One static slot shared by every instance: each successful readExternal overwrites it, so it
     * holds only the most recent object.
     */
    static DDrawObj lastRead=null;

    public static DDrawObj getLastRead(){
        return lastRead;
    }

/**
 * Sends the flag to the native "showActionTab" call, so enabling here corresponds to showing that
 * tab.
 */
public void setActionEnabled(boolean en){
    Object params[] = new Object[1];
    params[0] = new Boolean(en);
    NFXPort.Call(instanceID, params, "showActionTab");
}


  public void setAltTag(String strValue) {
    Object params[] = new Object[1];
    params[0] = strValue;
    NFXPort.Call(instanceID, params, "set(AltTag)");
  }

  public void setBackColor(int c) {
    Object params[] = new Object[1];
    params[0] = new java.lang.Integer(c);
    NFXPort.Call(instanceID, params, "set(BackColor)");
  }

  public void setHTMLAfter(String strValue) {
    Object params[] = new Object[1];
    params[0] = strValue;
    NFXPort.Call(instanceID, params, "set(HTMLAfter)");
  }

  public void setHTMLBefore(String strValue) {
    Object params[] = new Object[1];
    params[0] = strValue;
    NFXPort.Call(instanceID, params, "set(HTMLBefore)");
  }

  public void setHTMLBetween(String strValue) {
    Object params[] = new Object[1];
    params[0] = strValue;
    NFXPort.Call(instanceID, params, "set(HTMLBetween)");
  }

  public void setName(String strValue) {
    Object params[] = new Object[1];
    params[0] = strValue;
    NFXPort.Call(instanceID, params, "set(Name)");
  }

  public void setObjectRect(DRect r) {
    Object params[] = new Object[1];
    params[0] = r;
    NFXPort.Call(instanceID, params, "set(ObjectRect)");
  }

  public void setPictureText(String strValue) {
    Object params[] = new Object[1];
    params[0] = strValue;
    NFXPort.Call(instanceID, params, "set(PictureText)");
  }

  /**
   * Becomes true only through SetPositionRect and is never reset; SetSize and setObjectRect leave
   * it and the four coordinates untouched.
   */
  public boolean positionRecthasValue=false;

  public int   positionRectX0;
  public int   positionRectY0;
  public int   positionRectX1;
  public int   positionRectY1;

  /**
   * The Java-side copy is written before the native call, so the fields hold the new values even
   * if that call throws.
   */
  public void SetPositionRect(int l, int t, int r, int b) {
    positionRecthasValue=true;
    positionRectX0=l;
    positionRectY0=t;
    positionRectX1=r;
    positionRectY1=b;
    Object params[] = new Object[4];
    params[0] = new Integer(l);
    params[1] = new Integer(t);
    params[2] = new Integer(r);
    params[3] = new Integer(b);
    NFXPort.Call(instanceID, params, "SetPositionRect");
  }
  public void SetSize(int cx, int cy) {
    Object params[] = new Object[2];
    params[0] = new Integer(cx);
    params[1] = new Integer(cy);
    NFXPort.Call(instanceID, params, "SetSize");
  }
  public void SetStyle(int iType, int iValue) {
    Object params[] = new Object[2];
    params[0] = new Integer(iType);
    params[1] = new Integer(iValue);
    NFXPort.Call(instanceID, params, "SetStyle");
  }
  public void setUsePictureText(boolean bValue) {
    Object params[] = new Object[1];
    params[0] = new Boolean(bValue);
    NFXPort.Call(instanceID, params, "set(UsePictureText)");
  }

	/**
	 * The output stream is handed to the native side, which does all the writing.
	 */
	public void writeExternal(ObjectOutput o) throws IOException {
    Object params[] = new Object[1];
    params[0] = o;
    NFXPort.Call(instanceID, params, "writeExternal");
  }

}
