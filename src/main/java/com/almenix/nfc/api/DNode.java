package com.almenix.nfc.api;

/**
Provides an interface to an object that represents an HTML page.
*/
public class DNode implements java.io.Externalizable {
    /**
     * Handle of the native object behind this wrapper; every call below is routed through NFXPort
     * by this number.
     */
    int instanceID;
    static final long serialVersionUID = -7117995299811920494L;

    /**
        Constructor of DNode.
    */
    public DNode() {
        // Creates a new native page node; the second argument is the class identifier that NFXPort
        // uses to find the native type.
        instanceID = NFXPort.newInstance("NFX.DNode", "{09C0F30C-3082-11D2-AADE-00C04FA34D44}");
    }

    /**
     * Wraps a handle that already exists instead of creating a new native object.
     */
    private DNode(int newInst) {
        instanceID = newInst;
    }

    /**
        Adds a component to an associated DNode object.
        This method allows you to add a component to the project hierarchy.
        If the method succeeds, the method returns a ComponentApp object that represents the added component. Otherwise, the method returns Null.
    */
    public ComponentApp addNFX(ComponentData component, DRect rect) {
        // The edges are read here, before any other call, because each getter is a separate native
        // call on the rectangle.
        int left = rect.getLeft();
        int right = rect.getRight();
        int top = rect.getTop();
        int bottom = rect.getBottom();

        // The current component is saved because the native addNFX call can change it; it is
        // restored before returning.
        ComponentApp oldInst = NFXPort.getCurComponent();
        String name = component.getComponentName();

        // The native side expects the name followed by left, top, right and bottom. Note that this
        // is not the order the edges were read in.
        Object parmlist[] = new Object[5];
        parmlist[0] = name;
        parmlist[1] = new Integer(left);
        parmlist[2] = new Integer(top);
        parmlist[3] = new Integer(right);
        parmlist[4] = new Integer(bottom);

        ComponentApp appNew = null;
        Object obj = NFXPort.CallObject(instanceID, parmlist, "addNFX");
        // A null result or a result of any other type both produce null, so a failure never
        // surfaces as a ClassCastException.
        if (obj != null && obj instanceof ComponentApp)
           appNew = (ComponentApp) obj;

        // This runs on both the success and the null path, so the caller's current component is
        // unchanged either way.
        NFXPort.setCurComponent(oldInst);
        return appNew;
    }

    /**
        Cleanup method for Object.
        <I>Applications do not call this method; it is called by the Garbage Collector.</I>
    */
    protected void finalize() {
        // Each wrapper owns its handle and releases it once, when it is collected; two wrappers
        // sharing one handle would release it twice.
        NFXPort.releaseInstance(instanceID);
    }

    /**
        Returns a String representing the banner that is to display when the page is rendered on a banner.
    */
    public String getBannerName() {
        return NFXPort.CallString(instanceID, null, "getBannerName");
    }

    /**
        Returns a String representing the text of a button. This is the name that will be displayed when the page is rendered as a button on the page above it.
    */
    public String getButtonName() {
        return NFXPort.CallString(instanceID, null, "getButtonName");
    }

    /**
        Returns a String representing the file extension of the page object.
    */
    public String getFileExtension() {
        return NFXPort.CallString(instanceID, null, "getFileExtension");
    }

    /**
        Returns the first child node in the hierarchy.
    */
    public DNode getFirstChildNode() {
        // The cast throws ClassCastException if the native side returns something other than a
        // DNode; a null result passes through as null.
        Object obj = NFXPort.CallObject(instanceID, null, "getFirstChildNode");
        return (DNode) obj;
    }

    /**
        Returns the action of the form, if any.
    */
    public String getFormAction() {
        return NFXPort.CallString(instanceID, null, "getFormAction");
    }

    /**
        Returns a DNode object representing the project home page.
    */
    public DNode getHomeNode() {
        Object obj = NFXPort.CallObject(instanceID, null, "getHomeNode");
        return (DNode) obj;
    }

    /**
     * Other classes in the package use this to pass the native handle on.
     */
    protected int getInstanceID() {
        return instanceID;
    }

    /**
     * Returns the native link number of this node rather than a wrapper object.
     */
    protected int getLinkID() {
        return NFXPort.CallInt(instanceID, null, "getLink");
    }

