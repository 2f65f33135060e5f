package com.almenix.nfc.api;

import java.io.Serializable;

// Source File Name:   NFXComponent.java

public abstract class NFXComponent
    implements Serializable
{

    public NFXComponent()
    {
    }

    public abstract String getName();

    public abstract String getNFXCodeBase();

    public abstract String PropertyListener(String s, String s1, int i, int j, IDInspector idinspector);

    public abstract void onInspect(CStringArray cstringarray, CStringArray cstringarray1);
}
