/*
 * A listener whose single callback receives a plain EventObject.
 */
package com.almenix.nfc.components.db.util;

import java.util.EventListener;
import java.util.EventObject;

public interface TableSelectionListener extends EventListener 
{
    public abstract void selectionChanged(EventObject evt);
}
