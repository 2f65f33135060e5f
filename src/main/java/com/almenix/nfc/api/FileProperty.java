/*
 * Serializable holder of a single String, read and written through bean accessors. The value stays
 * null until setValue is called.
 */
package com.almenix.nfc.api;

import java.io.Serializable;

public class FileProperty
    implements Serializable
{

    private String value;

    public FileProperty()
    {
    }

    public void setValue(String in_value)
    {
        value = in_value;
    }

    public String getValue()
    {
        return value;
    }
}
