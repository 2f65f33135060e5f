package com.almenix.nfc.api;

// Source File Name:   IDLayout.java

public class IDLayout extends DLayout
{

    public IDLayout()
    {
    }

    public IDLayout(int Handle)
    {
        // Hands the handle straight to DLayout; nothing is allocated here.
        super(Handle);
    }
}
