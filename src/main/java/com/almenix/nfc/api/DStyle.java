/*
 * Reads the visual style of a site from NFXPort. Colours and alignments come back as ints, image
 * settings as strings, and button fonts and sizes as DFont and DSize objects cast from NFXPort
 * results. The normal and rollover button states have separate getters. initializeStyle and
 * setFusionSiteStyle each take one int and forward it, and since no value is cached here, later
 * getters reflect whatever NFXPort holds after those calls. Instances can come from newInstance or
 * from DSite.getCurrentStyle.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DStyle implements Externalizable {
/**
 * A fixed serialization version id; changing it makes previously written streams of this class
 * fail to read.
 */
static final long serialVersionUID = -4732227646702374713L;
int instanceID;
public DStyle() {
// Default constructor
  instanceID = NFXPort.newInstance("NFX.DStyle.13000000.1","{C0FD3D63-7CFC-4879-A4EF-E3E8C80C8008}");
}
/**
 * Private, so only code inside this class can wrap an existing id this way; it skips newInstance,
 * yet finalize still releases the id.
 */
private DStyle(int InstanceID_) {
// Constructor that officially takes the InstanceID as a parameter
  instanceID = InstanceID_;
}
protected void finalize() {
  NFXPort.releaseInstance(instanceID);
}
public int getBackgroundColor() {
  return NFXPort.CallInt(instanceID,null,"get(BackgroundColor)");
}
public String getBackgroundImage() {
  return NFXPort.CallString(instanceID,null,"get(BackgroundImage)");
}
public int getBackgroundStyle() {
  return NFXPort.CallInt(instanceID,null,"get(BackgroundStyle)");
}
public String getBannerImage() {
  return NFXPort.CallString(instanceID,null,"get(BannerImage)");
}
public int getButtonDownFontColor() {
  return NFXPort.CallInt(instanceID,null,"get(ButtonDownFontColor)");
}
public String getButtonDownImage() {
  return NFXPort.CallString(instanceID,null,"get(ButtonDownImage)");
}
public int getButtonDownTextAlign() {
  return NFXPort.CallInt(instanceID,null,"get(ButtonDownTextAlign)");
}
/**
 * The cast fails with ClassCastException if NFXPort returns something other than a DFont; null
 * passes through.
 */
public DFont getButtonFont() {
  return (DFont) NFXPort.CallObject(instanceID,null,"get(ButtonFont)");
}
public int getButtonFontColor() {
  return NFXPort.CallInt(instanceID,null,"get(ButtonFontColor)");
}
public DSize getButtonSize() {
  return (DSize) NFXPort.CallObject(instanceID,null,"get(ButtonSize)");
}
public int getButtonTextAlign() {
  return NFXPort.CallInt(instanceID,null,"get(ButtonTextAlign)");
}
public String getButtonUpImage() {
  return NFXPort.CallString(instanceID,null,"get(ButtonUpImage)");
}
/**
 * Uses the operation name "getCurrentStyleName", not the get(...) form used by the property
 * getters.
 */
public String getCurrentStyleName() {
  return NFXPort.CallString(instanceID,null,"getCurrentStyleName");
}
public String getInstalledFusionStyleData() {
  return NFXPort.CallString(instanceID,null,"getInstalledFusionStyleData");
}
protected int getInstanceID () {
  return instanceID;
}
/**
 * The int is boxed into an Integer so it fits the Object parameter array.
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
  return NFXPort.CallString(instanceID,null,"get(ButtonUpRolloverImage)");
}
public String getButtonDownRolloverImage() {
  return NFXPort.CallString(instanceID,null,"get(ButtonDownRolloverImage)");
}
public DSize getButtonRolloverSize() {
  return (DSize) NFXPort.CallObject(instanceID,null,"get(ButtonRolloverSize)");
}
public DFont getButtonRolloverFont() {
  return (DFont) NFXPort.CallObject(instanceID,null,"get(ButtonRolloverFont)");
}
/**
 * Colours arrive as plain ints, with no decoding into components here.
 */
public int getButtonRolloverFontColor() {
  return NFXPort.CallInt(instanceID,null,"get(ButtonRolloverFontColor)");
}
public int getButtonRolloverTextAlign() {
  return NFXPort.CallInt(instanceID,null,"get(ButtonRolloverTextAlign)");
}
public int getButtonDownRolloverFontColor() {
  return NFXPort.CallInt(instanceID,null,"get(ButtonDownRolloverFontColor)");
}
public int getButtonDownRolloverTextAlign() {
  return NFXPort.CallInt(instanceID,null,"get(ButtonDownRolloverTextAlign)");
}
}
