/*
 * Writes a hidden input whose value is filled in when the page runs. The value is the HTML-encoded
 * data field of the recordset's current record. The id and name both fall back to the data field
 * when no name attribute is set.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class HiddenField extends com.almenix.nfc.components.db.HiddenField
{
public HiddenField() {
	super();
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
        sb.append("<input type=\"hidden\" value=\"");
        // The value attribute holds an ASP output expression, so the field is read from whatever
        // record the recordset is on at that point of the page.
        sb.append("<%=" + htmlEncoded(getRecordset() + ".getFieldValue(\"" + getPublishedDataField() + "\")") + "%>\"");
        String nameAttr = getNameAttr();
        if ( nameAttr == null || nameAttr.equals( "")) nameAttr = getDataField();
        sb.append( " id=\"" + nameAttr + "\"");
        sb.append( " name=\"" + nameAttr + "\"");
        sb.append(">");
        getTagWriter().println(sb.toString());
        return SKIP_BODY;
    }

    public int doEndTag()
    {
        return EVAL_PAGE;
    }

    /**
     * Null becomes an empty string and other values go through String() and Server.HTMLEncode. The
     * expression is written twice and so is evaluated twice.
     */
    private static String htmlEncoded(String expr)
    {
        return "Server.HTMLEncode(" + expr + " == null ? \"\" : String(" + expr + "))";
    }

}
