package com.almenix.nfc.api;

// Source File Name:   IFileNameStyle.java

public interface IFileNameStyle
{

    /**
     * Plain int codes; only 0 and 1 are defined in this interface.
     */
    public static final int HTMLName = 0;
    public static final int DosName = 1;
}
