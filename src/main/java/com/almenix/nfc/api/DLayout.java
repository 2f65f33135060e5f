/*
 * Reads and edits a page layout held on the Fusion side: its HTML fragments, form action,
 * background, size and output settings, plus adding components and drawn objects to it. Each
 * method passes the integer handle from NFXPort.newInstance, an argument array and an operation
 * name to NFXPort, and finalize releases the handle. Several HTML accessors delegate to the
 * getHTML/setHTML Before, Between and After methods, so two names send the same operation. The
 * width, height and page output type setters drop input that is out of range without any call.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;

public class DLayout implements Externalizable {
  int instanceID;
  /**
   * Fixes the serialization version, so existing streams keep deserializing.
   */
  static final long serialVersionUID = 7934480353282952597L;
  public DLayout() {
    instanceID = NFXPort.newInstance("NFX.DLayout","{F9075735-F96A-11D1-83ED-00A0249C9C5E}");
  }
  // Specify instanceID in constructor to create reference to existing object
  protected DLayout(int i) {
    instanceID = i;
  }
  /**
   * Places the component named by pCData inside rectangle r. The corners are sent in left, top,
   * right, bottom order, not the order they are read from r. Returns null when the call yields
   * nothing or anything other than a ComponentApp.
   */
  public ComponentApp addNFX(ComponentData pCData, DRect r) {
    int left = r.getLeft();
    int right = r.getRight();
    int top = r.getTop();
    int bottom = r.getBottom();
    
	  //Get current component and make sure it's restored after the call because
	  //we are going to use it to create a new one. (returned ComponentApp)
    ComponentApp prevCompApp = NFXPort.getCurComponent();
    String strCompName = pCData.getComponentName();
    Object[] args = new Object[5];
    args[0] = strCompName;
    args[1] = new Integer(left);
    args[2] = new Integer(top);
    args[3] = new Integer(right);
    args[4] = new Integer(bottom);
    Object obj = NFXPort.CallObject(instanceID, args, "addNFX");
    NFXPort.setCurComponent(prevCompApp);
    ComponentApp rtApp = null;
    if (obj != null && obj instanceof ComponentApp) {
      rtApp = (ComponentApp)obj; 
    }
    return rtApp;
  }
  /**
   * Forwards obj unconverted as the only argument; this method does not check which types the
   * Fusion side accepts.
   */
  public void AddObject(Object obj) {
    Object[] args = new Object[1];
    args[0] = obj;
    NFXPort.Call(instanceID, args, "AddObject");
  }
  protected void finalize() {
    NFXPort.releaseInstance(instanceID);
  }
  public int getAssetID() {
    return NFXPort.CallInt(instanceID, null, "getAssetID");
  }
  public int getBackgroundColor() {
    return NFXPort.CallInt(instanceID, null, "getBackgroundColor");
  }
  public String getBackgroundImage() {
    return NFXPort.CallString(instanceID, null, "getBackgroundImage");
  }
  public int getBackgroundStyle() {
    return NFXPort.CallInt(instanceID, null, "getBackgroundStyle");
  }
  /**
   * Delegates to getHTMLBetween; setBeginningOfBodyHTML writes the same value through
   * setHTMLBetween.
   */
  public String getBeginningOfBodyHTML() {
    return getHTMLBetween();
  }
  /**
   * Delegates to getHTMLBefore, paired with setBetweenHeadTagsHTML.
   */
  public String getBetweenHeadTagsHTML() {
    return getHTMLBefore();
  }
  public String getFormAction() {
    return NFXPort.CallString(instanceID, null, "getFormAction");
  }
  public String GetHomePath() {
    return NFXPort.CallString(instanceID, null, "GetHomePath");
  }
  public String getHTMLAfter() {
    return NFXPort.CallString(instanceID, null, "getHTMLAfter");
  }
  public String getHTMLBefore() {
    return NFXPort.CallString(instanceID, null, "getHTMLBefore");
  }
  public String getHTMLBetween() {
    return NFXPort.CallString(instanceID, null, "getHTMLBetween");
  }
  /**
   * Delegates to getHTMLAfter, paired with setInsideBodyTagHTML.
   */
  public String getInsideBodyTagHTML() {
    return getHTMLAfter();
  }
  /** 
   * Get the instance ID for the object in Fusion. Not intended for 
   * general use. 
   * @return int
   */
  protected int getInstanceID() {
    return instanceID;
  }
  public DSite getSite() {
    return (DSite)NFXPort.CallObject(instanceID, null, "getSite");
  }
  public boolean IsElementName(String name) {
    Object[] args = new Object[1];
    args[0] = name;
    return NFXPort.CallBool(instanceID, args,"IsElementName");
  }
  public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
     Object[] args = { in };
     NFXPort.Call(instanceID, args, "readExternal");
  }
  public void setBeginningOfBodyHTML( String v) {
    setHTMLBetween(v);
  }
  public void setBetweenHeadTagsHTML( String v) {
    setHTMLBefore(v);
  }
  public void setFormAction(String action) {
    Object[] args = new Object[1];
    args[0] = action;
    NFXPort.Call(instanceID, args,"setFormAction");
  }
  /**
   * Takes the same input as setFormAction but returns the int the Fusion side reports; its meaning
   * is not defined here.
   */
  public int setFormActionWithID(String action) {
    Object[] args = new Object[1];
    args[0] = action;
    return NFXPort.CallInt(instanceID, args, "setFormActionWithID");
  }
  public void setHTMLAfter(String html) {
    Object[] args = new Object[1];
    args[0] = html;
    NFXPort.Call(instanceID, args,"setHTMLAfter");
  }
  public void setHTMLBefore(String html) {
    Object[] args = new Object[1];
    args[0] = html;
    NFXPort.Call(instanceID, args,"setHTMLBefore");
  }
  public void setHTMLBetween(String html) {
    Object[] args = new Object[1];
    args[0] = html;
    NFXPort.Call(instanceID, args,"setHTMLBetween");
  }
  public void setInsideBodyTagHTML(String v) {
    setHTMLAfter(v);
  }
  /**
   * The operation name begins with a capital S, unlike this method's name, and the boolean result
   * is passed back unchanged.
   */
  public boolean setLayoutAsForm(boolean v) {
    Object[] args = new Object[1];
    args[0] = new Boolean(v);
    return NFXPort.CallBool(instanceID, args, "SetLayoutAsForm");
  }
  public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    Object[] args = { out };
    NFXPort.Call(instanceID, args, "writeExternal");
  }
  public void setLayoutName(String name) {
    Object[] args = new Object[1];
    args[0] = name;
    NFXPort.Call(instanceID, args, "set(LayoutName)");
  }
  public String getLayoutName() {
    return NFXPort.CallString(instanceID, null, "get(LayoutName)");
  }
  public String getMeasurementUnit() {
    return NFXPort.CallString(instanceID, null, "getMeasurementUnit");
  }
  public void setLayoutWidth(int w) {
    // Widths of zero or less return before any call. For example, setLayoutWidth(0) sends nothing
    // and leaves the stored width as it was, with no error.
    if (w <= 0) return;
    Object[] args = new Object[1];
    args[0] = new Integer(w);
    NFXPort.Call(instanceID, args, "set(LayoutWidth)");
  }
  public int getLayoutWidth() {
    return NFXPort.CallInt(instanceID, null, "get(LayoutWidth)");
  }
  public void setLayoutHeight(int h) {
    // Uses the same guard as the width: an h of 0 or below returns before anything is sent.
    if (h <= 0) return;
    Object[] args = new Object[1];
    args[0] = new Integer(h);
    NFXPort.Call(instanceID, args, "set(LayoutHeight)");
  }
  public int getLayoutHeight() {
    return NFXPort.CallInt(instanceID, null, "get(LayoutHeight)");
  }
  public int getPageWidth() {
    return NFXPort.CallInt(instanceID, null, "get(PageWidth)");
  }
  public int getPageHeight() {
    return NFXPort.CallInt(instanceID, null, "get(PageHeight)");
  }
  public Integer getPageHTMLOutputType() {
    int val;
    val = NFXPort.CallInt(instanceID, null, "getPageHTMLOutputType");
    // Boxed to match the Integer parameter of setPageHTMLOutputType, so a value read here can be
    // passed straight back.
    return new Integer(val);
  }
  // make sure val is between FusionAttributes.SITEWIDE_PUBLISHDEFAULT and FusionAttributes.CSS_MSIE4_ABOVE
  public void setPageHTMLOutputType(Integer val) {
    // Both bounds are inclusive: values equal to either constant are sent, and anything outside
    // them returns silently. val must not be null, because intValue() is called on it.
    if (val.intValue() < FusionAttributes.SITEWIDE_PUBLISHDEFAULT.intValue() || val.intValue() > FusionAttributes.CSS_MSIE4_ABOVE.intValue()) {
      return;
    }
    Object[] args = new Object[1];
    args[0] = val;
    NFXPort.Call(instanceID, args,"setPageHTMLOutputType");
  }

  public void setHTMLOutputTableAsColumns(boolean value) {
    Object[] params = new Object[1];
    params[0] = new Boolean(value);
    // The boolean the call returns is not passed back to the caller.
    NFXPort.CallBool(instanceID, params, "set(HTMLOutputTableAsColumns)");
  }
  public boolean getHTMLOutputTableAsColumns() {
    return NFXPort.CallBool(instanceID, null,"get(HTMLOutputTableAsColumns)");
  }
	/**
	 * Passes the DDrawObj wrapper itself, not its handle number, as the only argument.
	 */
	public void insertNOFDrawObject(DDrawObj drawObj) {
	 	Object[] args = new Object[1];
	 	args[0] = drawObj;
	 	NFXPort.Call(instanceID, args, "insertNOFDrawObject");
	}
	/**
	 * Kept apart from the before, between and after fragments, with its own get and set operations
	 * and no other name for them.
	 */
	public String getHTMLAtTopOfFile(){
		return NFXPort.CallString(instanceID, null,"getHTMLAtTopOfFile");
	}
	public void setHTMLAtTopOfFile(String html) {
		Object[] args = new Object[1];
		args[0] = html;
		NFXPort.Call(instanceID, args,"setHTMLAtTopOfFile");
	}
}
