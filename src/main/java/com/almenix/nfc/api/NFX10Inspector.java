/*
 * Exposes a ComponentApp's properties by name through tables of names and types that the component
 * fills in onInspect. The tables are cached and rebuilt only while CacheIsDirty is set. Each read
 * or write first rebuilds if needed and makes the component NFXPort's current one. It then finds
 * the property's index by a linear search and calls PropertyListener with direction 1 and no value
 * for reads, or direction 0 and the value's text for writes. Every successful write marks the
 * cache dirty, so the next access lists properties again.
 */
package com.almenix.nfc.api;

import java.awt.Frame;
import java.util.Vector;

// Source File Name:   NFX10Inspector.java

class NFX10Inspector extends NFXInspector
    implements IDInspector
{

    NFX10Inspector(ComponentApp in_inspectee)
    {
        super(in_inspectee);
        // Starts dirty, so the tables stay null until the first call that refreshes them.
        CacheIsDirty = true;
    }

    public Object getByName(String name)
    {
        try
        {
            int i = 0;
            RefreshTables();
            // Linear search for the first entry matching the name; i equal to size means it was
            // not found, and null is returned.
            for(; i < Names.size() && !name.equals(Names.Get(i)); i++);
            if(i < Names.size())
            {
                Types.Get(i);
                // Direction 1 with a null value asks the component for the current value, and the
                // index found above is passed along with it.
                return (Object)((ComponentApp)inspectee).PropertyListener(Names.Get(i), null, 1, i, this);
            } else
            {
                return null;
            }
        }
        catch(Exception e)
        {
            Message mess = new Message(null);
            mess.setMessage("NFX10Inspector.getByName failed :" + e.getMessage());
            mess.setModal(true);
            mess.show();
        }
        return null;
    }

    public Vector GetNames()
    {
        RefreshTables();
        return Names;
    }

    public Vector GetTypes()
    {
        RefreshTables();
        return Types;
    }

    public void OnPropertyChanged(int dispid)
    {
        // Only -1 sets the shared flag. The component can reach this through the inspector passed
        // to PropertyListener.
        if(dispid == -1)
            NFXPort.clearInspector = true;
    }

    private void RefreshTables()
    {
        // The current component is set on every call, even when the cached tables are reused.
        NFXPort.setCurComponent((ComponentApp)inspectee);
        if(CacheIsDirty)
        {
            // The flag is cleared before the rebuild, so if onInspect fails, the partial tables
            // are kept until clearInspectorCache is called.
            CacheIsDirty = false;
            try
            {
                Names = new CStringArray();
                Types = new CStringArray();
                ((ComponentApp)inspectee).onInspect(Names, Types);
            }
            catch(Exception ex)
            {
                Message mess = new Message(new Frame());
                mess.setMessage("NFX10Inspector.refreshTables failed" + ex.getMessage());
                mess.setModal(true);
                mess.show();
            }
        }
    }

    public void clearInspectorCache()
    {
        CacheIsDirty = true;
    }

    public void setByName(String name, Object value)
    {
        try
        {
            int i = 0;
            RefreshTables();
            // Entries are compared through toString, then the value is sent as text; a null value
            // throws here, and the catch below reports it.
            for(; i < Names.size() && !Names.Get(i).toString().equals(name); i++);
            if(i < Names.size())
            {
                NFXPort.setCurComponent((ComponentApp)inspectee);
                // The shared flag is reset before the call, so only a -1 notice sent during this
                // write is seen afterward.
                NFXPort.clearInspector = false;
                ((ComponentApp)inspectee).PropertyListener(Names.Get(i), value.toString(), 0, i, this);
                // Whichever branch runs, the tables are marked dirty; the branch that saw the
                // notice also clears the shared flag again.
                if(NFXPort.clearInspector)
                {
                    NFXPort.clearInspector = false;
                    clearInspectorCache();
                } else
                {
                    clearInspectorCache();
                }
            }
        }
        catch(Exception e)
        {
            Message mess = new Message(new Frame());
            mess.setMessage("NFX10Inspector.SetByName failed" + e.getMessage());
            mess.setModal(true);
            mess.show();
        }
    }

    boolean CacheIsDirty;
    CStringArray Names;
    CStringArray Types;
}
