/*
 * Writes an anchor whose href is the protocol, the base URL and the current record's data field,
 * with an optional target. Its content is the text-image element, whose caption can be set from
 * the record's caption field.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Link extends com.almenix.nfc.components.db.Link {

	public Link() {
		super();
	}

	public ResourceBundle getTagTemplate() {
		return CFDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return CFDbTag.getTagLibraryS();
	}

	public int doStartTag() {
		//target attribute
		String target = getTarget();
		String tcontent = "";
		// A null or empty target writes no target attribute.
		if (target != null && !target.equals("")) {
			tcontent = " target=\"" + target + "\" ";
		}

        StringBuffer ret = new StringBuffer();
		ret.append(
			"<a "
				+ tcontent
				+ "href=\""
				+ getProtocol()
				+ getBaseURL());
		// The escaped field value follows the base URL directly, with no separator added; for
		// example, the protocol and base URL are followed at once by
		// #HTMLEditFormat(Products.id)#.
		ret.append(
			"<cfoutput>#HTMLEditFormat("
				+ getRecordset()
				+ "."
				+ getPublishedDataField()
				+ ")#</cfoutput>");
		ret.append("\">");

		// A dynamic caption shows the caption field of the current record.
		if ("yes".equals(getUseDynamicCaption())) {
			getTextImageElement().setCaption("<cfoutput>#HTMLEditFormat(" + getRecordset() + "." + getPublishedCaptionField() + ")#</cfoutput>");
		}
		// When the dynamic caption is not "yes", the element keeps its configured caption.
		ret.append(getTextImageElement().toHtml());

		ret.append("</a>");

		getTagWriter().println(ret.toString());
		return SKIP_BODY;
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}

}
