package com.almenix.nfc.api;

// Source File Name:   IDSize.java

public class IDSize extends DSize
{

    public IDSize()
    {
    }

    public IDSize(int Handle)
    {
        // Hands the handle straight to DSize; nothing is allocated here.
        super(Handle);
    }
}
