package com.almenix.nfc.api;

import java.awt.Color;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
* The NOFCssStyle class contains methods to allow users of the Author API to modify 
* CSS styles within the project. CSS styles are a set of attributes that may apply to 
* a specific object (including a page, or it’s body section), a specific tag (such as 
* <p>), or a class.
*/
public class NOFCssStyle implements Externalizable {
    int instanceID;

/**
* Default constructor.
*/
public NOFCssStyle() {
    instanceID = NFXPort.newInstance("NFX.NOFCssStyle.13000000.1","{E8B1E604-5691-4B62-AD31-7DD0420E263A}");
}

/**
 * Wraps an already existing native style, for example one returned by CreateCssStyle.
 */
private NOFCssStyle(int id) { instanceID = id; }

/**
 * Releases the native instance when the object is garbage collected, including wrapped instances
 * this object did not create.
 */
protected void finalize() { NFXPort.releaseInstance(instanceID); }

protected int getInstanceID() {return instanceID;}

/**
 * Serialization is delegated entirely to the native side, which reads from the given stream
 * itself.
 */
public void readExternal(ObjectInput in) throws IOException {
    Object[] obj = new Object[1];
    obj[0] = in;
    NFXPort.Call(instanceID, obj, "readExternal");
}

public void writeExternal(ObjectOutput out) throws IOException {
    Object[] obj = new Object[1];
    obj[0] = out;
    NFXPort.Call(instanceID, obj, "writeExternal");
}

//This method is written to get the int values in the format as it is in Visual C++.
static int getRGBInVisualC(Color c) {
    int colorValue = 0;
    if(c != null) colorValue = (c.getRed() | c.getGreen() << 8 | c.getBlue() << 16);
    return colorValue;
}

/**
 * Inverse of getRGBInVisualC: 0x563412 becomes red 0x12, green 0x34, blue 0x56. Bits above the
 * third byte are ignored and alpha is always opaque.
 */
static Color getColorFromRGBValueInVC(int rgbValue) {
    return new Color ((rgbValue & 0xff), ((rgbValue >> 8) & 0xff), (rgbValue >> 16)& 0xff);
}

protected void setCssStyleName(String name) {
    Object[] obj = new Object[1];
    obj[0] = name;
    NFXPort.Call(instanceID, obj, "set(CssStyleName)");
}

/**
* Retrieve the name of the CSS style to which these settings are assigned.
*/
public String getCssStyleName() {
    return NFXPort.CallString(instanceID, null, "get(CssStyleName)");
}

/**
* Retrieve the font family name for the CSS style.
*/

public String getFontFace() {
    return NFXPort.CallString(instanceID, null, "getFontFace");
}

/**
* Set the font family name for the CSS style.
*/

public void setFontFace(boolean includeInStyle, String arg0) {
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);
    obj[1] = arg0;
    NFXPort.Call(instanceID, obj, "setFontFace");
}

/**
* Retrieve the font size for the CSS style.
*/
public NOFCssValue getFontSize() {
    NOFCssValue cssVal = new NOFCssValue();
    String retVal = NFXPort.CallString(instanceID, null, "getFontSize");
    if(retVal != null) cssVal.setString(retVal);
    return cssVal;
}

/**
* Set the font size for the CSS style.
*/
public void setFontSize(boolean includeInStyle, NOFCssValue cssValue) {
    // A null cssValue throws here, before any native call is made.
    String arg1 = cssValue.getString();
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);
    obj[1] = arg1;
    NFXPort.Call(instanceID, obj, "setFontSize");
}

/**
* Retrieve the font transform value for the CSS style.
*/
public NOFCssTransform getTransform() {
    int intval = NFXPort.CallInt(instanceID, null, "getTransform");
    return new NOFCssTransform(intval);
}

/**
* Set the font transform value for the CSS style.
*/
public void setTransform(boolean includeInStyle, NOFCssTransform transform) {
    int arg1 = transform.get();
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);
    obj[1] = new Integer(arg1);
    NFXPort.Call(instanceID, obj, "setTransform");
}

/**
* Retrieve the text Color for the CSS style.
*/
public Color getColor() {
    return getColorFromRGBValueInVC(NFXPort.CallInt(instanceID, null, "getColor"));
}

/**
* Set the text Color for the CSS style.
*/
public void setColor(boolean includeInStyle, Color arg0) {
    if(arg0 == null) return;
    int rgb = getRGBInVisualC(arg0);
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);
    obj[1] = new Integer(rgb); 
    NFXPort.Call(instanceID, obj, "setColor");
}

/**
* Retrieve the character spacing for the CSS style.
*/
public NOFCssValue getLetterSpacing() {
    String retVal = NFXPort.CallString(instanceID, null, "getLetterSpacing");
    NOFCssValue cssVal = new NOFCssValue();
    if(retVal != null) cssVal.setString(retVal);
    return cssVal;
}

/**
* Set the character spacing for the CSS style.
*/
public void setLetterSpacing(boolean includeInStyle, NOFCssValue cssValue) {
    String arg1 = cssValue.getString();
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);
    obj[1] = arg1;
    NFXPort.Call(instanceID, obj, "setLetterSpacing");
}

