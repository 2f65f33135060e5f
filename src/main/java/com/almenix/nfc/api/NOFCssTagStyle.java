/*
 * Holds one paragraph tag-style code, NORMAL or one of six heading levels, and maps it to a
 * display name.
 */
package com.almenix.nfc.api;

public class NOFCssTagStyle
{
    /**
     * Codes start at 1, so each HEADING_n equals n + 1, and 0 is not a valid code.
     */
    public static final int NORMAL = 1;
    public static final int HEADING_1 = 2;
    public static final int HEADING_2 = 3;
    public static final int HEADING_3 = 4;
    public static final int HEADING_4 = 5;
    public static final int HEADING_5 = 6;
    public static final int HEADING_6 = 7;
    private int nTagStyle;

    public NOFCssTagStyle() 
    {
        set(NORMAL);
    }

    public NOFCssTagStyle(int tagstyle) 
    {
        set(tagstyle);
    } 

    /**
     * Out-of-range values fall back to NORMAL: set(0) and set(8) both store 1.
     */
    public void set(int tagstyle) 
    {
        switch(tagstyle) {
            case NORMAL:
            case HEADING_1:
            case HEADING_2:
            case HEADING_3:
            case HEADING_4:
            case HEADING_5:
            case HEADING_6:
                this.nTagStyle = tagstyle;
                break;
            default:
                this.nTagStyle = NORMAL;
        }
    }

    public int get() 
    {
        return this.nTagStyle;
    }

    /**
     * A non-null argument always yields a non-empty name, because set admits only the seven codes
     * listed here.
     */
    public static String getCssTagStyleName(NOFCssTagStyle cssuntagstyle_) 
    {
        String name = "";
        switch(cssuntagstyle_.get()) {
            case NORMAL   : name = "Normal"     ; break;
            case HEADING_1: name = "Heading 1"  ; break;
            case HEADING_2: name = "Heading 2"  ; break;
            case HEADING_3: name = "Heading 3"  ; break;
            case HEADING_4: name = "Heading 4"  ; break;
            case HEADING_5: name = "Heading 5"  ; break;
            case HEADING_6: name = "Heading 6"  ; break;
        }
        return name;
    }
}
