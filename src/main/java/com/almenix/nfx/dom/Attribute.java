package com.almenix.nfx.dom;

/**
 * A named attribute value; the boolean and custom flags are fixed at construction and are not
 * recomputed by setName or setValue.
 */
public class Attribute
{
    private String      dmName;
    private String      dmValue;
    private boolean     dmBoolean = false;
    private boolean     dmCustom = false;

    /** Disallow default construction */
    private Attribute () {}

    public Attribute(String name, String value)
    {
        // Copies go through the platform default charset, so non-ASCII text may not survive the
        // round trip.
        dmName = new String(name.getBytes());
        dmValue = new String(value.getBytes());

        //  Determine whether this is a boolean value.  This is important
        //  because boolean values have only the name of the attribute with
        //  out any value, and the value itself is implied not to exist.
        if ((value.length() == 0) || (value.equalsIgnoreCase("true")) || (value.equalsIgnoreCase("false")))
        {
            dmBoolean = true;
        }
        
        //  Make a note of whether this is a custom attribute
        if (name.toLowerCase().startsWith(DomConstants.CA_PREFIX.toLowerCase()))
        {
            dmCustom = true;
        }
    }
    
    public String getName()
    {
        return dmName;
    }
    
    public String getValue()
    {
        return dmValue;
    }
    
    public void setName(String name)
    {
        dmName = name;
    }
    
    public void setValue(String value)
    {
        dmValue = value;
    }

    public boolean isBoolean()
    {
        return dmBoolean;
    }
    
    public boolean isCustom()
    {
        return dmCustom;
    }
}
