/*
 * Wraps a point object held by NFXPort under an integer instance id. The public constructor asks
 * NFXPort for a new instance, and every accessor forwards three things to NFXPort: the id, a
 * parameter array (null when there are none) and an operation name such as "get(x)". Coordinates
 * are never stored in Java, and finalize hands the id back when the wrapper is collected.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DPoint implements Externalizable {
int instanceID;
public DPoint() {
// Default constructor
  instanceID = NFXPort.newInstance("NFX.DPoint.13000000.1","{993F040C-D3FF-442C-A7C2-D6F9DC9B3BE8}");
}
private DPoint(int InstanceID_) {
// Constructor that officially takes the InstanceID as a parameter
  instanceID = InstanceID_;
}
protected void finalize() {
  NFXPort.releaseInstance(instanceID);
}
protected int getInstanceID () {
  return instanceID;
}
public int getx() {
  return NFXPort.CallInt(instanceID,null,"get(x)");
}
public int gety() {
  return NFXPort.CallInt(instanceID,null,"get(y)");
}
public void readExternal(ObjectInput _in) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _in;
  NFXPort.Call(instanceID,oParams,"readExternal");
}
public void setx(int x) {
  Object[] oParams = new Object[1];
// The int is boxed because the parameter array holds only Objects.
oParams[0] = new Integer(x);
  NFXPort.Call(instanceID,oParams,"set(x)");
}
public void sety(int y) {
  Object[] oParams = new Object[1];
oParams[0] = new Integer(y);
  NFXPort.Call(instanceID,oParams,"set(y)");
}
public void writeExternal(ObjectOutput _out) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _out;
  NFXPort.Call(instanceID,oParams,"writeExternal");
}
}
