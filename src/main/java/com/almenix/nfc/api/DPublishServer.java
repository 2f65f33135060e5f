/*
 * Exposes the settings of a publish server kept by NFXPort, addressed by the id that newInstance
 * returns. The one-argument constructor first runs the default constructor so that an id exists,
 * then passes the given string to init. Getters return whatever NFXPort yields for each "get(...)"
 * name, and the Java object keeps no copy. Serialization goes through readExternal and
 * writeExternal, and finalize releases the id.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DPublishServer implements Externalizable {
  /**
   * A fixed version id, so Java serialization checks compatibility against this number rather than
   * one computed from the class shape.
   */
  static final long serialVersionUID = -4732227646702374722L;
int instanceID;
/**
 * Skips newInstance, so the object adopts an existing id, and its finalize will release that id as
 * well.
 */
private DPublishServer(int InstanceID_) {
// Constructor that officially takes the InstanceID as a parameter
  instanceID = InstanceID_;
}
public DPublishServer() {
// Default constructor
  instanceID = NFXPort.newInstance("NFX.DPublishServer.13000000.1","{106A0B7C-05D7-468F-8CB7-2B2F1A8BE8CF}");
}
public DPublishServer(String _p0) {
  // Obtains the id that init needs; without it instanceID would still be 0 when init runs.
  this();
  init(_p0);
}
public void init(String _p0) {
  Object[] oParams = new Object[1];
  oParams[0] = _p0;
  NFXPort.Call(instanceID,oParams,"Init");
}


protected int getInstanceID () {
  return instanceID;
}
protected void finalize() {
  NFXPort.releaseInstance(instanceID);
}
public boolean getUseLocal() {
  return NFXPort.CallBool(instanceID,null,"get(UseLocal)");
}
public int getPort() {
  return NFXPort.CallInt(instanceID,null,"get(Port)");
}
public int getPassiveMode() {
  return NFXPort.CallInt(instanceID,null,"get(PassiveMode)");
}
public boolean getSavePassword() {
  return NFXPort.CallBool(instanceID,null,"get(SavePassword)");
}
public String getName() {
  return NFXPort.CallString(instanceID,null,"get(Name)");
}
public String getURL() {
  return NFXPort.CallString(instanceID,null,"get(URL)");
}
public String getBaseDir() {
  return NFXPort.CallString(instanceID,null,"get(BaseDir)");
}
public String getUserName() {
  return NFXPort.CallString(instanceID,null,"get(UserName)");
}
public String getPassword() {
  return NFXPort.CallString(instanceID,null,"get(Password)");
}
public int getReplaceSpecialChars() {
  return NFXPort.CallInt(instanceID,null,"get(ReplaceSpecialChars)");
}
public int getHomePageName() {
  return NFXPort.CallInt(instanceID,null,"get(HomePageName)");
}
public String getHTMLFileExt() {
  return NFXPort.CallString(instanceID,null,"get(HTMLFileExt)");
}
public String getHTTPUrl() {
  return NFXPort.CallString(instanceID,null,"get(HTTPUrl)");
}
public int getLastPublishTime() {
  // Returned as a plain int with no unit conversion here.
  return NFXPort.CallInt(instanceID,null,"get(LastPublishTime)");
}
public String getServerType() {
  return NFXPort.CallString(instanceID,null,"get(ServerType)");
}
public String getAdvancedSettings() {
  return NFXPort.CallString(instanceID,null,"get(AdvancedSettings)");
}
public String getGlobalFileName() {
  return NFXPort.CallString(instanceID,null,"get(GlobalFileName)");
}
public boolean getRestricted() {
  return NFXPort.CallBool(instanceID,null,"get(Restricted)");
}
public String getRepositoryDir() {
  return NFXPort.CallString(instanceID,null,"get(RepositoryDir)");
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
