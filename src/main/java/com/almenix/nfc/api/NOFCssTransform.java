/*
 * Holds one text-transform code from NONE (0) to LOWERCASE (3) and maps it to a display name;
 * NOFCssStyle builds one from the native int when reading the transform.
 */
package com.almenix.nfc.api;

public class NOFCssTransform
{
    public static final int NONE = 0;
    public static final int CAPITALIZE = 1;
    public static final int UPPERCASE = 2;
    public static final int LOWERCASE = 3;
    private int nTransform;

    public NOFCssTransform() 
    {
        set(NONE);
    } 
    public NOFCssTransform(int transform) 
    {
        set(transform);
    } 
    /**
     * Any other value, for example 4 or -1, is stored as NONE, which is also what the no-argument
     * constructor uses.
     */
    public void set(int transform) 
    {
        switch(transform) {
            case NONE:
            case CAPITALIZE:
            case UPPERCASE:
            case LOWERCASE:
                this.nTransform = transform;
                break;
            default:
                this.nTransform = NONE;
        }
    }
    public int get() 
    {
        return this.nTransform;
    }
    /**
     * Names are capitalized words, and a non-null argument never gives the empty default.
     */
    public static String getCssTransformName(NOFCssTransform transform_) 
    {
        String name = "";
        switch(transform_.get()) {
            case NONE:       name = "None"      ; break;
            case CAPITALIZE: name = "Capitalize"; break;
            case UPPERCASE:  name = "Uppercase" ; break;
            case LOWERCASE:  name = "Lowercase" ; break;
        }

        return name;
    }
}
