package com.almenix.nfc.api;

/**
Provides an infrastructure to access publish functions and complete the publish process.
The DPublishView class allows you to access the publish view.
*/

public class DPublishView implements java.io.Externalizable {
    /**
     * Native handle of the publish view.
     */
    int instanceID;

    /**
        Constructor of DPublishView.
    */
    public DPublishView() {
        // Creates a new native publish view and owns its handle.
        instanceID = NFXPort.newInstance("NFX.DPublishView", "{917B501E-1CD0-11D2-8400-00A0249C9C5E}");
    }

    /**
        Same as constructor but with an InstanceID
    */
    private DPublishView(int newInst) {
        // Wraps an existing handle without allocating a new native object.
        instanceID = newInst;
    }

    /**
        Cleanup method for Object.
        <I>Applications do not call this method; it is called by the Garbage Collector.</I>
    */
    protected void finalize() {
        // Releases the native handle once when collected; sharing the handle between wrappers
        // would release it twice.
        NFXPort.releaseInstance(instanceID);
    }

    /**
        Returns the native instance ID.
    */
    protected int getInstanceID() {
        return instanceID;
    }

    /**
        Starts the post-publish page processing for the given component.
    */
    public void publishComponentStartPostPublishPage(String applicationID) {
        Object parmlist[] = new Object[1];
        // The identifier is passed through unchanged; the native side decides what happens for an
        // unknown or null value.
        parmlist[0] = applicationID;
        NFXPort.Call(instanceID, parmlist, "publishComponentStartPostPublishPage");
    }

    /**
        Accepts data as defined by writeExternal.
    */
    public void readExternal(java.io.ObjectInput objIn)
                throws java.io.IOException {
        Object parmlist[] = new Object[1];
        parmlist[0] = objIn;

        // The stream is handed to the native side, which must read in the order writeExternal
        // writes.
        NFXPort.Call( instanceID, parmlist, "readExternal");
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
