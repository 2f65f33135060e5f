package com.almenix.nfc.api;

/**
 * A Picture item used to display a Java applet. The object parameters act as
 * a container for parameters to be supplied to the applet.
 */
public class DDrawJava extends DDrawPicture {
    static final long serialVersionUID = -4818976199024677813L;

    /**
     * Creates a new native applet object; the superclasses create none of their own.
     */
    public DDrawJava() {
        super(0);   // 0 keeps the superclasses from creating native objects of their own
        instanceID = NFXPort.newInstance("NFX.DDrawJava", "{F9075738-F96A-11D1-83ED-00A0249C9C5E}");
    }

    /**
     * Wraps an existing native instance without creating one.
     */
    private DDrawJava(int newInstanceID) {
        super(newInstanceID);
    }

    /**
     * Add an additional disk file to be published with the applet. May be used
     * more than once.
     */
    public void AddAdditionalAppletFile(String dataFile) {
        Object[] xArgs = new Object[1];
        xArgs[0] = dataFile;
        // Each call adds one more file; earlier ones are kept.
        NFXPort.Call(instanceID, xArgs, "AddAdditionalAppletFile");
    }

    /**
     * Adds a name/type/value parameter to the set. Simulates <PARAM . . . >
     */
    public void AddParam(String name, String name2, String name3) {
        // The three strings are passed to the native side in order as name, type and value.
        Object[] xArgs = new Object[3];
        xArgs[0] = name;
        xArgs[1] = name2;
        xArgs[2] = name3;
        NFXPort.Call(instanceID, xArgs, "AddParam");
    }

    /**
     * The applet .class or zip to be loaded
     */
    public String getAppletFileName() {
        return NFXPort.CallString(instanceID, null, "get(AppletFileName)");
    }

    /**
     * Returns the name of a parameter, 0 based
     */
    public String GetParamName(int prop) {
        Object[] xArgs = new Object[1];
        xArgs[0] = new Integer(prop);
        // The argument is a zero-based parameter position, whereas GetParamType and GetParamValue
        // take a name.
        return NFXPort.CallString(instanceID, xArgs, "GetParamName");
    }

    /**
     * Returns the type of a parameter.
     */
    public String GetParamType(String name) {
        Object[] xArgs = new Object[1];
        xArgs[0] = name;
        // Parameters are looked up by the name given in AddParam.
        return NFXPort.CallString(instanceID, xArgs, "GetParamType");
    }

    /**
     * Return the value of param name
     */
    public String GetParamValue(String name) {
        Object[] xArgs = new Object[1];
        xArgs[0] = name;
        return NFXPort.CallString(instanceID, xArgs, "GetParamValue");
    }

    /**
     * Remove a parameter by name. return value is set to true if successful.
     */
    public boolean RemoveParam(String name) {
        Object[] xArgs = new Object[1];
        xArgs[0] = name;
        return NFXPort.CallBool(instanceID, xArgs, "RemoveParam");
    }

    /**
     * Resets all of the params
     */
    public void ResetParams() {
        // Removes every parameter added with AddParam.
        NFXPort.Call(instanceID, null, "ResetParams");
    }

    /**
     * The applet .class or zip to be loaded
     */
    public void setAppletFileName(String value) {
        Object[] xArgs = new Object[1];
        xArgs[0] = value;
        // Names the applet .class or zip file that the published page loads.
        NFXPort.Call(instanceID, xArgs, "set(AppletFileName)");
    }

    /**
     * Horizontal alignment of picture
     */
    public int getfHorizontalAlign() {
        // These overrides only delegate to the superclass so the inherited properties are
        // documented on this class.
        return super.getfHorizontalAlign();
    }

    /**
     * Used for text positioning and importing/exporting
     */
    public int getfHotSpot() {
        return super.getfHotSpot();
    }

    /**
     * Vertical alignment when picture does not completely fill object rectangle
     */
    public int getfVerticalAlign() {
        return super.getfVerticalAlign();
    }

    /**
     * Source of picture.
     */
    public String getImageFile() {
        return super.getImageFile();
    }

    /**
     * Stretch mode of picture
     */
    public int getStretch() {
        return super.getStretch();
    }

    /**
     * Horizontal alignment of picture
     */
    public void setfHorizontalAlign(int value) {
        super.setfHorizontalAlign(value);
    }

    /**
     * Used for text positioning and importing/exporting
     */
    public void setfHotSpot(int value) {
        super.setfHotSpot(value);
    }