/**
* Retrieve the spacing between words for the CSS style.
*/
public NOFCssValue getWordSpacing() {
    String retVal = NFXPort.CallString(instanceID, null, "getWordSpacing");
    NOFCssValue cssVal = new NOFCssValue();
    if(retVal != null) cssVal.setString(retVal);
    return cssVal;
}

/**
* Set the spacing between words for the CSS style.
*/
public void setWordSpacing(boolean includeInStyle, NOFCssValue cssValue) {
    String arg1 = cssValue.getString();
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);
    obj[1] = arg1;
    NFXPort.Call(instanceID, obj, "setWordSpacing");
}

/**
* Retrieve the line spacing for the CSS style.
*/
public NOFCssValue getLineHeight() {
    String retVal = NFXPort.CallString(instanceID, null, "getLineHeight");
    NOFCssValue cssVal = new NOFCssValue();
    if(retVal != null) cssVal.setString(retVal);
    return cssVal;
}

/**
* Set the line spacing for the CSS style.
*/
public void setLineHeight(boolean includeInStyle, NOFCssValue cssValue) {
    String arg1 = cssValue.getString();
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);
    obj[1] = arg1;
    NFXPort.Call(instanceID, obj, "setLineHeight");
}

/**
* Retrieve the bold value for the CSS style.
*/
public boolean getBold() {
    return NFXPort.CallBool(instanceID, null, "getBold");
}

/**
* Set the bold value for the CSS style.
*/
public void setBold(boolean includeInStyle, boolean arg0) {
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle); 
    obj[1] = new Boolean(arg0);
    NFXPort.Call(instanceID, obj, "setBold");
}

/**
* Retrieve the italic value for the CSS style.
*/
public boolean getItalic(){
    return NFXPort.CallBool(instanceID, null, "getItalic");
}

/**
* Set the italic value for the CSS style.
*/
public void setItalic(boolean includeInStyle, boolean arg0) {
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);	
    obj[1] = new Boolean(arg0);
    NFXPort.Call(instanceID, obj, "setItalic");
}

/**
* Retrieve the superscript Value for the CSS style.
*/
public boolean getSuperScript(){
    return NFXPort.CallBool(instanceID, null, "getSuperScript");
}

/**
* Set the superscript value for the CSS style.
*/
public void SetSuperScript(boolean includeInStyle, boolean arg0) {
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);
    obj[1] = new Boolean(arg0);
    NFXPort.Call(instanceID, obj, "SetSuperScript");
}

/**
* Retrieve the subscript Value for the CSS style.
*/
public boolean getSubScript(){
    return NFXPort.CallBool(instanceID, null, "getSubScript");
}

/**
* Set the subscript value for the CSS style.
*/
public void setSubScript(boolean includeInStyle, boolean arg0) {
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);
    obj[1] = new Boolean(arg0);
    NFXPort.Call(instanceID, obj, "setSubScript");
}

/**
* Retrieve the strikethrough Value for the CSS style.
*/
public boolean getStrikethrough() {
    return NFXPort.CallBool(instanceID, null, "getStrikethrough");
}

/**
* Set the strikethrough value for the CSS style.
*/
public void setStrikethrough(boolean includeInStyle, boolean arg0) {
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);	
    obj[1] = new Boolean(arg0);	
    NFXPort.Call(instanceID, obj, "setStrikethrough");
}

/**
* Return the value for the CSS style that indicates whether lines of text should be underlined.
*/
public boolean getUnderline() {
    return NFXPort.CallBool(instanceID, null, "getUnderline");
}

/**
* Set the value for the CSS style to indicate whether lines of text should be underlined.
*/
public void setUnderline(boolean includeInStyle, boolean arg0) {
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);	
    obj[1] = new Boolean(arg0);	
    NFXPort.Call(instanceID, obj, "setUnderline");
}

/**
* Return the value for the CSS style that indicates whether lines of text should be overlined.
*/
public boolean getOverline(){
    return NFXPort.CallBool(instanceID, null, "getOverline");
}

/**
* Set the value for the CSS style to indicate whether lines of text should be overlined.
*/
public void setOverline(boolean includeInStyle, boolean arg0) {
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);
    obj[1] = new Boolean(arg0);
    NFXPort.Call(instanceID, obj, "setOverline");
}

/**
* Return the value for the CSS style that indicates whether capital letters should be smaller.
*/
public boolean getSmallCaps(){
    return NFXPort.CallBool(instanceID, null, "getSmallCaps");
}

/**
* Set the value for the CSS style to indicate whether capital letters should be smaller.
*/
public void setSmallCaps(boolean includeInStyle, boolean arg0) {
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);
    obj[1] = new Boolean(arg0);	
    NFXPort.Call(instanceID, obj, "setSmallCaps");
}

/**
* Retrieve the type of bullet to be displayed for lists of the CSS style. 
*/
public NOFCssBullet getBulletType(){
    int retVal = NFXPort.CallInt(instanceID, null, "getBulletType");
    return new NOFCssBullet(retVal);
}

