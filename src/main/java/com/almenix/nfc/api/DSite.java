/*
 * Gives access to a site object in NFXPort: names, style, layout, the site-map flag and a store of
 * named site variables. Site variables cross to NFXPort as bytes: setSiteVar serializes a Java
 * object with ObjectOutputStream, and getSiteVar deserializes the bytes it gets back, so a value
 * read back is a new object of the same class. List getters receive one ';'-separated string and
 * split it into an array. As in the other wrappers, the id from newInstance addresses every call
 * and finalize releases it.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DSite implements Externalizable {
int instanceID;
private DSite(int InstanceID_) {
// Constructor that officially takes the InstanceID as a parameter
  instanceID = InstanceID_;
}
public DSite() {
// Default constructor
  instanceID = NFXPort.newInstance("NFX.DSite.13000000.1","{6B31C247-1E2C-4FF3-9623-C5068D2C195A}");
}
public String CallDLLProc(String _p0,String _p1,String _p2) {
  Object[] oParams = new Object[3];
  oParams[0] = _p0;
  oParams[1] = _p1;
  oParams[2] = _p2;
  return NFXPort.CallString(instanceID,oParams,"CallDLLProc");
}

protected int getInstanceID () {
  return instanceID;
}
protected void finalize() {
  NFXPort.releaseInstance(instanceID);
}
public String GetCGIDirectory(int _p0) {
  Object[] oParams = new Object[1];
  oParams[0] = new Integer(_p0);
  return NFXPort.CallString(instanceID,oParams,"GetCGIDirectory");
}
public DLayout GetCurrentLayout() {
  return (DLayout) NFXPort.CallObject(instanceID,null,"GetCurrentLayout");
}
public DStyle getCurrentStyle() {
  return (DStyle) NFXPort.CallObject(instanceID,null,"get(CurrentStyle)");
}
public boolean getGenerateSiteMap() {
  return NFXPort.CallBool(instanceID,null,"get(GenerateSiteMap)");
}
public String getName() {
  return NFXPort.CallString(instanceID,null,"get(Name)");
}
public String getEncoding() {
  return NFXPort.CallString(instanceID,null,"get(Encoding)");
}
/**
 * The int result is narrowed to short, keeping the low 16 bits: 7 stays 7, but 65537 would come
 * back as 1.
 */
public short getGetServerScriptLanguage() {
  return (short) NFXPort.CallInt(instanceID,null,"get(ServerScriptLanguage)");
}
public String getSiteInfo() {
  return NFXPort.CallString(instanceID,null,"get(SiteInfo)");
}
public Object getSiteVar(String key) {
  Object result = null;
  try { 
    byte[] resultData = null;
    Object[] oParams = new Object[1];
    oParams[0] = key;
    // A result that is not a byte[] makes this cast throw, and the catch below turns that into a
    // null return.
    resultData = (byte[]) NFXPort.CallObject(instanceID,oParams,"get(SiteVar)");
    // An absent or empty byte array means no value, so callers cannot tell a missing key from a
    // failed read.
    if (resultData == null || resultData.length == 0)
      result = null;
    else
      result = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(resultData)).readObject();
  } catch (Throwable t) { ; } // Ignore exceptions
  return result;
}
public String[] getPublishServerNames() {
  try { 
    String result = null;
    String[] psnames = null;
    result = NFXPort.CallString(instanceID,null,"GetPublishServerNames");
    if (result != null) {
      // Parse the tokens
      java.util.StringTokenizer st = new java.util.StringTokenizer(result, ";");
      // Counting first sizes the array exactly: "A;;B;" counts 2 because StringTokenizer skips
      // empty tokens, and "" counts 0.
      int tokenCount = st.countTokens();
      psnames = new String[tokenCount];
      // Add the tokens to the list
      for(int i=0; i < tokenCount; i++)
        psnames[i] = st.nextToken();
    }
    // This is null when NFXPort returned null; any throwable in the block also yields null.
    return psnames;
  } catch (Throwable t) { return null; } // Ignore exceptions
}
public String[] getCssStyleNames() {
  try { 
    String result = null;
    String[] snames = null;
    result = NFXPort.CallString(instanceID,null,"GetCssStyleNames");
    if (result != null) {
      // Parse the tokens
      java.util.StringTokenizer st = new java.util.StringTokenizer(result, ";");
      // Same split as getPublishServerNames: "Blue;Green" yields {"Blue","Green"}.
      int tokenCount = st.countTokens();
      snames = new String[tokenCount];
      // Add the tokens to the list
      for(int i=0; i < tokenCount; i++)
        snames[i] = st.nextToken();
    }
    // This is null when NFXPort returned no string, so callers must check before iterating.
    return snames;
  } catch (Throwable t) { return null; } // Ignore exceptions
}
public boolean removeSiteVar(String key) {
  Object[] oParams = new Object[1];
  oParams[0] = key;
  return NFXPort.CallBool(instanceID,oParams,"RemoveSiteVar");
}
/**
 * Unlike the other list methods there is no catch here; a null key string gives an empty array.
 */
public String[] getSiteVarKeys() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"GetSiteVarKeys");
  if (result == null)
    return new String[0];
  // Parse the tokens
  java.util.StringTokenizer st = new java.util.StringTokenizer(result, ";");
  // Empty tokens are skipped, so "a;;b" gives two keys.
  int tokenCount = st.countTokens();
  String [] keyS = new String[tokenCount];
  // Add the tokens to the list
  for(int i=0; i < tokenCount; i++)
    keyS[i] = st.nextToken();

  return keyS;
}
public void setSiteVar(String key,Object value) {
  byte[] resultData = null;
  // A null value is never serialized; null is passed instead.
  if (value != null) {
    try {
      java.io.ByteArrayOutputStream bout = new java.io.ByteArrayOutputStream();
      java.io.ObjectOutputStream objOut = new java.io.ObjectOutputStream(bout);
      objOut.writeObject(value);
      resultData = bout.toByteArray();
    } catch (Throwable t) { resultData = null; } // Ignore exceptions
  }
  // A failed serialization, such as a value whose class is not Serializable, leaves resultData
  // null, so NFXPort receives the same null as for a null value.
  Object[] oParams = new Object[2];
  oParams[0] = key;
  oParams[1] = (Object)resultData;
  NFXPort.Call(instanceID,oParams,"set(SiteVar)");
}

public void readExternal(ObjectInput _in) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _in;
  NFXPort.Call(instanceID,oParams,"readExternal");
}
public void setGenerateSiteMap(boolean generate) {
  Object[] oParams = new Object[1];
oParams[0] = new Boolean(generate);
  NFXPort.Call(instanceID,oParams,"set(GenerateSiteMap)");
}
public void setName(String name) {
  Object[] oParams = new Object[1];
  oParams[0] = name;
  NFXPort.Call(instanceID,oParams,"set(Name)");
}
public void setSiteInfo(String siteInfo) {
  Object[] oParams = new Object[1];
  oParams[0] = siteInfo;
  NFXPort.Call(instanceID,oParams,"set(SiteInfo)");
}
public void writeExternal(ObjectOutput _out) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _out;
  NFXPort.Call(instanceID,oParams,"writeExternal");
}
}
