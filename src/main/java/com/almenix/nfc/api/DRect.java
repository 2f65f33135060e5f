/*
 * Wraps a rectangle whose four edges live in NFXPort rather than in Java fields. Each getter and
 * setter is a single NFXPort call under this object's instance id, with names like "getTop" or
 * "setLeft". The setters are independent, so nothing here checks that left ≤ right or top ≤
 * bottom, and setting all four edges takes four calls.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DRect implements Externalizable {
int instanceID;
public DRect() {
// Default constructor
  instanceID = NFXPort.newInstance("NFX.DRect.13000000.1","{132C417F-4B60-4670-B35A-569A1DF8E324}");
}
/**
 * Protected, unlike DPoint's private form, so a subclass can wrap an id it already holds without
 * creating a new instance.
 */
protected DRect(int InstanceID_) {
// Constructor that officially takes the InstanceID as a parameter
  instanceID = InstanceID_;
}
protected void finalize() {
  NFXPort.releaseInstance(instanceID);
}
public int getBottom() {
  return NFXPort.CallInt(instanceID,null,"getBottom");
}
protected int getInstanceID () {
  return instanceID;
}
public int getLeft() {
  return NFXPort.CallInt(instanceID,null,"getLeft");
}
public int getRight() {
  return NFXPort.CallInt(instanceID,null,"getRight");
}
public int getTop() {
  return NFXPort.CallInt(instanceID,null,"getTop");
}
public void readExternal(ObjectInput _in) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _in;
  NFXPort.Call(instanceID,oParams,"readExternal");
}
public void setBottom(int value) {
  Object[] oParams = new Object[1];
oParams[0] = new Integer(value);
  NFXPort.Call(instanceID,oParams,"setBottom");
}
public void setLeft(int value) {
  Object[] oParams = new Object[1];
oParams[0] = new Integer(value);
  NFXPort.Call(instanceID,oParams,"setLeft");
}
public void setRight(int value) {
  Object[] oParams = new Object[1];
oParams[0] = new Integer(value);
  NFXPort.Call(instanceID,oParams,"setRight");
}
public void setTop(int value) {
  Object[] oParams = new Object[1];
oParams[0] = new Integer(value);
  NFXPort.Call(instanceID,oParams,"setTop");
}
public void writeExternal(ObjectOutput _out) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _out;
  NFXPort.Call(instanceID,oParams,"writeExternal");
}
}
