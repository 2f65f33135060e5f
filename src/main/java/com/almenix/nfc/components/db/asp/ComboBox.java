/*
 * Writes an HTML select whose options are produced when the ASP page runs. An embedded JScript
 * loop walks a clone of the named recordset rather than the recordset itself. Each record gives
 * one option, whose value and text are HTML-encoded field values. The template and tag library
 * come from ASPDbTag's shared library info.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.DDrawComboBox;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class ComboBox extends com.almenix.nfc.components.db.ComboBox
{
    /**
     * Creates new ComboBox
     */
    public ComboBox()
    {
    }
	public ResourceBundle getTagTemplate() {
		return ASPDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return ASPDbTag.getTagLibraryS();
	}

    public int doStartTag()
    {
        StringBuffer sb = new StringBuffer();
        DDrawComboBox updatedHTMLTable = (DDrawComboBox)getTagViewer().getDrawObj();
        sb.append("<select ");
        if(isMultiLineList()){
            // The size attribute is written only for multi-line lists.
            sb.append(" size=\"" + getLines() + "\"");
        }
        String nameAttr = getNameAttr();
        // A null or empty name attribute falls back to the data field, and the same value is used
        // for both id and name.
        if ( nameAttr == null || nameAttr.equals( "")) nameAttr = getDataField();
        sb.append( " id=\"" + nameAttr + "\"");
        sb.append( " name=\"" + nameAttr + "\"");
        sb.append(">");
        // For recordset "rs1" the script variable is "rs1Clone". It is assigned rs1.clone() and
        // the loop runs until EOF(), calling MoveNext at the end of each pass.
        String rsClone = getRecordset() + "Clone";
        sb.append("<% " + rsClone + " = " + getRecordset() + ".clone();");
        sb.append("while ( !" + rsClone + ".EOF() ) {");
        sb.append(" Response.Write(\"<option value=\\\"\" + ");
        sb.append(htmlEncoded(rsClone + ".getFieldValue(\"" + getPublishedDataField() + "\")"));
        sb.append(" + \"\\\">\" + ");
        String captionField = getPublishedCaptionField();
        // An empty caption field makes the option text repeat the data field.
        // getPublishedCaptionField must not return null, since equals is called on it.
        sb.append(htmlEncoded(rsClone  + ".getFieldValue(\"" + (captionField.equals("") ? getPublishedDataField() : captionField) +"\")"));
        sb.append("+ \"</option>\");");
        sb.append(rsClone + ".MoveNext(); } %>");
        sb.append("</select>");
        getTagWriter().println(sb.toString());
        return SKIP_BODY;
    }

    public int doEndTag()
    {
        return EVAL_PAGE;
    }

    /**
     * Wraps a JScript expression so null becomes "" and anything else is converted with String()
     * before Server.HTMLEncode. For example, x gives Server.HTMLEncode(x == null ? "" :
     * String(x)). The expression text appears twice, so it is evaluated twice at run time.
     */
    private static String htmlEncoded(String expr)
    {
        return "Server.HTMLEncode(" + expr + " == null ? \"\" : String(" + expr + "))";
    }
}
