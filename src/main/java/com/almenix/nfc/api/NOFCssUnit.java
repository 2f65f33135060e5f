/*
 * Holds one CSS length-unit code from cuUnused (0) to cuBorder (10) and converts codes to short
 * unit names such as px or %. Construction and setUnit normalize the code, so getUnit always
 * returns one of the eleven constants.
 */
package com.almenix.nfc.api;

public class NOFCssUnit
{
    public static final int cuUnused  =0;
    public static final int cuEm      =1;
    public static final int cuPx      =2;
    public static final int cuPt      =3;
    public static final int cuPc      =4;
    public static final int cuPercent =5;
    public static final int cuInch    =6;
    public static final int cuCm      =7;
    public static final int cuMm      =8;
    public static final int cuFont    =9;
    public static final int cuBorder  =10;
    private int cssUnit;
    public NOFCssUnit()
   {
   
        setUnit(cuUnused);
   }




    public NOFCssUnit(int cssunit_)
   {
   
        setUnit(cssunit_);
   }





    /**
     * Package-private and takes a raw int, so it does no normalization: cuUnused and any unknown
     * value both fall through to the empty string. For example, getCssUnitName(5) gives "%", while
     * getCssUnitName(0) or getCssUnitName(42) gives "".
     */
    static String getCssUnitName(int unit_)
   {
   
        String name = "";
        switch(unit_) {
        case cuEm:
            name = "em";
            break;

        case cuPx:
            name = "px";
            break;

        case cuPt:
            name = "pt";
            break;

        case cuPc:
            name = "pc";
            break;

        case cuPercent:
            name = "%";
            break;

        case cuInch:
            name = "in";
            break;

        case cuCm:
            name = "cm";
            break;

        case cuMm:
            name = "mm";
            break;

        case cuFont:
            name = "font";
            break;

        case cuBorder:
            name = "border";
            break;
        }
        return name;
   }





    /**
     * The public overload passes a stored unit that setUnit has already normalized, so an empty
     * result here can only mean cuUnused.
     */
    public static String getCssUnitName(NOFCssUnit cssunit_)
   {
   
        return getCssUnitName(cssunit_.getUnit());
   }




    public int getUnit()
   {
   
        return cssUnit;
   }




    /**
     * Every code from 0 to 10 is kept as given; anything else, such as 11 or -1, becomes cuUnused,
     * which maps to no suffix.
     */
    public void setUnit(int cssunit_)
   {
   
        switch(cssunit_) {
        case cuUnused     :
        case cuEm         :
        case cuPx         :
        case cuPt         :
        case cuPc         :
        case cuPercent    :
        case cuInch       :
        case cuCm         :
        case cuMm         :
        case cuFont       :
        case cuBorder     :
            cssUnit = cssunit_;
            break;

        default:
            cssUnit = cuUnused;
            break;
        }
   }
}
