/*
 * A node in a markup tree that holds case-insensitive attributes and ordered child Content, and
 * renders itself as text. The child constructor takes its document from the parent and sets its
 * level to the parent's level plus one; the other constructors take the level directly. The level
 * builds an indentation prefix. toString and toStringBuffer both write the opening tag with its
 * attributes, then the children's text, then a closing tag only when dmEndRequired is true. A tag
 * whose ca_visible attribute is false renders nothing. toString puts a newline before the content;
 * toStringBuffer does not.
 */
package com.almenix.nfx.dom;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Tag implements Content
{
    /**
     * Appended once per level, so level 2 gives four spaces.
     */
    public final static String dmTabSize = "  ";    
    protected Tag dmParent;
    protected Document dmDocument;
    protected String dmName = "";
    protected String dmAlias = null;
    protected int dmLevel = 0;
    /**
     * Keys are lowercased names, and each value is an Attribute that keeps the name as given.
     */
    protected Hashtable dmAttributes;
    protected Vector dmContent;
    protected int dmSourceLine = 0;
    /**
     * Replaced on every toString call, so it only holds the latest rendering.
     */
    protected StringBuffer dmBuf = new StringBuffer();
    protected StringBuffer dmIdent = new StringBuffer();
    /**
     * When false, no closing tag is written, as BrTag does.
     */
    protected boolean dmEndRequired = true;

    /**
     * Leaves the parent and document null, the level at 0 and the alias null, so rendering uses
     * the name.
     */
    public Tag()
    {
        dmAttributes = new Hashtable();
        dmContent = new Vector();
    }

    /**
     * Constructor for a new Tag.
     * <p>
     * This method creates a new instance of a tag existing
     * within a parent tag.
     */
    public Tag(Tag parent, String name)
    {
        dmParent =        parent;
        // The parent must be non-null; a null parent throws NullPointerException here.
        dmDocument =    dmParent.dmDocument;
        dmName =        name;
        // Rendering prefers a non-empty alias. A later setName does not change the rendered name
        // while the alias still holds the old one.
        dmAlias =        dmName;
        dmLevel =        dmParent.dmLevel + 1;
        dmAttributes =    new Hashtable();
        dmContent =        new Vector();
        
        for (int i = 0; i < dmLevel; i++)
            dmIdent.append(dmTabSize);
    }

    /**
     * Constructor for a new Tag.
     * <p>
     * This method creates a new instance of a tag existing
     * at the given level within the document.
     */
    public Tag(Document document, String name, int level)
    {
        dmDocument =     document;
        dmName =         name;
        dmAlias =        dmName;
        dmLevel =        level;
        dmAttributes =     new Hashtable();
        dmContent =         new Vector();
        
        for (int i = 0; i < dmLevel; i++)
            dmIdent.append(dmTabSize);
    }
    
    /**
     * Performs initialization actions for tags.
     */
    public void initialize() throws AttributeExpectedException
    {
    }

    public Document getDocument() { return dmDocument; }

    public String getName() { return dmName; }

    public String getAlias() { return dmAlias; }

    public int getLevel() { return dmLevel; }

    public int getSourceLine() { return dmSourceLine; }
    
    public boolean isEndRequired() { return dmEndRequired; }

    /**
     * Sets a new name.
     */        
    public void setName(String name) { dmName = name; }
    
    public void setAlias(String alias) { dmAlias = alias;}

    public void setDocument(Document doc) { dmDocument = doc; }

    public void setSourceLine(int line) { dmSourceLine = line; }
    
    public void setEndRequired(boolean val) { dmEndRequired = val; }

    /**
     * Appends units to the existing prefix without clearing it: a tag built at level 1 and then
     * given level 2 holds three units.
     */
    public void setLevel(int level)
    {
        dmLevel = level;

        for (int i = 0; i < dmLevel; i++)
            dmIdent.append(dmTabSize);
    }

    public void removeContent()
    {
        dmContent.removeAllElements();
    }

    /**
     * A tag is not rendered when its ca_visible attribute
     * is set to false.
     */
    public boolean isVisible()
    {
        // Only "false", in any case, hides the tag. A missing attribute or any other value leaves
        // it visible.
        String attr = "ca_visible";
        String aval = getAttributeValue(attr); 
        if (aval != null) {
            // If visible set to false then return false otherwise assume true
            if (aval.equalsIgnoreCase("false"))
                return false;
            else
                return true;
        } else {
            return true;
        }
    }
    
    public void addAttribute(String name, String value)
    {
        // Names differing only in case share one slot, so adding "ID" after "id" replaces it.
        dmAttributes.put(name.toLowerCase(),  new Attribute(name, value));
    }

    public Attribute getAttribute(String name)
    {
        return ((Attribute)dmAttributes.get(name.toLowerCase()));
    }

    public void removeAttribute(String name)
    {
        dmAttributes.remove(name.toLowerCase());
    }

    public String getAttributeValue(String name)
    {
        String val = null;
        Attribute attr;

        if ((attr = getAttribute(name)) != null)
        {
            val = attr.getValue();
        }

        return (val);
    }

    public void setAttributeValue(String name, String value)
    {
        Attribute attr;

        // Only updates an attribute that already exists; an unknown name is ignored and not added.
        if ((attr = getAttribute(name)) != null)
        {
            attr.setValue(value);
        }
    }

    public void addContent(Content con)
    {
        dmContent.addElement(con);
    }

    public String getAttributesToString()
    {
        String name = null, value = null;

        StringBuffer buf = new StringBuffer();

        // Hashtable key order is unspecified, so the attribute order in the output can vary. The
        // lowercased key is written, not the name as given.
        for (Enumeration e = dmAttributes.keys(); e.hasMoreElements();)
        {
            name = (String)e.nextElement();
            value = getAttribute(name).getValue();
            buf.append(" " + name + "=\"" + value + "\"");
        }

        return (buf.toString());
    }

    public String getContentToString()
    {
        StringBuffer buf = new StringBuffer();

        for (Enumeration e = dmContent.elements(); e.hasMoreElements();)
        {
            // Each child is rendered through its own toString, so hidden children contribute an
            // empty string.
            buf.append(((Content)e.nextElement()).toString());
        }

        return (buf.toString());
    }

    public String toString()
    {
        if (!isVisible())
            return ""; 
        
        String n = dmAlias != null && dmAlias.length() != 0 ? dmAlias : dmName;
        
        dmBuf = new StringBuffer();
        
        dmBuf.append("<" + n);
        dmBuf.append(getAttributesToString());
        dmBuf.append(">");

        // A "p" with one child gives "<p>\n" + child + "\n</p>\n". An empty "p" gives "<p></p>\n",
        // and an empty BrTag gives "<br>".
        if (dmContent.size() > 0)
        {
            dmBuf.append("\n" + getContentToString());
            
            if (dmEndRequired)
                dmBuf.append("\n" + "</" + n + ">\n");
        } else {
            if (dmEndRequired)
                dmBuf.append("</" + n + ">\n");
        }
        
        return (dmBuf.toString());
    }
    
    /**
     * Appends the same text as getAttributesToString, but directly into the given buffer.
     */
    public void getAttributesToStringBuffer(StringBuffer buf)
    {
        String name = null, value = null;

        for (Enumeration e = dmAttributes.keys(); e.hasMoreElements();)
        {
            name = (String)e.nextElement();
            value = getAttribute(name).getValue();
            buf.append(" " + name + "=\"" + value + "\"");
        }
    }

    public void getContentToStringBuffer(StringBuffer buf)
    {
        for (Enumeration e = dmContent.elements(); e.hasMoreElements();)
        {
            Content c = (Content) e.nextElement();
            
            // Children write into the same buffer, so the whole subtree is rendered without
            // building intermediate strings.
            c.toStringBuffer(buf);
        }
    }
    
    public void toStringBuffer(StringBuffer buf)
    {
        /**
         * No content if not visible. 
         */
        if (!isVisible())
            return;
        String n = dmAlias != null && dmAlias.length() != 0 ? dmAlias : dmName;
        buf.append("<" + n);

        getAttributesToStringBuffer(buf);
        
        buf.append(">");

        // Unlike toString, no newline is written between the opening tag and the first child.
        if (dmContent.size() > 0)
        {
            getContentToStringBuffer(buf);
            
            if (dmEndRequired)
                buf.append("\n" + "</" + n + ">\n");
        } else {
            if (dmEndRequired)
                buf.append("</" + n + ">\n");
        }
    }
}
