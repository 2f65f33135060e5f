/*
 * Gives read-only access to publishing settings held by a Fusion-side object. The constructor gets
 * an integer handle from NFXPort.newInstance. Each getter passes that handle, no arguments and an
 * operation name to NFXPort. finalize releases the handle when the wrapper is collected. The int
 * getters return codes whose meaning is set on the Fusion side, not in this class.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;

public class DInternalPublishInfo implements Externalizable {
  int instanceID;
  public DInternalPublishInfo() {
    instanceID = NFXPort.newInstance("NFX.DInternalPublishInfo","{4D8CCA98-2035-11D2-AAD6-00C04FA34D44}");
  }
  // Specify instanceID in constructor to create reference to existing object
  private DInternalPublishInfo(int i) {
    instanceID = i;
  }
  protected void finalize() {
    NFXPort.releaseInstance(instanceID);
  }
  public int getDirectoryStructure() {
    return NFXPort.CallInt(instanceID, null, "getDirectoryStructure");
  }
  public int getHTMLOutputType() {
    return NFXPort.CallInt(instanceID, null, "getHTMLOutputType");
  }
  public int getHTMLQuoteType() {
    return NFXPort.CallInt(instanceID, null, "getHTMLQuoteType");
  }
  /** 
   * Get the instance ID for the object in Fusion. Not intended for 
   * general use. 
   * @return int
   */
  protected int getInstanceID() {
    return instanceID;
  }
  public int getNumberOfLevels() {
    return NFXPort.CallInt(instanceID, null, "getNumberOfLevels");
  }
  public boolean IsGeneratingHTMLComments() {
    return NFXPort.CallBool(instanceID, null, "IsGeneratingHTMLComments");
  }
  public boolean IsSkipHighASCIICharacter() {
    return NFXPort.CallBool(instanceID, null, "IsSkipHighASCIICharacter");
  }
  /**
   * Deserialization calls the public no-argument constructor before this method, so the stream is
   * applied to a newly created handle.
   */
  public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
     Object[] args = { in };
     NFXPort.Call(instanceID, args, "readExternal");
  }
  public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    Object[] args = { out };
    NFXPort.Call(instanceID, args, "writeExternal");
  }
}
