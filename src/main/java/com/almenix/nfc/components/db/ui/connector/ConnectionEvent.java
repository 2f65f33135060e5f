/*
 * Event that carries a connect string to ConnectionListener objects, tagged with an int type of
 * DSN_TYPE (0) or CS_TYPE (1).
 */
package com.almenix.nfc.components.db.ui.connector;

import java.util.EventObject;

/**
 * @exclude
 */
public class ConnectionEvent extends EventObject
{
    public static final int DSN_TYPE = 0;
    public static final int CS_TYPE = 1;

    private String connectString;
    
    /**
     * Not checked against the two constants; any int is stored as given.
     */
    private int type;

    public ConnectionEvent(Object source, String connectString, int type)
    {
        super(source);
        this.connectString = connectString;
        this.type = type;
    }

    public String getConnectString()
    {
        return connectString;
    }

    public int getType()
    {
        return type;
    }
}
