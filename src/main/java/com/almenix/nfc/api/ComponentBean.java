package com.almenix.nfc.api;

/**
* Marker interface for NFC components.
*/
public interface ComponentBean
{
}
