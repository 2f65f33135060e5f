/*
 * TextBox is an abstract DataField tag that holds MaxChars and Name as string attributes; its
 * viewer class is loaded by name once and cached in a static field.
 */
package com.almenix.nfc.components.db;

public abstract class TextBox extends DataField {

    public static final String ATTR_MAXCHARS = "MaxChars";
    public static final String ATTR_NAME = "Name";

    public TextBox() {
        super("TextBox");
    }

    public String getMaxChars() {
        return getAttribute(ATTR_MAXCHARS);
    }
    public void setMaxChars(String v) {
        setAttribute(ATTR_MAXCHARS, v);
    }
    public String getNameAttr() {
        return getAttribute(ATTR_NAME);
    }
    public void setNameAttr(String v) {
        setAttribute(ATTR_NAME, v);
    }

    static Class tagViewerClass;
    /**
     * The first call loads TextBoxViewer through classForName, and later calls return the cached
     * Class.
     */
    protected Class getTagViewerImpl(){
        return tagViewerClass == null ? tagViewerClass = classForName("com.almenix.nfc.components.db.TextBoxViewer")
                                    : tagViewerClass;
    }

    static Class classForName(String classfile) 
    {   
        try
        {
            // ClassNotFoundException is rethrown as NoClassDefFoundError with the same message.
            return Class.forName(classfile);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
