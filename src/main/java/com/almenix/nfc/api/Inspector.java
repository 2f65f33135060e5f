/*
 * Base for objects that read and write a held object's properties by name and list its property
 * names and types.
 */
package com.almenix.nfc.api;

import java.util.Vector;

// Source File Name:   Inspector.java

abstract class Inspector
{

    Inspector(Object in_inspectee)
    {
        inspectee = in_inspectee;
    }

    abstract Object getByName(String s);

    abstract Vector GetNames();

    abstract Vector GetTypes();

    abstract void setByName(String s, Object obj);

    protected Object inspectee;
}
