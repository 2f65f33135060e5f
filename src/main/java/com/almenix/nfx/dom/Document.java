/*
 * Keeps an ordered list of Content items for one named document, together with a key-to-Tag index
 * and the current user's id and name, which both start empty. Rendering appends each item's
 * toString() in insertion order, either to a new String, to a caller's StringBuffer, or into a
 * char array built from a reused internal buffer. The tag index is handed out directly by
 * getTagIndex and nothing here adds to it, so getTag only finds tags that callers have put there.
 */
package com.almenix.nfx.dom;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Document
{
    private Vector          dmContent;
    private Hashtable       dmTagIndex;
    private String          dmName;
    private String          dmUserId = "";
    private String          dmUserName = "";
    /**
     * Starting capacity for the scratch buffer and first size of the array; toCharArray replaces
     * the size and array on every call.
     */
    private int             dmSize = 4000;
    private StringBuffer    dmBuf = new StringBuffer(dmSize);
    private char[]          dmCharArray = new char[dmSize];
    
    public Document(String name)
    {
        dmContent = new Vector();
        // Copies the name through the platform default charset; a null name throws
        // NullPointerException here.
        dmName = new String(name.getBytes());
        dmTagIndex = new Hashtable();
    }
    
    public String getName()
    {
        return dmName;
    }
    
    public Hashtable getTagIndex()
    {
        return dmTagIndex;
    }

    public String getUserId()
    {
        return dmUserId;
    }
    
    public String getUserName()
    {
        return dmUserName;
    }
    
    public void setUserId(String userid)
    {
        dmUserId = userid;
    }
    
    public void setUserName(String name)
    {
        dmUserName = name;
    }
    
    public Tag getTag(String key)
    {
        // A missing key gives null, which the cast below would also pass through; a null key makes
        // Hashtable.get throw NullPointerException.
        Object value = dmTagIndex.get(key);
        if (value == null)
        {
            return null;
        } 
        else 
        {
            return (Tag) value;
        }
    }

    public void addContent(Content c)
    {
        dmContent.addElement(c);
    }

    public String getContentToString()
    {
        StringBuffer buf = new StringBuffer();
        Content content;
        for (Enumeration e = dmContent.elements(); e.hasMoreElements(); )
        {
            content = (Content) e.nextElement();
            buf.append(content.toString());        
        }
        return buf.toString();        
    }
    
    public String toString()
    {
        return getContentToString();
    }
    
    /**
     * Uses each item's toString(), not its toStringBuffer(), so a TextContent arrives with its
     * two-spaces-per-level indent.
     */
    public void getContentToStringBuffer(StringBuffer buf)
    {
        Content content;
        for (Enumeration e = dmContent.elements(); e.hasMoreElements(); )
        {
            content = (Content) e.nextElement();
            buf.append(content.toString());        
        }        
    }
    
    /** add contents to given StringBuffer */
    public void toStringBuffer(StringBuffer buf)
    {
        getContentToStringBuffer(buf);
    }
    
    public char[] toCharArray()
    {
        // Clearing the reused buffer first keeps text from an earlier call out of this one.
        dmBuf.setLength(0);
        getContentToStringBuffer(dmBuf);
        dmSize = dmBuf.length();
        // A new array sized exactly to the text is made on each call; the returned array is also
        // kept in dmCharArray until the next call.
        dmCharArray = new char[dmSize];
        dmBuf.getChars(0, dmSize, dmCharArray, 0);    
        return dmCharArray;
    }
}
