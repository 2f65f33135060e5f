/*
 * Writes an anchor whose href is the protocol, the base URL and the HTML-encoded data field of the
 * current record, in that order. The anchor wraps the text/image element's HTML.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Link extends com.almenix.nfc.components.db.Link
{

    /**
     * Creates new Link
     */
    public Link()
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
        String target = getTarget();
        String sTarget = "";
        // A target attribute is written only when a non-empty target is set.
        if(target != null && !target.equals(""))
        {
            sTarget = " target=\"" + target + "\" ";
        }
        StringBuffer sb = new StringBuffer();
        sb.append("<a " + sTarget + "href=\"" + getProtocol() + getBaseURL());
        sb.append("<%=" + htmlEncoded(getRecordset()+".getFieldValue(\"" + getPublishedDataField() +"\")") + "%>"+"\">");
        // A dynamic caption shows the caption field of the current record.
        if ("yes".equals(getUseDynamicCaption()))
            getTextImageElement().setCaption("<%=" + htmlEncoded(getRecordset()+".getFieldValue(\"" + getPublishedCaptionField() +"\")") + "%>");
        sb.append(getTextImageElement().toHtml());
        sb.append("</a>");
        getTagWriter().println(sb.toString());
        return SKIP_BODY;
    }

    public int doEndTag()
    {
        return EVAL_PAGE;
    }

    /**
     * Null becomes an empty string and other values go through String() and Server.HTMLEncode. The
     * expression is evaluated twice.
     */
    private static String htmlEncoded(String expr)
    {
        return "Server.HTMLEncode(" + expr + " == null ? \"\" : String(" + expr + "))";
    }

}
