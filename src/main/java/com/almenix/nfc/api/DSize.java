/*
 * Wraps a width and height pair kept by NFXPort under this object's instance id, with each getter
 * and setter making one NFXPort call named "get(Width)", "set(Height)" and so on. DStyle returns
 * objects of this type for button sizes. Like DRect, its id constructor is protected, so
 * subclasses can wrap an existing id.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DSize implements Externalizable {
int instanceID;
public DSize() {
// Default constructor
  instanceID = NFXPort.newInstance("NFX.DSize.13000000.1","{88FA3F69-C28A-4BFF-A5EE-C240D8087DEC}");
}
protected DSize(int InstanceID_) {
// Constructor that officially takes the InstanceID as a parameter
  instanceID = InstanceID_;
}
protected void finalize() {
  NFXPort.releaseInstance(instanceID);
}
public int getHeight() {
  return NFXPort.CallInt(instanceID,null,"get(Height)");
}
protected int getInstanceID () {
  return instanceID;
}
public int getWidth() {
  return NFXPort.CallInt(instanceID,null,"get(Width)");
}
public void readExternal(ObjectInput _in) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _in;
  NFXPort.Call(instanceID,oParams,"readExternal");
}
/**
 * There is no range check here, so a negative or zero height is forwarded as given.
 */
public void setHeight(int _p0) {
  Object[] oParams = new Object[1];
oParams[0] = new Integer(_p0);
  NFXPort.Call(instanceID,oParams,"set(Height)");
}
public void setWidth(int _p0) {
  Object[] oParams = new Object[1];
oParams[0] = new Integer(_p0);
  NFXPort.Call(instanceID,oParams,"set(Width)");
}
public void writeExternal(ObjectOutput _out) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _out;
  NFXPort.Call(instanceID,oParams,"writeExternal");
}
}
