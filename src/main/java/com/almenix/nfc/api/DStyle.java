package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Java-side handle for a site style; colours, images, fonts and sizes are all read from the NFX
 * instance on each call.
 */
public class DStyle implements Externalizable {
/**
 * Fixed serialVersionUID keeps the stream identity stable across recompiles.
 */
static final long serialVersionUID = -4732227646702374713L;
int instanceID;
public DStyle() {
// Default constructor
  instanceID = NFXPort.newInstance("NFX.DStyle.13000000.1","{C0FD3D63-7CFC-4879-A4EF-E3E8C80C8008}");
}
private DStyle(int InstanceID_) {
// Constructor that officially takes the InstanceID as a parameter
  instanceID = InstanceID_;
}
/**
 * Releases the NFX instance on collection; an instance id must belong to one wrapper only.
 */
protected void finalize() {
  NFXPort.releaseInstance(instanceID);
}
public int getBackgroundColor() {
  int result = 0;
  result = NFXPort.CallInt(instanceID,null,"get(BackgroundColor)");
  return result;
}
public String getBackgroundImage() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(BackgroundImage)");
  return result;
}
public int getBackgroundStyle() {
  int result = 0;
  result = NFXPort.CallInt(instanceID,null,"get(BackgroundStyle)");
  return result;
}
public String getBannerImage() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(BannerImage)");
  return result;
}
public int getButtonDownFontColor() {
  int result = 0;
  result = NFXPort.CallInt(instanceID,null,"get(ButtonDownFontColor)");
  return result;
}
public String getButtonDownImage() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(ButtonDownImage)");
  return result;
}
public int getButtonDownTextAlign() {
  int result = 0;
  result = NFXPort.CallInt(instanceID,null,"get(ButtonDownTextAlign)");
  return result;
}
/**
 * Object-valued properties are cast straight from CallObject, so a null result passes through and
 * a wrong type throws ClassCastException.
 */
public DFont getButtonFont() {
  DFont result = null;
  result = (DFont) NFXPort.CallObject(instanceID,null,"get(ButtonFont)");
  return result;
}
public int getButtonFontColor() {
  int result = 0;
  result = NFXPort.CallInt(instanceID,null,"get(ButtonFontColor)");
  return result;
}
public DSize getButtonSize() {
  DSize result = null;
  result = (DSize) NFXPort.CallObject(instanceID,null,"get(ButtonSize)");
  return result;
}
public int getButtonTextAlign() {
  int result = 0;
  result = NFXPort.CallInt(instanceID,null,"get(ButtonTextAlign)");
  return result;
}
public String getButtonUpImage() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(ButtonUpImage)");
  return result;
}
/**
 * Unlike most getters, these two use a plain method name rather than the get(Name) form, and the
 * string must match the NFX side exactly.
 */
public String getCurrentStyleName() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"getCurrentStyleName");
  return result;
}
public String getInstalledFusionStyleData() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"getInstalledFusionStyleData");
  return result;
}
protected int getInstanceID () {
  return instanceID;
}
/**
 * The style number is boxed into the Object array; its meaning belongs to the NFX side.
 */
public void initializeStyle(int _p0) {
  Object[] oParams = new Object[1];
  oParams[0] = new Integer(_p0);
  NFXPort.Call(instanceID,oParams,"initializeStyle");
}
public void readExternal(ObjectInput _in) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _in;
  NFXPort.Call(instanceID,oParams,"readExternal");
}
public void setFusionSiteStyle(int _p0) {
  Object[] oParams = new Object[1];
  oParams[0] = new Integer(_p0);
  NFXPort.Call(instanceID,oParams,"setFusionSiteStyle");
}
public void writeExternal(ObjectOutput _out) throws IOException {
  Object[] oParams = new Object[1];
  oParams[0] = _out;
  NFXPort.Call(instanceID,oParams,"writeExternal");
}
public String getButtonUpRolloverImage() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(ButtonUpRolloverImage)");
  return result;
}
public String getButtonDownRolloverImage() {
  String result = null;
  result = NFXPort.CallString(instanceID,null,"get(ButtonDownRolloverImage)");
  return result;
}
/**
 * Rollover sizes and fonts are separate NFX objects returned each call, not the same objects as
 * getButtonSize or getButtonFont.
 */
public DSize getButtonRolloverSize() {
  DSize result = null;
  result = (DSize) NFXPort.CallObject(instanceID,null,"get(ButtonRolloverSize)");
  return result;
}
public DFont getButtonRolloverFont() {
  DFont result = null;
  result = (DFont) NFXPort.CallObject(instanceID,null,"get(ButtonRolloverFont)");
  return result;
}
public int getButtonRolloverFontColor() {
  int result = 0;
  result = NFXPort.CallInt(instanceID,null,"get(ButtonRolloverFontColor)");
  return result;
}
public int getButtonRolloverTextAlign() {
  int result = 0;
  result = NFXPort.CallInt(instanceID,null,"get(ButtonRolloverTextAlign)");
  return result;
}
public int getButtonDownRolloverFontColor() {
  int result = 0;
  result = NFXPort.CallInt(instanceID,null,"get(ButtonDownRolloverFontColor)");
  return result;
}
public int getButtonDownRolloverTextAlign() {
  int result = 0;
  result = NFXPort.CallInt(instanceID,null,"get(ButtonDownRolloverTextAlign)");
  return result;
}
}