    /**
        Returns the next sibling node.
    */
    public DNode getNextSiblingNode() {
        Object obj = NFXPort.CallObject(instanceID, null, "getNextSiblingNode");
        return (DNode) obj;
    }

    /**
        Returns a String representing the page name of a node
    */
    public String getNodeName() {
        return NFXPort.CallString(instanceID, null, "getNodeName");
    }

    /**
        Returns an int value representing the number of children for the node.
    */
    public int getNumberOfChildren() {
        // An int round trip to the native node; 0 is expected for a leaf.
        return NFXPort.CallInt(instanceID, null, "getNumberOfChildren");
    }

    /**
        Gets the parent node.
    */
    public DNode getParentNode() {
        Object obj = NFXPort.CallObject(instanceID, null, "getParentNode");
        return (DNode) obj;
    }

    /**
        Returns the previous sibling node.
    */
    public DNode getPreviousSiblingNode() {
        Object obj = NFXPort.CallObject(instanceID, null, "getPreviousSiblingNode");
        return (DNode) obj;
    }

    /**
        Returns the property <I>TitleName</I> string.
    */
    public String getTitleName() {
        return NFXPort.CallString(instanceID, null, "getTitleName");
    }

    /**
        Inserts a picture into the body of the document.
        This method passes the following parameters:
        <UL><LI>a string
        <LI>a DRect containing the rectangle for element
        </UL>This method provides no return value.
        <H4>Example</H4>
        <PRE>
        Document.insertPictureObject2Page(String URL, DRect rect)
        </PRE>
    */
    public void insertPictureObject2Page(String URL, DRect rect) {
        Object parmlist[] = new Object[2];
        parmlist[0] = URL;
        // The DRect wrapper itself is passed, not its edges; compare addNFX, which unpacks the
        // rectangle.
        parmlist[1] = rect;

        NFXPort.Call( instanceID, parmlist, "insertPictureObject2Page");
    }

    /**
        Inserts a text item into the docment.
        This method passes the following parameters:
        <UL><LI>A string
        <LI>A DRect containing the rectangle for element
        </UL>This method provides no return value.
        <H4>Example</H4>
        <PRE>
        Document.insertTextObject2Page(String strText, DRect rect)
        </PRE>
    */
    public void insertTextObject2Page(String text, DRect rect) {
        Object parmlist[] = new Object[2];
        parmlist[0] = text;
        parmlist[1] = rect;

        NFXPort.Call(instanceID, parmlist, "insertTextObject2Page");
    }

    /**
        Accepts data as defined by writeExternal.
    */
    public void readExternal(java.io.ObjectInput objIn)
                throws java.io.IOException {
        // Serialization is delegated to the native object together with the stream, so this must
        // mirror writeExternal exactly.
        Object parmlist[] = new Object[1];
        parmlist[0] = objIn;

        NFXPort.Call( instanceID, parmlist, "readExternal");
    }

    /**
        Sets the property <I>BannerName</I> property, which is the name of the banner with which to label the page. It is a string value.
    */
    public void setBannerName(String name) {
        Object parmlist[] = new Object[1];
        parmlist[0] = name;
        NFXPort.Call(instanceID, parmlist, "setBannerName");
    }

    /**
        Sets the button text that will appear on the navigation bar when the page is rendered.
    */
    public void setButtonName(String name) {
        Object parmlist[] = new Object[1];
        parmlist[0] = name;
        NFXPort.Call(instanceID, parmlist, "setButtonName");
    }

    /**
        Sets the file extension of the file that will be produced when the page object is rendered.
    */
    public void setFileExtension(String extension) {
        Object parmlist[] = new Object[1];
        parmlist[0] = extension;

        NFXPort.Call(instanceID, parmlist, "setFileExtension");
    }

    /**
        Sets the action for the form, if any.
    */
    public void setFormAction(String path) {
        Object parmlist[] = new Object[1];
        parmlist[0] = path;
        NFXPort.Call(instanceID, parmlist, "setFormAction");
    }

    /**
        Sets this node as Form if set to True or not if set to False.
    */
    public boolean setNodeAsForm(boolean set) {
        Object parmlist[] = new Object[1];
        // Primitives are boxed because the parameter list only carries objects.
        parmlist[0] = new Boolean(set);
        // The boolean result comes from the native side, not from the flag that was passed in.
        return NFXPort.CallBool(instanceID, parmlist, "setNodeAsForm");
    }

