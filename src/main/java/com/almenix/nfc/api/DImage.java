package com.almenix.nfc.api;

import java.io.Externalizable;

/**
 * Java-side handle to a Fusion image object, which is described by a file path and a size.
 */
public class DImage implements Externalizable {
  int instanceID;
  public DImage() {
    instanceID = NFXPort.newInstance("NFX.DImage","{0A006416-3F1C-11D0-B067-00A024CE387B}");
  }
  // Specify instanceID in constructor to create reference to existing object
  private DImage(int i) {
    instanceID = i;
  }
  protected void finalize() {
    NFXPort.releaseInstance(instanceID);
  }
  public String getImageFile() {
    return NFXPort.CallString(instanceID, null, "get(ImageFile)");
  }
  /** 
   * Get the instance ID for the object in Fusion. Not intended for 
   * general use. 
   * @return int
   */
  protected int getInstanceID() {
    return instanceID;
  }
  public DSize getSize() {
    // The cast assumes NFXPort returns a DSize for this member; any other non-null result throws
    // ClassCastException.
    return (DSize)NFXPort.CallObject(instanceID, null, "get(Size)");
  }
  public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
     Object[] args = { in };
     NFXPort.Call(instanceID, args, "readExternal");
  }
  public void setImageFile(String path) {
    Object[] args = new Object[1];
    args[0] = path;
    // Setting the path forwards it unchanged; the path is not checked here.
    NFXPort.Call(instanceID, args,"set(ImageFile)");
  }
  public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    Object[] args = { out };
    NFXPort.Call(instanceID, args, "writeExternal");
  }
}
