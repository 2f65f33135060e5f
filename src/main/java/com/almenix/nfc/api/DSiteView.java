/*
 * Wraps a site view in NFXPort that works on DNode pages. createNewPage and importNFTemplate take
 * a DNode argument, and createNewPage and selectPage return a DNode cast from NFXPort's Object
 * result. The boolean methods return NFXPort's answer with no interpretation here. Every call uses
 * the id created by the default constructor.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DSiteView implements Externalizable {
int instanceID;
private DSiteView(int InstanceID_) {
// Constructor that officially takes the InstanceID as a parameter
  instanceID = InstanceID_;
}
public DSiteView() {
// Default constructor
  instanceID = NFXPort.newInstance("NFX.DSiteView.13000000.1","{A1AC2E67-1B8D-49B2-96DB-23E1F81FF031}");
}
public DNode createNewPage(DNode _p0) {
  Object[] oParams = new Object[1];
  oParams[0] = _p0;
  // The cast throws ClassCastException if NFXPort returns something other than a DNode; a null
  // result passes through as null.
  return (DNode) NFXPort.CallObject(instanceID,oParams,"createNewPage");
}
protected void finalize() {
  NFXPort.releaseInstance(instanceID);
}
protected int getInstanceID () {
  return instanceID;
}
public boolean importNFTemplate(String _p0,DNode _p1) {
  Object[] oParams = new Object[2];
  oParams[0] = _p0;
  oParams[1] = _p1;
  return NFXPort.CallBool(instanceID,oParams,"importNFTemplate");
}
public boolean insertReferenceHTML(String _p0) {
  Object[] oParams = new Object[1];
  oParams[0] = _p0;
  return NFXPort.CallBool(instanceID,oParams,"insertReferenceHTML");
}
public void readExternal(ObjectInput _in) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _in;
  NFXPort.Call(instanceID,oParams,"readExternal");
}
public DNode selectPage() {
  return (DNode) NFXPort.CallObject(instanceID,null,"selectPage");
}
public void writeExternal(ObjectOutput _out) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _out;
  NFXPort.Call(instanceID,oParams,"writeExternal");
}
}
