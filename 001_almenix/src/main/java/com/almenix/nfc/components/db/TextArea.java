/*
 * TextArea is an abstract DataField tag with a Name attribute; its attribute list exposes Name,
 * Recordset and DataField, and it draws through the TextAreaViewer class, which is loaded by name
 * on first request.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.tagtext.TagAttributeInfo;

//
// TextArea - a named DataField shown with a multi-line viewer
//
public abstract class TextArea extends DataField {

    public static final String ATTR_NAME = "Name";

    public TextArea() {
        super("TextArea");
    }
    public String getNameAttr() {
        return getAttribute(ATTR_NAME);
    }
    public void setNameAttr(String v) {
        setAttribute(ATTR_NAME, v);
    }

    protected TagAttributeInfo[] getCurrentTagAttributes() {
        TagAttributeInfo[] attributes = new TagAttributeInfo[3];     
        attributes[0] = getAttributeInfoByName(ATTR_NAME);
        attributes[1] = getAttributeInfoByName("Recordset");
        attributes[2] = getAttributeInfoByName("DataField");
        return attributes;
    }

    static Class tagViewerClass;
    /**
     * The viewer class is looked up once and cached in the static field, so all TextArea instances
     * share one Class object.
     */
    protected Class getTagViewerImpl(){
        return tagViewerClass == null ? tagViewerClass = classForName("com.almenix.nfc.components.db.TextAreaViewer")
                                    : tagViewerClass;
    }

    static Class classForName(String classfile) 
    {   
        try
        {
            // A missing class surfaces as NoClassDefFoundError, an unchecked error, so callers
            // need no catch.
            return Class.forName(classfile);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
