/*
 * Single-method callback that receives each ConnectionEvent a source fires.
 */
package com.almenix.nfc.components.db.ui.connector;

/**
 * @exclude
 */
public interface ConnectionListener
{
    void valueChanged(ConnectionEvent e);
}
