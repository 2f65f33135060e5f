/*
 * Renders a database-bound text area for PHP. It takes rows and cols from the multi-line drawing
 * object, and the element id and name from the name attribute. Its content is PHP that echoes the
 * current record's field through PHPDbTag.htmlEncode, and the tag has no body.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.DDrawMultiLineText;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class TextArea extends com.almenix.nfc.components.db.TextArea {
    static final long serialVersionUID = 3221088495082511840L;

    public TextArea() {
    }

    public ResourceBundle getTagTemplate() {
        return PHPDbTag.getTagTemplate(getTagName());
    }

    public TagLibraryInfo getTagLibrary() {
        return PHPDbTag.getTagLibraryS();
    }

    public int doStartTag() {
        // The drawing object must be a DDrawMultiLineText; any other type throws
        // ClassCastException.
        DDrawMultiLineText textArea = (DDrawMultiLineText)getTagViewer().getDrawObj();
        StringBuffer sb = new StringBuffer();
        sb.append("<textarea ");
        sb.append((new StringBuffer()).append(" rows=\"").append(textArea.getVisibleHeight()).append("\"").toString());
        sb.append((new StringBuffer()).append(" cols=\"").append(textArea.getVisibleWidth()).append("\"").toString());
        String elemName = getNameAttr();
        // When the name attribute is null or empty, the data field name is used instead, and id
        // and name always share the chosen value.
        if(elemName == null || elemName.equals(""))
            elemName = getDataField();
        sb.append((new StringBuffer()).append(" id=\"").append(elemName).append("\"").toString());
        sb.append((new StringBuffer()).append(" name=\"").append(elemName).append("\"").toString());
        sb.append(">");
        // The field is looked up by the published data field name on the recordset variable, for
        // example $rs->fields["title"] for recordset rs.
        sb.append((new StringBuffer()).append("<?php echo ").append(PHPDbTag.htmlEncode("$" + getRecordset() + "->fields[\"" + getPublishedDataField() + "\"]")).append("; ?>").toString());
        sb.append("</textarea>");
        getTagWriter().println(sb.toString());
        return SKIP_BODY;
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }


}
