package com.almenix.nfc.api;

/**
Represents a point in the view that defines the X and Y coordinates of that point.
This class allows the getx, gety, setx, and sety properties and also provides the ability to read and write to a file.
*/

public class DPoint implements java.io.Externalizable {
    /**
     * Native handle for the point; the coordinates live on the native side, not in fields.
     */
    int instanceID;

    /**
        Constructor for DPoint.
    */
    public DPoint() {
        // Creates a new native point and owns its handle.
        instanceID = NFXPort.newInstance("NFX.DPoint", "{A4F6D231-1239-11D0-AFCE-00A024CE387B}");
    }

    /**
     * Wraps an existing handle without creating a new native object.
     */
    private DPoint(int newInst) {
        instanceID = newInst;
    }

    /**
        Cleanup method for Object.
        <I>Applications do not call this method; it is called by the Garbage Collector.</I>
    */
    protected void finalize() {
        // Releases the native handle when the wrapper is collected, so the handle must not be
        // shared.
        NFXPort.releaseInstance(instanceID);
    }

    protected int getInstanceID() {
        return instanceID;
    }

    /**
        Gets the point X coordinate.
        This method allows for the ability to access the <I>x</I> coordinate of a DPoint.
    */
    public int getx() {
        // Each read is a native round trip, so cache the value when reading it repeatedly.
        return  NFXPort.CallInt(instanceID, null, "get(x)");
    }

    /**
        Gets the point Y coordinate.
        This method allows for the accessor to the <I>y</I> coordinate of a DPoint.
    */
    public int gety() {
        return  NFXPort.CallInt(instanceID, null, "get(y)");
    }

    /**
        Accepts data as defined by writeExternal.
    */
    public void readExternal(java.io.ObjectInput objIn)
                throws java.io.IOException {
        Object parmlist[] = new Object[1];
        parmlist[0] = objIn;
        // Deserialization is delegated to the native object and must mirror writeExternal.
        NFXPort.Call(instanceID, parmlist, "readExternal");
    }

    /**
        Sets the point X coordinate.
    */
    public void setx(int value) {
        Object parmlist[] = new Object[1];
        // Boxed because the native parameter list holds only objects.
        parmlist[0] = new Integer(value);
        NFXPort.Call(instanceID, parmlist, "set(x)");
    }

    /**
        Sets the point Y coordinate.
    */
    public void sety(int value) {
        Object parmlist[] = new Object[1];
        parmlist[0] = new Integer(value);

        NFXPort.Call(instanceID, parmlist, "set(y)");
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
