/*
 * Wraps a publish view held by NFXPort. The default constructor requests a new instance id, and
 * each method forwards that id, its arguments in an Object array and an operation name to NFXPort.
 * publishComponentStartPostPublishPage passes its single string unchanged and returns nothing, so
 * any result stays on the NFXPort side.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DPublishView implements Externalizable {
int instanceID;
public DPublishView() {
// Default constructor
  instanceID = NFXPort.newInstance("NFX.DPublishView.13000000.1","{90437DD8-AAD7-411D-A0EE-D567C904B91E}");
}
private DPublishView(int InstanceID_) {
// Constructor that officially takes the InstanceID as a parameter
  instanceID = InstanceID_;
}
protected void finalize() {
  NFXPort.releaseInstance(instanceID);
}
protected int getInstanceID () {
  return instanceID;
}
public void publishComponentStartPostPublishPage(String _p0) {
  Object[] oParams = new Object[1];
  oParams[0] = _p0;
  NFXPort.Call(instanceID,oParams,"publishComponentStartPostPublishPage");
}
public void readExternal(ObjectInput _in) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _in;
  NFXPort.Call(instanceID,oParams,"readExternal");
}
public void writeExternal(ObjectOutput _out) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _out;
  NFXPort.Call(instanceID,oParams,"writeExternal");
}
}
