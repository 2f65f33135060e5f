package com.almenix.nfc.api;

import java.io.Externalizable;

/**
 * Java-side handle to a Fusion font object; every call forwards instanceID and a member-name
 * string through NFXPort.
 */
public class DFont implements Externalizable {
  int instanceID;
  public DFont() {
    // The public constructor creates a new Fusion object, and this wrapper then holds that handle.
    instanceID = NFXPort.newInstance("NFX.DFont","{6BCE3620-3349-11D0-B041-00A024CE387B}");
  }
  // Specify instanceID in constructor to create reference to existing object
  private DFont(int i) {
    // Wraps a handle that already exists instead of creating a new one; finalize still releases
    // it, so each such handle should be wrapped only once.
    instanceID = i;
  }
  /**
   * Hands the handle back to NFXPort when the collector reclaims this wrapper; after that,
   * instanceID must not be used.
   */
  protected void finalize() {
    NFXPort.releaseInstance(instanceID);
  }
  /** 
   * Gets whether the font is bold. In the CSS text model, bold text is 
   * created using the font-weight attribute.
   * @return boolean
   */
  public boolean getBold() {
    return NFXPort.CallBool(instanceID, null, "get(Bold)");
  }
  /** 
   * Get the instance ID for the object in Fusion. Not intended for 
   * general use. 
   * @return int
   */
  protected int getInstanceID() {
    return instanceID;
  }
  /** 
   * Gets whether the font is italicized. In the CSS text model, italic text 
   * is created using the font-style attribute.
   * @return boolean
   */
  public boolean getItalic() {
    return NFXPort.CallBool(instanceID, null, "get(Italic)");
  }
  /** 
   * Gets the font name. In the CSS text model, this is the font-family attribute.
   * @return String
   */
  public String getName() {
    return NFXPort.CallString(instanceID, null, "get(Name)");
  }
  /** 
   * Gets the size indirectly in points. In the CSS text model, this is the font-size attribute.
   * @return int
   */
  public int getPoint() {
    // Point and Size are separate members of the Fusion object, so the two values are read
    // independently and may differ.
    return NFXPort.CallInt(instanceID, null, "get(Point)");
  }
  /** 
   * Gets the size directly.
   * @return int
   */
  public int getSize() {
    return NFXPort.CallInt(instanceID, null, "get(Size)");
  }
  /** 
   * Gets whether the text has a strikethrough. In the CSS text model, strikethrough text is created using the text-decoration attribute.
   * @return boolean
   */
  public boolean getStrikethrough() {
    return NFXPort.CallBool(instanceID, null, "get(Strikethrough)");
  }
  /**
   * Gets whether the text is underlined. In the CSS text model, underlined text is created using the text-decoration attribute.
   * @return boolean
   */
  public boolean getUnderline() {
    return NFXPort.CallBool(instanceID, null, "get(Underline)");
  }
  /** 
   * Gets the weight. In the CSS text model, this is the font-weight attribute.
   * @return int
   */
  public int getWeight() {
    return NFXPort.CallInt(instanceID, null, "get(Weight)");
  }
  /**
   * This method fills the DFont Fusion object with the state read from the stream in.
   * @param in
   * @throws java.io.IOException
   */
  public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
     // Serialization is delegated to the Fusion object: the stream itself is passed over, and this
     // wrapper writes no fields of its own.
     Object[] args = { in };
     NFXPort.Call(instanceID, args, "readExternal");
  }
  /**
   * Write the state of this DFont Fusion Object to the stream passed in.
   * @param out java.io.ObjectOutput
   * @throws java.io.IOException
   */
  public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    Object[] args = { out };
    NFXPort.Call(instanceID, args, "writeExternal");
  }
}
