package com.almenix.nfc.components.db.util;

/**
 * A value paired with a display label. toString returns the label.
 */
public class Option
{
    private Object value;
    private String label;
    
    public Option()
    {
        
    }
    
    /**
     * The label is the value's text.
     */
    public Option(Object _value)
    {
        // A null value gets the label "null".
        this(_value, String.valueOf(_value));
    }
    
    public Option(Object _value, String _label)
    {
        value = _value;
        label = _label;
    }
    
    public Object getValue()
    {
        return value;
    }
    
    public void setValue(Object value)
    {
        this.value = value;
    }
    
    public void setLabel(String label)
    {
        this.label = label;
    }
    
    public String getLabel()
    {
        return label;
    }
    
    public String toString()
    {
        return label;
    }
    
    /**
     * Options are equal when their values are: a combo box selects an item by a new Option of
     * the same value.
     */
    public boolean equals(Object o)
    {
        return o instanceof Option && (value == null ? ((Option) o).value == null : value.equals(((Option) o).value));
    }
    
    /**
     * Uses only value, so it agrees with equals.
     */
    public int hashCode()
    {
        return value == null ? 0 : value.hashCode();
    }
}
