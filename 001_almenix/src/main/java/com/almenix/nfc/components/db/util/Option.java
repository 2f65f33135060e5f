package com.almenix.nfc.components.db.util;

public class Option
{
    private String value;
    private String label;
    
    public Option()
    {
        
    }
    
    public Option(String _value, String _label)
    {
        value = _value;
        label = _label;
    }
    
    public String getValue()
    {
        return value;
    }
    
    public void setValue(String value)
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
}
