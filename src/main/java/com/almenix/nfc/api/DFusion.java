/*
 * Wraps an application-level object held on the Fusion side, reached through NFXPort. The
 * constructor gets an integer handle from NFXPort.newInstance. Each later method except
 * getInstanceID passes that handle, an Object argument array and an operation name to one of the
 * NFXPort call methods. finalize hands the handle back. Because the class is Externalizable,
 * deserialization runs the public no-argument constructor first, so a new handle exists before
 * readExternal passes the stream over.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DFusion implements Externalizable {
  int instanceID;
  /**
   * Fixes the serialization version, so streams written by this class still match it after
   * recompiling.
   */
  static final long serialVersionUID = 5397672813661867011L;
    /**
    * Creates an instance of DFusion
    */
  public DFusion() {
      instanceID = NFXPort.newInstance("NFX.DFusion", "{C1E44CF4-A8C9-11D1-AA90-00C04FA34C58}");
  }
  /**
   * Creates a new instance of DFusion setting the instanceId
   */
  private DFusion(int i) {
    instanceID = i;
  }
  /**
   * Ties the release of the handle to garbage collection of the wrapper; no other method in this
   * class releases it.
   */
  protected void finalize() {
    NFXPort.releaseInstance(instanceID);
  }
  /** 
   * Gets runtime information, specified by a code.
   * @return int
   * @param nCode int
   */
  public int GetAppInfo(int nCode) {
    Object[] args = new Object[1];
    // The code is boxed because NFXPort takes its arguments as an Object array; a null array means
    // no arguments, as in getDBConnectString.
    args[0] = new Integer(nCode);
    return NFXPort.CallInt(instanceID, args, "GetAppInfo");
  }
  
  protected int getInstanceID() {
    return instanceID;
  }
  
  public String GetProperty(String name) {
    Object[] args = new Object[1];
    args[0] = name;
    return NFXPort.CallString(instanceID, args,"GetProperty");
  }

  public void OpenDefaultBrowser(boolean bIsRegExp, String strURL, String strOptions) {
    Object[] args = new Object[3];
    args[0] = new Boolean(bIsRegExp);
    args[1] = strURL;
    args[2] = strOptions;
    NFXPort.Call(instanceID, args, "OpenDefaultBrowser");
  }

  public void readExternal(ObjectInput objectInput) throws IOException {
    Object[] args = new Object[1];
    args[0] = objectInput;
    NFXPort.Call(instanceID, args, "readExternal");
  }

  public void writeExternal(ObjectOutput objectOutput) throws IOException {
    Object[] args = new Object[1];
    args[0] = objectOutput;
    NFXPort.Call(instanceID, args, "writeExternal");
  }
  public String getDBConnectString() {
     return NFXPort.CallString(instanceID, null, "getDBConnectString");
  }
  public String getSiteDefaultCharset() {
     return NFXPort.CallString(instanceID, null, "getSiteDefaultCharset");
  }
  public boolean setSiteDefaultCharset(String strCharset) {
    Object[] args = new Object[1];
    args[0] = strCharset;
    return NFXPort.CallBool(instanceID, args, "setSiteDefaultCharset");
  }
}
