/*
 * Renders a data-bound anchor whose href is the protocol and base URL followed by a server
 * expression for the recordset's published data field. The link content comes from the text/image
 * element, whose caption is either the fixed caption or a server expression for the published
 * caption field. The whole anchor is built in one buffer and printed once.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Link extends com.almenix.nfc.components.db.Link {
	static final long serialVersionUID = -8989298822850110395L;

	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}

    public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
    }
	public int doStartTag(){
		String target = getTarget();
		// A null or empty target produces no target attribute. Any other value is wrapped with
		// spaces on both sides so it can sit between "<a" and href.
		if (target != null && !target.equals(""))
			target = " target=\"" + target + "\" ";
		else
			target = "";

		//write the open a tag
		StringBuffer sb = new StringBuffer();
		sb.append("<a " + target + "href=\"" + getProtocol() + getBaseURL());
		sb.append("<%=" + ASPNetDbTag.htmlEncode(getRecordset() + ".getFieldValue(\"" +
			getPublishedDataField() +
			"\")") + "%>\">");

		//write the content of the link (either text or image)
		String caption = getCaption();
		// An empty fixed caption, or a dynamic-caption setting of exactly "yes", switches to the
		// caption field. The caption must not be null here, because equals is called on it.
		if (caption.equals("") || "yes".equals(getUseDynamicCaption())) {
                        getTextImageElement().setCaption("<%=" + ASPNetDbTag.htmlEncode(getRecordset() +
			".getFieldValue(\"" + getPublishedCaptionField() + "\")") + "%>");
		}
		else
		{
			getTextImageElement().setCaption(caption);
		}
		sb.append(getTextImageElement().toHtml());


		sb.append("</a>");

		//write the output
		getTagWriter().println(sb.toString());
        return SKIP_BODY;
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}
}