    /**
     * Vertical alignment when picture does not completely fill object rectangle
     */
    public void setfVerticalAlign(int value) {
        super.setfVerticalAlign(value);
    }

    /**
     * Source of picture.
     */
    public void setImageFile(String value) {
        super.setImageFile(value);
    }

    /**
     * Stretch mode of picture
     */
    public void setStretch(int value) {
        super.setStretch(value);
    }

    /**
     * ALT text for Netscape/IE
     */
    public String getAltTag() {
        return super.getAltTag();
    }

    /**
     * Background color of the object.
     */
    public int getBackColor() {
        return super.getBackColor();
    }

    /**
     * CODEBASE of the applet
     */
    public String getCodeBase() {
        // Read-only here; no setter for the codebase is offered on this class.
        return super.getCodeBase();
    }

    /**
     * Arbitrary HTML appended to this object. Should only be used for pictures.
     */
    public String getHTMLAfter() {
        return super.getHTMLAfter();
    }

    /**
     * Arbitrary HTML appended prior to this object. Should only be used for
     * pictures.
     */
    public String getHTMLBefore() {
        return super.getHTMLBefore();
    }

    /**
     * Arbitrary HTML appended prior to <img> tag. Should only be used for
     * pictures.
     */
    public String getHTMLBetween() {
        return super.getHTMLBetween();
    }

    /**
     * Returns the instance ID of the associated object
     */
    public int getInstanceID() {
        // Widened to public, so callers outside the package can get the native instance ID.
        return super.getInstanceID();
    }

    /**
     * Object's layout.
     */
    public DLayout getLayout() {
        return super.getLayout();
    }

    /**
     * Used to name any object so that it may be referenced from script code.
     */
    public String getName() {
        return super.getName();
    }

    /**
     * Logical position of object relative to the layout grid.
     */
    public DRect getObjectRect() {
        return super.getObjectRect();
    }

    /**
     * Text to accompany picture in Netscape or IE. Should only be used for
     * pictures.
     */
    public String getPictureText() {
        return super.getPictureText();
    }

    /**
     * Flag indicating whether to use the PictureText property when publishing.
     * Should only be used for pictures.
     */
    public boolean getUsePictureText() {
        return super.getUsePictureText();
    }

    /**
     * Used to invalidate an object to cause it to be redrawn.
     */
    public void Invalidate(boolean value) {
        super.Invalidate(value);
    }

    /**
     * ALT text for Netscape/IE
     */
    public void setAltTag(String value) {
        super.setAltTag(value);
    }

    /**
     * Background color of the object.
     */
    public void setBackColor(int value) {
        super.setBackColor(value);
    }

    /**
     * Arbitrary HTML appended to this object. Should only be used for pictures.
     */
    public void setHTMLAfter(String value) {
        super.setHTMLAfter(value);
    }

    /**
     * Arbitrary HTML appended prior to this object. Should only be used for
     * pictures.
     */
    public void setHTMLBefore(String value) {
        super.setHTMLBefore(value);
    }

    /**
     * Arbitrary HTML appended prior to <img> tag. Should only be used for
     * pictures.
     */
    public void setHTMLBetween(String value) {
        super.setHTMLBetween(value);
    }

    /**
     * Used to name any object so that it may be referenced from script code.
     */
    public void setName(String value) {
        super.setName(value);
    }

    /**
     * Logical position of object relative to the layout grid.
     */
    public void setObjectRect(DRect value) {
        super.setObjectRect(value);
    }

    /**
     * Text to accompany picture in Netscape or IE. Should only be used for
     * pictures.
     */
    public void setPictureText(String value) {
        super.setPictureText(value);
    }

    /**
     * Set the Left, Top, Width, Height attributes of the object (relative to
     * its layout grid).
     */
    public void SetPositionRect(int nLeft, int nTop, int nWidth, int nHeight) {
        // Values are relative to the layout grid, like getObjectRect.
        super.SetPositionRect(nLeft, nTop, nWidth, nHeight);
    }

    /**
     * Set the width, height of the object
     */
    public void SetSize(int width, int height) {
        super.SetSize(width, height);
    }

    /**
     * Set the Style setting for this object (bold/italic etc).
     */
    public void SetStyle(int attribute, int value) {
        // The attribute selects which style to change and value its new setting.
        super.SetStyle(attribute, value);
    }

    /**
     * Flag indicating whether to use the PictureText property when publishing.
     * Should only be used for pictures.
     */
    public void setUsePictureText(boolean value) {
        super.setUsePictureText(value);
    }
}
