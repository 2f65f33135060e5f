/*
 * Abstract serializable base for components that report a name and a code base and exchange
 * property values as strings with an inspector, by name and index.
 */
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

    public abstract String PropertyListener(String name, String value, int dataDirection, int propIndex, IDInspector insp);

    public abstract void onInspect(CStringArray names, CStringArray values);
}
