package com.almenix.nfx.dom;

import java.util.Enumeration;
import java.util.Vector;

/** 
 Used to represent text content found in a Document object tree.  The text
 is a Content string without any attributes.
 */
 
public class TextContent implements Content
{
    private Vector              dmContent;
    private String              dmText;
    private int                 dmLevel = 0;
    
    /** Creates new text content one level below the given tag */
    public TextContent(Tag support, String text)
    {
        dmText = text;
        dmLevel = support.dmLevel + 1;
        dmContent = new Vector();
    }
    
    /** Creates new text content at the given level */
    public TextContent(String text, int level)
    {
        dmText = text;
        dmLevel = level;
        dmContent = new Vector();
    }
    
    public String getText()
    {
        return dmText;
    }
    
    public void setText(String text)
    {
        dmText = text;
    }
    
    public void addContent(Content c )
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
    
    /**
     * Indents two spaces per level, so level 3 gives six leading spaces.
     */
    public String toString()
    {
        StringBuffer indentBuf = new StringBuffer();
        for (int i = 0; i < dmLevel; i++)
        {
            indentBuf.append("  ");    // 2 spaces per indentation level
        }
                
        return indentBuf.toString() + dmText;
    }

    public void getContentToStringBuffer(StringBuffer buf)
    {
        Content content;
        for (Enumeration e = dmContent.elements(); e.hasMoreElements(); )
        {
            content = (Content) e.nextElement();
            content.toStringBuffer(buf);
        } 
    }
    
    /** append to given StringBuffer */
    public void toStringBuffer(StringBuffer buf) {
        buf.append(dmText);
    }
}
