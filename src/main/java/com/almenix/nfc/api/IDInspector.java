package com.almenix.nfc.api;

// Source File Name:   IDInspector.java

public interface IDInspector
{

    /**
     * Receives a property dispid; NFX10Inspector treats -1 as a request to clear.
     */
    public abstract void OnPropertyChanged(int i);
}
