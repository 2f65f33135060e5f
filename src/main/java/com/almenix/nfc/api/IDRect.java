package com.almenix.nfc.api;

// Source File Name:   IDRect.java

public class IDRect extends DRect
{

    public IDRect()
    {
    }

    public IDRect(int Handle)
    {
        // Hands the handle straight to DRect; nothing is allocated here.
        super(Handle);
    }
}
