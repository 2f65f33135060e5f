package com.almenix.nfc.api;

/**
A rectangle in page coordinates.
*/

public class DRect implements java.io.Externalizable {
    /**
     * Native handle; the edges are stored natively, not in Java fields.
     */
    int instanceID;

    public DRect() {
        // Creates a new native rectangle owned by this wrapper.
        instanceID = NFXPort.newInstance("NFX.DRect", "{4B3486E9-E6B6-11D1-83EB-00A0249C9C5E}");
    }

    /**
     * Protected so that subclasses can wrap a known handle.
     */
    protected DRect(int newInst) {
        instanceID = newInst;
    }

    /**
        Cleanup method for Object.
        <I>Applications do not call this method; it is called by the Garbage Collector.</I>
    */
    protected void finalize() {
        // Frees the native rectangle when this wrapper is collected.
        NFXPort.releaseInstance(instanceID);
    }

    /**
        Returns the bottom edge of the rectangle.
    */
    public int getBottom() {
        // Every edge getter is its own native call; nothing is cached.
        return NFXPort.CallInt(instanceID, null, "getBottom");
    }

    protected int getInstanceID() {
        return instanceID;
    }

    /**
        Returns the left edge of the rectangle.
    */
    public int getLeft() {
        return NFXPort.CallInt(instanceID, null, "getLeft");
    }

    /**
        Returns the right edge of the rectangle.
    */
    public int getRight() {
        return NFXPort.CallInt(instanceID, null, "getRight");
    }

    /**
        Returns the top edge of the rectangle.
    */
    public int getTop() {
        return NFXPort.CallInt(instanceID, null, "getTop");
    }

    /**
        Called to accept data as defined by writeExternal.
    */
    public void readExternal(java.io.ObjectInput objIn)
                throws java.io.IOException {
        Object parmlist[] = new Object[1];
        parmlist[0] = objIn;

        // Delegated to the native object, which must read fields in writeExternal's order.
        NFXPort.Call(instanceID, parmlist, "readExternal");
    }

    /**
        Sets the bottom edge of the rectangle.
    */
    public void setBottom(int loc) {
        Object parmlist[] = new Object[1];
        parmlist[0] = new Integer(loc);
        // The edges are set one at a time, with no check that left is at most right or top at most
        // bottom.
        NFXPort.Call(instanceID, parmlist, "setBottom");
    }

    /**
        Sets the left edge of the rectangle.
    */
    public void setLeft(int loc) {
        Object parmlist[] = new Object[1];
        parmlist[0] = new Integer(loc);
        NFXPort.Call(instanceID, parmlist, "setLeft");

    }

    /**
        Sets the right edge of the rectangle.
    */
    public void setRight(int loc) {
        Object parmlist[] = new Object[1];
        parmlist[0] = new Integer(loc);
        NFXPort.Call(instanceID, parmlist, "setRight");
    }

    /**
        Sets the top edge of the rectangle.
    */
    public void setTop(int loc) {
        Object parmlist[] = new Object[1];
        parmlist[0] = new Integer(loc);
        NFXPort.Call(instanceID, parmlist, "setTop");
    }

    /**
        Stores the object data.
        <I>Note:</I> The order of write must be the same as the corresponding readExternal.
    */
    public void writeExternal(java.io.ObjectOutput objOut)
                throws java.io.IOException {
        Object parmlist[] = new Object[1];
        parmlist[0] = objOut;

        NFXPort.Call(instanceID, parmlist, "writeExternal");
    }
}
