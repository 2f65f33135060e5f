package com.almenix.nfc.api;

/**
Represents an HTML page in the project hierarchy.
Using this class, you can access a page's name, get access to the collection of components that are embedded in the page, and read its <I>Extension</I> property.
You can also read from and write to a flat file by using methods of the class.
*/

public class DPage implements java.io.Externalizable {
    /**
     * Native handle; every method forwards it to NFXPort.
     */
    int instanceID;

    /**
        Constructor for DPage.
    */
    public DPage() {
        // Creates a new native page object and takes ownership of its handle.
        instanceID = NFXPort.newInstance("NFX.DPage", "{D642A250-45C3-11D1-B361-006097B00C00}");
    }

    /**
     * Protected so that subclasses can wrap an existing handle.
     */
    protected DPage(int newInst) {
        instanceID = newInst;
    }

    /**
        Cleanup method for Object.
        <I>Applications do not call this method; it is called by the Garbage Collector.</I>
    */
    protected void finalize() {
        // Releases the native handle once this wrapper is collected.
        NFXPort.releaseInstance(instanceID);
    }

    /**
        Allows you to access the property <I>Extension</I>, which is the file extension attributed to a page.
    */
    public String getExtension() {
        return NFXPort.CallString(instanceID, null, "get(Extension)");
    }

    protected int getInstanceID() {
        return instanceID;
    }

    /**
        Allows access to the property <I>LocalComponentCollection</I>. Use this property to retrieve all components of the page.
    */
    public DComponentCollection getLocalComponentCollection() {
        // The result does not depend on this page: it queries with index 0 and a freshly created
        // DNode, so every DPage returns the same collection.
        ComponentInfo componentInfo = new ComponentInfo();   // create a dummy object
        // Allocates a native node that is released only when it is garbage collected.
        DNode node = new DNode();

        // always ask the component object for the info.
        ComponentData[] names = componentInfo.getPlacedComponents(0, node);

        return new DComponentCollection(names);
    }

    /**
        Returns the string <I>Page.Name</I> property.
    */
    public String getName() {
        return NFXPort.CallString(instanceID, null, "get(Name)");
    }

    /**
        Allows access to the property <I>PageComponentCollection</I>. For more information, see <I>getLocalComponentCollection</I>.
    */
    public DComponentCollection getPageComponentCollection() {
        // this is just a synonym for getLocalComponentCollection
        return getLocalComponentCollection();
    }

    /**
        Accepts data as defined by writeExternal.
    */
    public void readExternal(java.io.ObjectInput objIn)
                throws java.io.IOException {
        Object parmlist[] = new Object[1];
        parmlist[0] = objIn;
        // Hands the stream to the native object; the layout must match writeExternal.
        NFXPort.Call(instanceID, parmlist, "readExternal");
    }

    /**
        Allows you to assign a file extension name to a page.
    */
    public void setExtension(String ext) {
        Object parmlist[] = new Object[1];
        parmlist[0] = ext;
        NFXPort.Call( instanceID, parmlist, "set(Extension)");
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
