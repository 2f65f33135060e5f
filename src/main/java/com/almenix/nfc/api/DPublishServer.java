package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Java-side handle for a publish server object; getters read values from the NFX instance on every
 * call rather than caching them.
 */
public class DPublishServer implements Externalizable {
  /**
   * Fixed serialVersionUID keeps the stream identity stable when this class is recompiled.
   */
  static final long serialVersionUID = -4732227646702374722L;
int instanceID;
private DPublishServer(int InstanceID_) {
// Constructor that officially takes the InstanceID as a parameter
  instanceID = InstanceID_;
}
public DPublishServer() {
// Default constructor
  instanceID = NFXPort.newInstance("NFX.DPublishServer.13000000.1","{106A0B7C-05D7-468F-8CB7-2B2F1A8BE8CF}");
}
/**
 * Creates the NFX instance first through this(), then calls Init on it; reversing the order would
 * call Init before instanceID is set.
 */
public DPublishServer(String _p0) {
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
/**
 * Releases the NFX instance when the wrapper is collected; wrappers made with the private
 * constructor release the id they were given.
 */
protected void finalize() {
  NFXPort.releaseInstance(instanceID);
}
/**
 * Each getter passes a property name of the form get(Name) to NFXPort, so the string must match
 * the NFX property exactly.
 */
public boolean getUseLocal() {
  boolean result = false;
  result = NFXPort.CallBool(instanceID,null,"get(UseLocal)");
  return result;
}
public int getPort() {
  int result = 0;
  result = NFXPort.CallInt(instanceID,null,"get(Port)");
  return result;
}
public int getPassiveMode() {
  int result = 0;
  result = NFXPort.CallInt(instanceID,null,"get(PassiveMode)");
  return result;
}
public boolean getSavePassword() {
  boolean result = false;
  result = NFXPort.CallBool(instanceID,null,"get(SavePassword)");
  return result;
}
public String getName() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(Name)");
  return result;
}
public String getURL() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(URL)");
  return result;
}
public String getBaseDir() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(BaseDir)");
  return result;
}
public String getUserName() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(UserName)");
  return result;
}
/**
 * The password is returned as a plain String from the NFX instance.
 */
public String getPassword() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(Password)");
  return result;
}
public int getReplaceSpecialChars() {
  int result = 0;
  result = NFXPort.CallInt(instanceID,null,"get(ReplaceSpecialChars)");
  return result;
}
public int getHomePageName() {
  int result = 0;
  result = NFXPort.CallInt(instanceID,null,"get(HomePageName)");
  return result;
}
public String getHTMLFileExt() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(HTMLFileExt)");
  return result;
}
public String getHTTPUrl() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(HTTPUrl)");
  return result;
}
/**
 * Returned as an int, so the value must fit in 32 bits.
 */
public int getLastPublishTime() {
  int result = 0;
  result = NFXPort.CallInt(instanceID,null,"get(LastPublishTime)");
  return result;
}
public String getServerType() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(ServerType)");
  return result;
}
public String getAdvancedSettings() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(AdvancedSettings)");
  return result;
}
public String getGlobalFileName() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(GlobalFileName)");
  return result;
}
public boolean getRestricted() {
  boolean result = false;
  result = NFXPort.CallBool(instanceID,null,"get(Restricted)");
  return result;
}
public String getRepositoryDir() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(RepositoryDir)");
  return result;
}


public void readExternal(ObjectInput _in) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _in;
  NFXPort.Call(instanceID,oParams,"readExternal");
}
/**
 * Serialization is delegated to the NFX instance along with the output stream.
 */
public void writeExternal(ObjectOutput _out) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _out;
  NFXPort.Call(instanceID,oParams,"writeExternal");
}
}
