/*
 * Renders a database-bound single-line input for PHP. Its value attribute is PHP that echoes the
 * current record's field through PHPDbTag.htmlEncode. Its size comes from the drawing object's
 * visible width, and its maxlength comes from getMaxChars.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.DDrawSingleLineText;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class TextBox extends com.almenix.nfc.components.db.TextBox {
    static final long serialVersionUID = -3815159714823558655L;

    public TextBox() {
    }

    public ResourceBundle getTagTemplate() {
        return PHPDbTag.getTagTemplate(getTagName());
    }

    public TagLibraryInfo getTagLibrary() {
       return PHPDbTag.getTagLibraryS();
    }

    public int doStartTag() {
        // The drawing object must be a DDrawSingleLineText; any other type throws
        // ClassCastException.
        DDrawSingleLineText textBox = (DDrawSingleLineText)getTagViewer().getDrawObj();
        StringBuffer sb = new StringBuffer();
        sb.append("<input type=\"text\" value=\"");
        sb.append((new StringBuffer()).append("<?php echo ").append(PHPDbTag.htmlEncode("$" + getRecordset() + "->fields[\"" + getPublishedDataField() + "\"]")).append("; ?>\"").toString());
        sb.append((new StringBuffer()).append(" size=\"").append(textBox.getVisibleWidth()).append("\"").toString());
        sb.append((new StringBuffer()).append(" maxlength=\"").append(getMaxChars()).append("\"").toString());
        String elemName = getNameAttr();
        // When the name attribute is null or empty, the data field name is used instead, and id
        // and name always share the chosen value.
        if(elemName == null || elemName.equals(""))
            elemName = getDataField();
        sb.append((new StringBuffer()).append(" id=\"").append(elemName).append("\"").toString());
        sb.append((new StringBuffer()).append(" name=\"").append(elemName).append("\"").toString());
        sb.append(">");
        getTagWriter().println(sb.toString());
        return SKIP_BODY;
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }
}
