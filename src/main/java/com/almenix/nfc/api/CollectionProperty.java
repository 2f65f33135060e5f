/*
 * Serializable holder of a single int, read and written through a no-argument bean getter and
 * setter. The value starts at zero.
 */
package com.almenix.nfc.api;

import java.io.Serializable;

public class CollectionProperty
    implements Serializable
{

    private int value;

    public CollectionProperty()
    {
    }

    public void setValue(int in_value)
    {
        value = in_value;
    }

    public int getValue()
    {
        return value;
    }
}
