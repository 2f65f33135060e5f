/*
 * Shows alerts, prompts, warnings and trace text through a Fusion-side object. The constructor
 * gets an integer handle from NFXPort.newInstance. Each call sends that handle, a one-element
 * argument array and an operation name. finalize releases the handle when the wrapper is
 * collected.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;

public class DMessageBox implements Externalizable {
  int instanceID;
  public DMessageBox() {
    instanceID = NFXPort.newInstance("NFX.DMessageBox","{88FC1E00-2838-11D0-B00E-00A024CE387B}");
  }
  private DMessageBox(int i) {
    instanceID = i;
  }
  /**
   * Returns the int that the Fusion side reports for the alert.
   */
  public int Alert(String bsText) {
    Object[] args = {bsText};
    return NFXPort.CallInt(instanceID, args, "Alert");
  }
  protected void finalize() {
    NFXPort.releaseInstance(instanceID);
  }
  protected int getInstanceID() {
    return instanceID;
  }
  public String Prompt(String strMessage) {
    Object[] args = {strMessage};  
    return NFXPort.CallString(instanceID, args, "Prompt");
  }
  public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
     Object[] args = { in };
     NFXPort.Call(instanceID, args, "readExternal");
  }
  public void Trace(String bsTrace) {
    Object[] args = {bsTrace};
    NFXPort.Call(instanceID, args, "Trace");
  }
  public void Warning(String bsMessage) {
    Object[] args = { bsMessage };
    NFXPort.Call(instanceID, args, "Warning");
  }
  /**
   * Sends "Warnning" as the operation name, a different string from the one Warning sends.
   */
  public void Warnning(String bsMessage) {
    Object[] args = { bsMessage };
    NFXPort.Call(instanceID, args, "Warnning");
  } 
  public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    Object[] args = { out };
    NFXPort.Call(instanceID, args, "writeExternal");
  }
}
