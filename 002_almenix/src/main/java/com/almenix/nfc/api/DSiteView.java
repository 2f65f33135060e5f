package com.almenix.nfc.api;

/**
Provides view-specific behaviors in the application's window:
<UL>
<LI>Page creation.
<LI>Page selection.
<LI>Template file import.
<LI>Insertion of HTML content.
</UL>
*/

public class DSiteView implements java.io.Externalizable {
    /**
     * Native handle of the site view.
     */
    int instanceID;

        /**
            Constructor for DSiteView.
        */
    public DSiteView() {
        // Creates a new native site view and owns its handle.
        instanceID = NFXPort.newInstance("NFX.DSiteView", "{1F92B92A-1C20-11D2-8400-00A0249C9C5E}");
    }

    /**
     * Wraps an existing handle without creating a new native object.
     */
    private DSiteView(int newInst) {
        instanceID = newInst;
    }

        /**
        Creates a new page below the node passed.
*/
    public DNode createNewPage(DNode node) {
        Object parmlist[] = new Object[1];
        // The DNode wrapper itself is passed to the native side.
        parmlist[0] = node;
        Object obj = NFXPort.CallObject(instanceID, parmlist, "createNewPage");
        // A null result passes through as null; a result of any other type throws
        // ClassCastException.
        return (DNode) obj;
    }

    /**
        Cleanup method for Object.
        <I>Applications do not call this method; it is called by the Garbage Collector.</I>
    */
    protected void finalize() {
        // Releases the native handle when collected.
        NFXPort.releaseInstance(instanceID);
    }

    protected int getInstanceID() {
        return instanceID;
    }

    /**
        Imports a template file into a page in the hierarchy.
    */
    public boolean importNFTemplate(String path, DNode node) {
        Object parmlist[] = new Object[2];
        parmlist[0] = path;
        parmlist[1] = node;
        // Returns the native success flag; the node is passed as the wrapper object.
        return NFXPort.CallBool(instanceID, parmlist, "importNFTemplate");
    }

    /**
        Inserts HTML into the active page.
    */
    public boolean insertReferenceHTML(String content) {
        Object parmlist[] = new Object[1];
        parmlist[0] = content;
        // Reports only the native success flag for inserting into the active page.
        return NFXPort.CallBool(instanceID, parmlist, "insertReferenceHTML");
    }

    /**
        Accepts data as defined by writeExternal.
    */
    public void readExternal(java.io.ObjectInput objIn)
                throws java.io.IOException {
        Object parmlist[] = new Object[1];
        parmlist[0] = objIn;

        NFXPort.Call(instanceID, parmlist, "readExternal");
    }

    /**
            Selects a page in the project and returns a reference to the selected page.
*/
    public DNode selectPage() {
        // May return null, for example if no page is selected; a result that is not a DNode throws
        // ClassCastException.
        Object obj = NFXPort.CallObject(instanceID, null, "selectPage");
        return (DNode) obj;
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
