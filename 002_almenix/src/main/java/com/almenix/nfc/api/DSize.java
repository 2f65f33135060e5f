package com.almenix.nfc.api;

/**
This class represents a 2D object that defines the height and width of a rectangle in the view.
The DSize class allows you to access the getHeight,  getWidth, setHeight, and setWidth properties. You can also read from and write to a file.
*/

public class DSize implements java.io.Externalizable {
    /**
     * Native handle; the height and width are stored natively.
     */
    int instanceID;

    /**
        Constructor for DSize.
    */
    public DSize() {
        // Creates a new native size and takes ownership of its handle.
        instanceID = NFXPort.newInstance("NFX.DSize", "{A4F6D233-1239-11D0-AFCE-00A024CE387B}");
    }

    /**
        Same as constructor but with an instanceID for a known object
    */
    protected DSize(int newInst) {
        // Wraps a known handle; the new wrapper will also release it when collected.
        instanceID = newInst;
    }

    /**
        Cleanup method for Object.
        <I>Applications do not call this method; it is called by the Garbage Collector.</I>
    */
    protected void finalize() {
        // Releases the native handle once on collection.
        NFXPort.releaseInstance(instanceID);
    }

    /**
        Allows access to the property <I>Size.Height</I>.
        This method gets the height of the size object.
    */
    public int getHeight() {
        // A native round trip on every call; nothing is cached.
        int val = NFXPort.CallInt(instanceID, null, "get(Height)");
        return val;
    }

    protected int getInstanceID() {
        return instanceID;
    }

    /**
        Allows access to the property <I>Size.Width</I>.
        This method gets the width of the size object.
    */
    public int getWidth() {
        int val = NFXPort.CallInt(instanceID, null, "get(Width)");
        return val;
    }

    /**
        Accepts data as defined by writeExternal.
    */
    public void readExternal(java.io.ObjectInput objIn)
                throws java.io.IOException {
        Object parmlist[] = new Object[1];
        parmlist[0] = objIn;

        // Delegated to the native side, which must read in writeExternal's order.
        NFXPort.Call(instanceID, parmlist, "readExternal");
    }

    /**
        Allows you to assign a new height.
    */
    public void setHeight(int value) {
        Object parmlist[] = new Object[1];
        // No range check is made here, unlike DNode.setLayoutHeight, so values of zero or less are
        // forwarded.
        parmlist[0] = new Integer(value);
        NFXPort.Call( instanceID, parmlist, "set(Height)");
    }

    /**
        Allows you to assign a new width.
    */
    public void setWidth(int value) {
        Object parmlist[] = new Object[1];
        parmlist[0] = new Integer(value);
        NFXPort.Call(instanceID, parmlist, "set(Width)");
    }

    /**
        Stores the object data.
        The order of write must be the same as the corresponding readExternal.
    */
    public void writeExternal(java.io.ObjectOutput objOut)
                throws java.io.IOException {
        Object parmlist[] = new Object[1];
        parmlist[0] = objOut;

        NFXPort.Call(instanceID, parmlist, "writeExternal");
    }
}
