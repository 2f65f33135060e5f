/*
 * A native picture object that extends the base drawing object with an image file, a bitmap,
 * alignment, hot spot and stretch. The getters and setters convert between the values callers see
 * and those the native side stores. Alignment flag values 32/64/128 and 256/512/1024 become
 * indices 0 to 2, and stretch is kept on the native side as a power-of-two exponent. Before
 * setting the image file it snapshots seven properties with saveState and restores them
 * afterwards. The order matters: the snapshot must be taken before the native call. The delegating
 * overrides only call super.
 */
package com.almenix.nfc.api;

import java.awt.Image;

public class DDrawPicture extends DDrawObj {

    static final long serialVersionUID = -7207820626203685263L;
    /**
     * super(0) prevents a base drawing object from being created, so only this picture instance is
     * attached to the handle.
     */
    public DDrawPicture() {
        super(0);
        instanceID = NFXPort.newInstance("NFX.DDrawPicture.13000000.1", "{EBB6B020-1DF6-4D4E-B7A1-DB4B706F1989}");
    }
    protected DDrawPicture (int i) {  //internal use only
      super(i);
    }

  /**
   * Maps the native value 32 to 0, 64 to 1 and 128 to 2; any other value, such as 1 or 5, is
   * returned unchanged.
   */
  public int getfHorizontalAlign() {
    Object params[] = null;
    int i= NFXPort.CallInt(instanceID, params, "get(fHorizontalAlign)");
    if (i==32)
      i=0;
    else
      if (i==64)
        i=1;
    else
      if (i==128)
        i=2;
    return i;
  }

	public int getfHotSpot() {
    Object params[] = null;
    return NFXPort.CallInt(instanceID, params, "get(fHotSpot)");
  }

	/**
	 * Same scheme as horizontal alignment: 256 becomes 0, 512 becomes 1, 1024 becomes 2, and other
	 * values pass through.
	 */
	public int getfVerticalAlign() {
    Object params[] = null;
   int i= NFXPort.CallInt(instanceID, params, "get(fVerticalAlign)");
   if (i==256)
      i=0;
    else
      if (i==512)
        i=1;
    else
      if (i==1024)
        i=2;
    return i;
  }

	public String getImageFile() {
    Object params[] = null;
    return NFXPort.CallString(instanceID, params, "get(ImageFile)");
  }

	/**
	 * Treats the native value as an exponent and returns 2 raised to it; for example 3 gives 8,
	 * and 0 or a negative value gives 1.
	 */
	public int getStretch() {
    Object params[] = null;
   int i= NFXPort.CallInt(instanceID, params, "get(Stretch)");
    int res=1;
    for(int x=0;x<i;x++) {
      res*=2;
    }
    return res;

  }

  /**
   * Flag values are turned into indices before sending, and indices are sent unchanged. For
   * example, both setfHorizontalAlign(64) and setfHorizontalAlign(1) send 1.
   */
  public void setfHorizontalAlign(int i) {
    if (i==32)
      i=0;
    else
    if (i==64)
      i=1;
    else
    if (i==128)
      i=2;
    Object params[] = new Object[1];
    params[0] = new Integer(i);
    NFXPort.Call(instanceID, params, "set(fHorizontalAlign)");
  }

  public void setfHotSpot(int i) {
    Object params[] = new Object[1];
    params[0] = new Integer(i);
    NFXPort.Call(instanceID, params, "set(fHotSpot)");
  }

  /**
   * Same conversion for vertical alignment: 256, 512 and 1024 become 0, 1 and 2, and other values
   * are sent as given.
   */
  public void setfVerticalAlign(int i) {
    if (i==256)
      i=0;
    else
    if (i==512)
      i=1;
    else
    if (i==1024)
      i=2;
    Object params[] = new Object[1];
    params[0] = new Integer(i);
    NFXPort.Call(instanceID, params, "set(fVerticalAlign)");
  }

  /**
   * The native image change is bracketed by saveState and restoreState, so alt tag, back colour,
   * alignments, hot spot, picture text and the picture-text flag are written back after the new
   * file is set.
   */
  public void setImageFile(String fileName) {
    Object params[] = new Object[1];
    params[0] = fileName;
    Object[] o = saveState();
    NFXPort.Call(instanceID, params, "set(ImageFile)");
    restoreState(o);
  }

  public void linkObjectTo(int instanceIDJS) {
    Object params[] = new Object[1];
    params[0] = new Integer(instanceIDJS);
    NFXPort.Call(instanceID, params, "LinkObjectTo");
  }

  public void setStretch(int i) {
    // Sends the base-2 logarithm of the value, matching the getter; for example, setStretch(8)
    // sends 3, and getStretch then returns 8.
    int res=0;
    // Counts how many times the value can be halved before reaching 1, which floors non-powers of
    // two. For example, 6 goes to 3 then 1, giving 2, so getStretch later returns 4; values of 1
    // or less send 0.
    for(int x=i;x>1;x/=2) {
      res++;
    }
    Object params[] = new Object[1];
    params[0] = new Integer(res);
    NFXPort.Call(instanceID, params, "set(Stretch)");
  }

  /**
   * The AWT Image object is passed straight to the native "SetBitmap" call.
   */
  public void setBitmap(Image b) {
    Object params[] = new Object[1];
    params[0] = b;
    NFXPort.Call(instanceID, params, "SetBitmap");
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
  * Stays protected here; only subclasses such as the applet object widen it to public.
  */
 protected int getInstanceID() {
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


/*

 * Captures the properties that are restored after the image file is changed

*/

  Object[] saveState() {

    // The slot order 0 to 6 is the contract with restoreState, which reads each index with a fixed
    // cast; adding a property means updating both methods at the same index.
    Object[] o = new Object[7];

    o[0] = getAltTag();

    o[1] = new Integer(getBackColor());

    // Stores the already-translated index (0 to 2 for the known flags), which the setter then
    // sends unchanged during restore.
    o[2] = new Integer(getfHorizontalAlign());

    o[3] = new Integer(getfHotSpot());

    o[4] = new Integer(getfVerticalAlign());

    o[5] = getPictureText();

    o[6] = new Boolean(getUsePictureText());

    return o;

  }

  void restoreState(Object[] o) {

    // Each property is written back through the public setters, so the alignment setters apply
    // their translation again; values that are already indices pass through untouched.
    setAltTag(o[0].toString());

    setBackColor(((Integer)o[1]).intValue());

    setfHorizontalAlign(((Integer)o[2]).intValue());

    setfHotSpot(((Integer)o[3]).intValue());

    setfVerticalAlign(((Integer)o[4]).intValue());

    setPictureText(o[5].toString());

    setUsePictureText(((Boolean)o[6]).booleanValue());

  }

}
