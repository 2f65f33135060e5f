/*
 * Holds one text-alignment code, kept within LEFT through JUSTIFY, and maps it to a display name.
 */
package com.almenix.nfc.api;

public class NOFCssAlign
{
    public static final int LEFT=1;
    public static final int CENTER=2;
    public static final int RIGHT=3;
    public static final int JUSTIFY=4;
    private int align;

    public NOFCssAlign() 
    {
        set(LEFT);
    }
    public NOFCssAlign(int value) 
    {
        set(value);
    } 
    /**
     * Any value outside 1-4 is stored as LEFT, so set(0) and set(5) both give LEFT. Because the
     * field is written only here, get always returns one of the four codes.
     */
    public void set(int value) 
    {
        switch(value) {
            case LEFT:
            case CENTER:
            case RIGHT:
            case JUSTIFY:
                this.align = value;
                break;
            default:
                this.align = LEFT;
        }
    }
    public int get() 
    {
        return this.align;
    }
    /**
     * Because the stored code is always valid, the result is never empty for a non-null argument;
     * a null argument throws NullPointerException.
     */
    public static String getCssAlignName(NOFCssAlign cssalign_) 
    {
	String name = "";
	switch(cssalign_.get()) {
            case LEFT:    name = "Left"   ; break;
	    case CENTER:  name = "Center" ; break;
	    case RIGHT:   name = "Right"  ; break;
	    case JUSTIFY: name = "Justify"; break;
        }
	return name;
    }
}
