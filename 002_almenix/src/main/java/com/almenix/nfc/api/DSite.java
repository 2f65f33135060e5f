package com.almenix.nfc.api;

/**
Site represents a site within AlmeNix Fusion.
*/

public class DSite implements java.io.Externalizable {
    /**
     * Native handle of the site.
     */
    int instanceID;

    /**
        Constuctor for DSite.
    */
    public DSite() {
        // Creates a new native site and takes ownership of its handle.
        instanceID = NFXPort.newInstance("NFX.DSite", "{ED79C8B8-11A3-11D0-AFCD-00A024CE387B}");
    }

    /**
     * Wraps an existing handle without allocating a new native object.
     */
    private DSite(int newInst) {
        instanceID = newInst;
    }

    /**
        Calls a DLL procedure.
    */
    public String CallDLLProc(String dllName, String proc, String cgiArguments) {
        Object parmlist[] = new Object[3];
        parmlist[0] = dllName;
        parmlist[1] = proc;
        parmlist[2] = cgiArguments;

        // All three strings are forwarded unchanged, and the native result is returned as is,
        // which may be null.
        return NFXPort.CallString(instanceID, parmlist, "CallDLLProc");
    }

    /**
        Cleanup method for Object.
        <I>Applications do not call this method; it is called by the Garbage Collector.</I>
    */
    protected void finalize() {
        // Releases the native handle on collection; sharing the handle between wrappers would
        // release it twice.
        NFXPort.releaseInstance(instanceID);
    }

    /**
        Gets the name of the CGI directory used for a particular index.
    */
    public String GetCGIDirectory(int dirIndex) {
        Object parmlist[] = new Object[1];
        // The index is boxed and passed through; any range check happens on the native side.
        parmlist[0] = new Integer(dirIndex);
        return (String) NFXPort.CallString(instanceID, parmlist, "GetCGIDirectory");
    }

    /**
        Gets the current layout of the site.
    */
    public DLayout GetCurrentLayout() {
        // Uses a method name, not the get(...) property form used by getCurrentStyle.
        Object obj = NFXPort.CallObject(instanceID, null, "GetCurrentLayout");
        // Throws ClassCastException if the native side returns something other than a DLayout.
        return (DLayout) obj;
    }

    /**
        Gets the current style.
    */
    public DStyle getCurrentStyle() {
        Object obj = NFXPort.CallObject(instanceID, null, "get(CurrentStyle)");
        // Throws ClassCastException if the native side returns something other than a DStyle.
        return (DStyle) obj;
    }

    /**
        Checks whether the site is going to generate an HTML site map page.
    */
    public boolean getGenerateSiteMap() {
        return NFXPort.CallBool(instanceID, null, "get(GenerateSiteMap)");
    }

    protected int getInstanceID() {
        return instanceID;
    }

    /**
        Gets the name of the site.
    */
    public String getName() {
        return (String) NFXPort.CallString(instanceID, null, "get(Name)");
    }

    /**
        Used to access the general site information.
    */
    public String getSiteInfo() {
        return (String) NFXPort.CallString(instanceID, null, "get(SiteInfo)");
    }

    /**
        Accept data as defined by writeExternal.
    */
    public void readExternal(java.io.ObjectInput objIn)
                throws java.io.IOException {
        Object parmlist[] = new Object[1];
        parmlist[0] = objIn;
        // The stream is delegated to the native side, which must match writeExternal's order.
        NFXPort.Call(instanceID, parmlist, "readExternal");
    }

    /**
        Sets whether the site map is to be generated when the site is published.
    */
    public void setGenerateSiteMap(boolean value) {
        Object parmlist[] = new Object[1];
        parmlist[0] = new Boolean(value);

        NFXPort.Call(instanceID, parmlist, "set(GenerateSiteMap)");
    }

    /**
        Sets the name of the site.
    */
    public void setName(String name) {
        Object parmlist[] = new Object[1];
        parmlist[0] = name;
        NFXPort.Call(instanceID, parmlist, "set(Name)");
    }

    /**
        Used to set the general site information.
    */
    public void setSiteInfo(String siteInfo) {
        Object parmlist[] = new Object[1];
        parmlist[0] = siteInfo;
        NFXPort.Call(instanceID, parmlist, "set(SiteInfo)");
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
