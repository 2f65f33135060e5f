/*
 * Writes a ColdFusion select element whose options come from looping over the component's
 * recordset query. Each option's value and text are taken from the current row and escaped with
 * HTMLEditFormat.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.DDrawComboBox;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class ComboBox extends com.almenix.nfc.components.db.ComboBox {

    public ResourceBundle getTagTemplate() {
        return CFDbTag.getTagTemplate(getTagName());
    }

    public TagLibraryInfo getTagLibrary() {
        return CFDbTag.getTagLibraryS();
    }

    public int doStartTag() {
        StringBuffer ret = new StringBuffer();
        DDrawComboBox drwCtrl = (DDrawComboBox) getTagViewer().getDrawObj();

        ret.append("<select ");
        // Only a multi-line list gets a size attribute; without one, the select element renders as
        // a drop-down.
        if (isMultiLineList()) {
            ret.append(" size=\"" + getLines() + "\"");
        }
        // The name attribute becomes both the id and the name, so the submitted form field carries
        // it. When the name attribute is null or empty, the data field is used instead.
        String fname = getNameAttr();
        if (fname == null || fname.equals("")) {
            fname = getDataField();
        }
        ret.append(" id=\"" + fname + "\"");
        ret.append(" name=\"" + fname + "\"");
        ret.append(">");
        // cfloop over the query writes one option per row, starting at the first row. The cfoutput
        // inside the loop makes ColdFusion evaluate the #...# expressions.
        ret
            .append("<cfloop query=\"")
            .append(getRecordset())
            .append("\"");
        ret.append(" startrow=\"1\">");
        ret.append(
            "<cfoutput><option value=\"#HTMLEditFormat("
                + getRecordset()
                + "."
                + getPublishedDataField()
                + ")#\">");
        String captionField = getPublishedCaptionField();
        // An empty caption field falls back to the data field, so the option's text matches its
        // value. For example, recordset Products with data field id and caption field name gives
        // #HTMLEditFormat(Products.name)#.
        ret.append("#HTMLEditFormat(" + getRecordset() + "." + (captionField.equals("") ? getPublishedDataField() : captionField) + ")#");
        ret.append("</option></cfoutput>");
        ret.append("</cfloop>");
        ret.append("</select>");

        getTagWriter().println(ret.toString());
        return SKIP_BODY;
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }

}
