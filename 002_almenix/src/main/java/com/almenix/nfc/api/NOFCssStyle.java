/*
 * Wraps a style object held on the native side behind a Java object that stores only an integer
 * handle. The public constructor obtains the handle from NFXPort.newInstance, and every getter and
 * setter forwards to NFXPort with that handle, an argument array and the operation name as a
 * string. Enumerated properties travel as ints wrapped in NOFCssTransform, NOFCssBullet and
 * NOFCssAlign. Lengths travel as strings wrapped in NOFCssValue, and colours are packed into one
 * int with red in the lowest byte. Each setter passes its leading boolean first, unchanged,
 * followed by the value.
 */
package com.almenix.nfc.api;

import java.awt.Color;

public  class NOFCssStyle implements java.io.Externalizable {

    /**
     * Handle for the native style object; every forwarded call and the release in finalize use it,
     * and it is written only in the constructors.
     */
    int instanceID;

    public NOFCssStyle() {
        // Requests a new native instance by class name and identifier string. Externalizable
        // deserialization also goes through this public no-argument constructor before
        // readExternal runs, so a deserialized style first gets a fresh handle and is then filled
        // from the stream.
        instanceID = NFXPort.newInstance("NFX.NOFCssStyle","{CB9501C6-3EDC-11d3-854D-00C04FA34D44}");
    }
    /**
     * Wraps an existing handle without creating a new native instance; finalize still releases
     * that handle when this wrapper is collected.
     */
    private NOFCssStyle(int instanceID) {
        this.instanceID = instanceID;
    }
    /**
     * Release is tied to garbage collection, so the native instance lives until this object
     * becomes unreachable and is finalized.
     */
    protected void finalize() {
        NFXPort.releaseInstance(instanceID);
    }
    protected int getInstanceID() {
        return instanceID;
    }

    /**
     * Serialization is delegated wholesale: the stream itself is handed over under the name
     * readExternal, and nothing is read on the Java side.
     */
    public void readExternal(java.io.ObjectInput p_objectinput) throws java.io.IOException
    {
        Object[] args = new Object[1];
        args[0] = p_objectinput;
        NFXPort.Call(instanceID, args, "readExternal");
    }

    public void writeExternal(java.io.ObjectOutput p_objectoutput) throws java.io.IOException
    {
        Object[] args = new Object[1];
        args[0] = p_objectoutput;
        NFXPort.Call(instanceID, args, "writeExternal");
    }
    /**
     * Packs a Color into one int with red in bits 0-7, green in 8-15 and blue in 16-23, leaving
     * the top byte zero and dropping alpha. For example, red 0x12, green 0x34 and blue 0x56 give
     * 0x563412. A null colour yields 0, the same value as black.
     */
    static int getRGBInVisualC(Color color)
    {
        int rgbInVC = 0;

        if(color == null)
            return rgbInVC;

        int r = color.getRed();
        int g = color.getGreen();
        int b = color.getBlue();
        rgbInVC = r | (g << 8) | (b << 16);
        return rgbInVC;
    }