/**
* Set the type of bullet to be displayed for the CSS style.
*/
public void setBulletType(boolean includeInStyle, NOFCssBullet cssbullet) {
    int arg1 = cssbullet.get();
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);	
    obj[1] = new Integer(arg1);	
    NFXPort.Call(instanceID, obj, "setBulletType");
}

/**
* Return the display style value of the list position.
*/
public boolean getListPositionInside(){
    return NFXPort.CallBool(instanceID, null, "getListPositionInside");
}

/**
* Set the display style value for the list position in the CSS style.
*/
public void setListPositionInside(boolean includeInStyle, boolean arg0) {
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);	
    obj[1] = new Boolean(arg0);	
    NFXPort.Call(instanceID, obj, "setListPositionInside");
}

/**
* Retrieve the name of the custom file that can be used as the bullet graphic for the CSS style.
*/
public String getBulletImageFileName(){
    return NFXPort.CallString(instanceID, null, "getBulletImageFileName");
}

/**
* Set the name of the custom file that can be used as the bullet graphic for the CSS style.
*/
public void setBulletImageFileName(boolean includeInStyle, String arg0) {
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);	
    obj[1] = arg0;
    NFXPort.Call(instanceID, obj, "setBulletImageFileName");
}

/**
* Retrieve the alignment value for the CSS style.
*/
public NOFCssAlign getAlign(){
    int retVal = NFXPort.CallInt(instanceID, null, "getAlign");
    return new NOFCssAlign(retVal);
}

/**
* Set the alignment value for the CSS style.
*/
public void setAlign(boolean includeInStyle, NOFCssAlign align) {
    int arg1 = align.get();
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);
    obj[1] = new Integer(arg1);	
    NFXPort.Call(instanceID, obj, "setAlign");
}

/**
* Retrieve the indent value for the paragraphs of the CSS style.
*/
public NOFCssValue getIndent(){
    String retVal = NFXPort.CallString(instanceID, null, "getIndent");
    NOFCssValue cssVal = new NOFCssValue();
    if(retVal != null) cssVal.setString(retVal);
    return cssVal;
}

/**
* Set the indent value for the paragraphs of the CSS style.
*/
public void setIndent(boolean includeInStyle, NOFCssValue cssValue) {
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);
    obj[1] = cssValue.getString();
    NFXPort.Call(instanceID, obj, "setIndent");
}

/**
* Return the display value for the CSS style that indicates whether an image can appear on the left-hand side of text.
*/
public boolean getClearLeft(){
    return NFXPort.CallBool(instanceID, null, "getClearLeft");
}

/**
* Set the display value for the CSS style to indicate whether an image can appear on the left-hand side of text. 
*/
public void setClearLeft(boolean includeInStyle, boolean arg0) {
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);	
    obj[1] = new Boolean(arg0);	
    NFXPort.Call(instanceID, obj, "setClearLeft");
}

/**
* Return the display value for the CSS style that indicates whether an image can appear on the right-hand side of text.
*/
public boolean getClearRight(){
    // Queries "getClearRight", so this returns the right-side setting, separate from getClearLeft.
    return NFXPort.CallBool(instanceID, null, "getClearRight");
}

/**
* Set the display value for the CSS style to indicate whether an image can appear on the right-hand side of text.
*/
public void setClearRight(boolean includeInStyle, boolean arg0) {
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);	
    obj[1] = new Boolean(arg0);	
    NFXPort.Call(instanceID, obj, "setClearRight");
}

/**
* Return the background Color of the CSS style.
*/
public Color getBackColor() {
    return getColorFromRGBValueInVC(NFXPort.CallInt(instanceID, null, "getBackColor"));
}

/**
* Set the background Color of the CSS style.
*/
public void setBackColor(boolean includeInStyle, Color arg0) {
    if(arg0 == null) return;
    int rgb = getRGBInVisualC(arg0);
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);
    obj[1] = new Integer(rgb);
    NFXPort.Call(instanceID, obj, "setBackColor");
}

/**
* Return the filename of the custom background image for the CSS style.
*/
public String getBackImageFileName(){
    return NFXPort.CallString(instanceID, null, "getBackImageFileName");
}

/**
* Set the filename of the custom background image for the CSS style.
*/
public void setBackImageFileName(boolean includeInStyle, String arg0) {
    Object[] obj = new Object[2];
    obj[0] = new Boolean(includeInStyle);	
    obj[1] = arg0;
    NFXPort.Call(instanceID, obj, "setBackImageFileName");
}

/**
* You can create custom styles and add these to the list of available styles so they can be applied to elements 
* after the application is running.
*/
public NOFCssStyle CreateCssStyle(String pElems, int elementCount) { 
    Object[] obj = new Object[2];
    obj[0] = pElems;
    obj[1] = new Integer(elementCount);
    return(NOFCssStyle)NFXPort.CallObject(instanceID, obj, "CreateCssStyle");
}

}