    /**
        Sets the property <I>NodeName</I> property, which is the page name of the page on the outline.
    */
    public void setNodeName(String name) {
        Object parmlist[] = new Object[1];
        parmlist[0] = name;
        NFXPort.Call(instanceID, parmlist, "setNodeName");
    }

    /**
        Sets the title name of the page.
    */
    public void setTitleName(String title) {
        Object parmlist[] = new Object[1];
        parmlist[0] = title;
        NFXPort.Call(instanceID, parmlist, "setTitleName");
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
    public String getFileName() {
        return NFXPort.CallString(instanceID, null, "getFileName");
    }
    public boolean setFileName(String newName) {
        Object parmlist[] = new Object[1];
        parmlist[0] = newName;

        return NFXPort.CallBool(instanceID, parmlist, "setFileName");
    }
    public String getNodeCharset() {
        return NFXPort.CallString(instanceID, null, "getNodeCharset");
    }
    public boolean setNodeCharset(String charsetName) {
        Object parmlist[] = new Object[1];
        parmlist[0] = charsetName;
        return NFXPort.CallBool(instanceID, parmlist, "setNodeCharset");
    }
    public String getPageType() {
        return NFXPort.CallString(instanceID, null, "getPageType");
    }
    public boolean getPageStatus() {
        // Property names in the form get(...) and set(...) address native properties, while plain
        // names address native methods.
        return NFXPort.CallBool(instanceID, null, "get(PageStatus)");
    }
    public void setPageStatus(boolean val) {
        Object parmlist[] = new Object[1];
        parmlist[0] = new Boolean(val);

        NFXPort.Call(instanceID, parmlist, "set(PageStatus)");
    }
    public boolean getPageDontPublish() {
        return NFXPort.CallBool(instanceID, null, "get(PageDontPublish)");
    }
    public void setPageDontPublish(boolean val) {
        Object parmlist[] = new Object[1];
        parmlist[0] = new Boolean(val);

        NFXPort.Call(instanceID, parmlist, "set(PageDontPublish)");
    }
    public String getPageComments() {
        return NFXPort.CallString(instanceID, null, "get(PageComments)");
    }
    public void setPageComments(String comments) {
        Object parmlist[] = new Object[1];
        parmlist[0] = comments;
        NFXPort.Call(instanceID, parmlist, "set(PageComments)");
    }
    /**
     * Page type strings, for comparing against the value returned by getPageType.
     */
    public static final String PAGE_TYPE_NORMAL = "Normal";
    public static final String PAGE_TYPE_STACKED = "Stacked page";
    public void insertNOFDrawObject(DDrawObj object) {
        Object parmlist[] = new Object[1];
        parmlist[0] = object;

        NFXPort.Call(instanceID, parmlist, "insertNOFDrawObject");
    }
    public void setLayoutWidth(int width) {
        // A width of zero or less is silently ignored, and the stored width is left unchanged.
        if (width <= 0)
            return;

        Object parmlist[] = new Object[1];
        parmlist[0] = new Integer(width);
        NFXPort.Call(instanceID, parmlist, "set(LayoutWidth)");
    }
    public int getLayoutWidth() {
        return NFXPort.CallInt(instanceID, null, "get(LayoutWidth)");
    }
    public void setLayoutHeight(int height) {
        // A height of zero or less is silently ignored, just as for setLayoutWidth.
        if (height <= 0)
            return;

        Object parmlist[] = new Object[1];
        parmlist[0] = new Integer(height);
        NFXPort.Call(instanceID, parmlist, "set(LayoutHeight)");
    }
    public int getLayoutHeight() {
        return NFXPort.CallInt(instanceID, null, "get(LayoutHeight)");
    }
    public String getHTMLAtTopOfFile() {
        return NFXPort.CallString(instanceID, null, "getHTMLAtTopOfFile");
    }
    public void setHTMLAtTopOfFile(String content) {
        Object parmlist[] = new Object[1];
        parmlist[0] = content;

        NFXPort.Call(instanceID, parmlist, "setHTMLAtTopOfFile");
    }
}