    /**
     * Inverse of getRGBInVisualC: each channel is shifted down and masked to 0-255, so the top
     * byte is ignored. For example, 0x563412 gives red 0x12, green 0x34 and blue 0x56, and the
     * resulting Color is always opaque.
     */
    static Color getColorFromRGBValueInVC(int rgvvc)
    {
        int r = rgvvc & 0x000000FF;
        int g = (rgvvc >> 8) & 0x000000FF;
        int b = (rgvvc >> 16) & 0x000000FF;
        return new Color(r, g, b);
    }
    /**
     * Protected, so only this package and subclasses can rename a style; the operation name uses
     * the set(...) form rather than the setX form of the other setters.
     */
    protected void setCssStyleName(String name_) 
    {
        Object[] args = new Object[1];
        args[0] = name_;
        NFXPort.Call(instanceID, args, "set(CssStyleName)");
    }
    public String getCssStyleName() 
    {
        return NFXPort.CallString(instanceID, null, "get(CssStyleName)");
    }
    public String getFontFace() 
    {
        return NFXPort.CallString(instanceID, null, "getFontFace");
    }
    /**
     * Like every two-argument setter here, the array order is fixed: the flag boxed as a Boolean
     * first, the value second.
     */
    public void setFontFace(boolean flag_, String facename_) 
    {
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_    );
        args[1] = facename_;
        NFXPort.Call(instanceID, args, "setFontFace");
    }
    /**
     * Always returns a NOFCssValue, never null. When the native call yields null, the freshly
     * constructed value is returned without setString, so callers get its initial state instead of
     * an error.
     */
    public NOFCssValue getFontSize() 
    {
		NOFCssValue cssvalue = new NOFCssValue();
        String strval = NFXPort.CallString(instanceID, null, "getFontSize");
        if(strval != null)
            cssvalue.setString(strval);
		return  cssvalue;
    }
    /**
     * Lengths cross the boundary as strings: the value is flattened with getString before the
     * call. A null cssvalue_ throws NullPointerException before anything is sent.
     */
    public void setFontSize(boolean flag_, NOFCssValue cssvalue_) 
    {
		String strval = cssvalue_.getString();
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = strval;
        NFXPort.Call(instanceID, args, "setFontSize");
    }
    public NOFCssTransform getTransform() 
    {
		// The native int goes through NOFCssTransform's constructor, which maps any value outside
		// 0-3 to NONE, so an unexpected code reads back as NONE.
		int transform = NFXPort.CallInt(instanceID, null, "getTransform");
        return  new NOFCssTransform(transform);
    }
    public void setTransform(boolean flag_, NOFCssTransform transform_) 
    {
		int transform = transform_.get();
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = new Integer(transform);
        NFXPort.Call(instanceID, args, "setTransform");
    }
    public Color getColor() 
    {
        int rgvvc = NFXPort.CallInt(instanceID, null, "getColor");
        return getColorFromRGBValueInVC(rgvvc);
    }

    /**
     * A null colour returns without any native call, so it leaves the stored colour untouched
     * rather than clearing it. A non-null colour is packed with red in the low byte before
     * sending.
     */
    public void setColor(boolean flag_, Color color_) 
    {
        if(color_ == null)
            return;

        int rgvvc = getRGBInVisualC(color_);

        Object[] args = new Object[2];
        args[0] = new Boolean(flag_);
        args[1] = new Integer(rgvvc);
        NFXPort.Call(instanceID, args, "setColor");
    }
    /**
     * Same null-tolerant pattern as getFontSize: a null string from the native call yields a
     * NOFCssValue on which setString was never called.
     */
    public NOFCssValue getLetterSpacing() 
    {
        String strval = NFXPort.CallString(instanceID, null, "getLetterSpacing");
		NOFCssValue cssvalue = new NOFCssValue();
        if(strval != null)
            cssvalue.setString(strval);
		return cssvalue;
    }
    public void setLetterSpacing(boolean flag_, NOFCssValue cssvalue_) 
    {
		String strval = cssvalue_.getString();
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = strval;
        NFXPort.Call(instanceID, args, "setLetterSpacing");
    }
    public NOFCssValue getWordSpacing() 
    {
        String strval = NFXPort.CallString(instanceID, null, "getWordSpacing");
		NOFCssValue cssvalue = new NOFCssValue();
        if(strval != null)
            cssvalue.setString(strval);
		return cssvalue;
    }
    public void setWordSpacing(boolean flag_, NOFCssValue cssvalue_) 
    {
		String strval = cssvalue_.getString();
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = strval;
        NFXPort.Call(instanceID, args, "setWordSpacing");
    }
    public NOFCssValue getLineHeight() 
    {
        String strval = NFXPort.CallString(instanceID, null, "getLineHeight");
		NOFCssValue cssvalue = new NOFCssValue();
        if(strval != null)
            cssvalue.setString(strval);
		return cssvalue;
    }
    public void setLineHeight(boolean flag_, NOFCssValue cssvalue_) 
    {
		String strval = cssvalue_.getString();
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = strval;
        NFXPort.Call(instanceID, args, "setLineHeight");
    }
    /**
     * Boolean properties come straight from NFXPort.CallBool, with no wrapping or defaulting on
     * the Java side.
     */
    public boolean getBold() 
    {
        return NFXPort.CallBool(instanceID, null, "getBold");
    }
    public void setBold(boolean flag_, boolean bold_) 
    {
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_);
        args[1] = new Boolean(bold_);
        NFXPort.Call(instanceID, args, "setBold");
    }
    public boolean getItalic() 
    {
        return NFXPort.CallBool(instanceID, null, "getItalic");
    }
    public void setItalic(boolean flag_, boolean italic_) 
    {
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = new Boolean(italic_);
        NFXPort.Call(instanceID, args, "setItalic");
    }
    public boolean getSuperScript() 
    {
        return NFXPort.CallBool(instanceID, null, "getSuperScript");
    }
    /**
     * The operation name sent is "SetSuperScript" with a capital S, unlike the lowercase set
     * prefix of the other setters; the string, not the Java method name, is what the call is
     * matched on.
     */
    public void SetSuperScript(boolean flag_, boolean superscript_) 
    {
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = new Boolean(superscript_);
        NFXPort.Call(instanceID, args, "SetSuperScript");
    }
    public boolean getSubScript() 
    {
        return NFXPort.CallBool(instanceID, null, "getSubScript");
    }
    public void setSubScript(boolean flag_, boolean subscript_) 
    {
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = new Boolean(subscript_);
        NFXPort.Call(instanceID, args, "setSubScript");
    }
    public boolean getStrikethrough() 
    {
        return NFXPort.CallBool(instanceID, null, "getStrikethrough");
    }
    public void setStrikethrough(boolean flag_, boolean strikethrough_) 
    {
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = new Boolean(strikethrough_);
        NFXPort.Call(instanceID, args, "setStrikethrough");
    }
    public boolean getUnderline() 
    {
        return NFXPort.CallBool(instanceID, null, "getUnderline");
    }
    public void setUnderline(boolean flag_, boolean underline_) 
    {
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = new Boolean(underline_);
        NFXPort.Call(instanceID, args, "setUnderline");
    }
    public boolean getOverline() 
    {
        return NFXPort.CallBool(instanceID, null, "getOverline");
    }
    public void setOverline(boolean flag_, boolean overline_)
    {
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = new Boolean(overline_);
        NFXPort.Call(instanceID, args, "setOverline");
    }
    public boolean getSmallCaps() 
    {
        return NFXPort.CallBool(instanceID, null, "getSmallCaps");
    }

    public void setSmallCaps(boolean flag_, boolean smallcaps_) 
    {
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = new Boolean(smallcaps_);
        NFXPort.Call(instanceID, args, "setSmallCaps");
    }
    public NOFCssBullet getBulletType() 
    {
		// Any native code outside 0-9 becomes NONE through NOFCssBullet's constructor.
		int bullet = NFXPort.CallInt(instanceID, null, "getBulletType");
        return  new NOFCssBullet(bullet);
    }
    public void setBulletType(boolean flag_, NOFCssBullet cssbullet_) 
    {
		// The int sent is always a valid bullet code, because NOFCssBullet.set replaces unknown
		// values with NONE.
		int bullet = cssbullet_.get();
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_);
        args[1] = new Integer(bullet);
        NFXPort.Call(instanceID, args, "setBulletType");
    }
    public boolean getListPositionInside() 
    {
        return NFXPort.CallBool(instanceID, null, "getListPositionInside");
    }

    public void setListPositionInside(boolean flag_, boolean insidelist_) 
    {
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = new Boolean(insidelist_);
        NFXPort.Call(instanceID, args, "setListPositionInside");
    }
    public String getBulletImageFileName() 
    {
        return NFXPort.CallString(instanceID, null, "getBulletImageFileName");
    }

    public void setBulletImageFileName(boolean flag_, String bulletimagefilename_) 
    {
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = bulletimagefilename_;
        NFXPort.Call(instanceID, args, "setBulletImageFileName");
    }
    public NOFCssAlign getAlign() 
    {
		// Unknown native codes read back as LEFT, the fallback in NOFCssAlign.set.
		int align = NFXPort.CallInt(instanceID, null, "getAlign");
        return  new NOFCssAlign(align);
    }
    public void setAlign(boolean flag_, NOFCssAlign cssalign_) 
    {
		int align = cssalign_.get();
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_);
        args[1] = new Integer(align);
        NFXPort.Call(instanceID, args, "setAlign");
    }
    public NOFCssValue getIndent() 
    {
        String strval = NFXPort.CallString(instanceID, null, "getIndent");
		NOFCssValue cssvalue = new NOFCssValue();
        if(strval != null)
            cssvalue.setString(strval);
        return cssvalue;
    }

    /**
     * Unlike the other length setters, the string is fetched inline while the array is built; a
     * null cssvalue_ still fails with NullPointerException before the call.
     */
    public void setIndent(boolean flag_, NOFCssValue cssvalue_) 
    {
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = cssvalue_.getString();
        NFXPort.Call(instanceID, args, "setIndent");
    }

    public boolean getClearLeft() 
    {
        return NFXPort.CallBool(instanceID, null, "getClearLeft");
    }

    public void setClearLeft(boolean flag_, boolean clearleft_) 
    {
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = new Boolean(clearleft_);
        NFXPort.Call(instanceID, args, "setClearLeft");
    }

    /**
     * The native call made here is "getClearRight", so this returns the clear-right state.
     */
    public boolean getClearRight() 
    {
        return NFXPort.CallBool(instanceID, null, "getClearRight");
    }
    public void setClearRight(boolean flag_, boolean clearright_) 
    {
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = new Boolean(clearright_);
        NFXPort.Call(instanceID, args, "setClearRight");
    }

    public Color getBackColor() 
    {
        // Uses the same byte layout as getColor, so a native 0 reads back as opaque black.
        int rgvvc = NFXPort.CallInt(instanceID, null, "getBackColor");
        return getColorFromRGBValueInVC(rgvvc);
    }

    public void setBackColor(boolean flag_, Color backcolor_) 
    {
        // As in setColor, null is ignored rather than sent as 0, so passing null cannot reset the
        // background to black.
        if(backcolor_ == null)
            return;

        int rgvvc = getRGBInVisualC(backcolor_);

        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = new Integer(rgvvc);
        NFXPort.Call(instanceID, args, "setBackColor");
    }

    public String getBackImageFileName() 
    {
        return NFXPort.CallString(instanceID, null, "getBackImageFileName");
    }
    public void setBackImageFileName(boolean flag_, String backimagefilename_) 
    {
        Object[] args = new Object[2];
        args[0] = new Boolean(flag_   );
        args[1] = backimagefilename_;
        NFXPort.Call(instanceID, args, "setBackImageFileName");
    }
    /**
     * Asks this native instance to create another style from a name and an int type, then casts
     * the returned object to NOFCssStyle. If NFXPort.CallObject returns another type, the cast
     * throws ClassCastException; a null result passes through as null.
     */
    public NOFCssStyle CreateCssStyle(String cssstylename_, int nCssStyleType_) 
    {
        Object[] args = new Object[2];
        args[0] = cssstylename_;
        args[1] = new Integer(nCssStyleType_);
        return  (NOFCssStyle)NFXPort.CallObject (instanceID, args, "CreateCssStyle");
    }
}
