/*
 * Serializable holder for a single integer asset ID, read and written through one accessor pair
 * and zero until set.
 */
package com.almenix.nfc.api;

import java.io.Serializable;

// Source File Name:   LinkProperty.java

public class LinkProperty
    implements Serializable
{

    private int value;

    public LinkProperty()
    {
    }

    public void setAssetID(int in_value)
    {
        value = in_value;
    }

    public int getAssetID()
    {
        return value;
    }
}
