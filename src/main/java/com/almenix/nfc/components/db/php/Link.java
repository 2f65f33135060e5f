/*
 * Renders an anchor whose href is the protocol and base URL followed by the PHP-echoed data field
 * of the current row. It has an optional target and a caption taken from either the static caption
 * or the caption field.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Link extends com.almenix.nfc.components.db.Link {
	
	static final long serialVersionUID= 6599799009845972465L;


	public ResourceBundle getTagTemplate() {
		return PHPDbTag.getTagTemplate(getTagName());
	}
	
	public TagLibraryInfo getTagLibrary() {
		return PHPDbTag.getTagLibraryS();
	}

	public int doStartTag() {
		String target = getTarget();
		// A null or empty target adds no attribute; a set target is padded with spaces so it sits
		// cleanly before href.
		if (target != null && !target.equals("")) {
			target = " target=\"" + target + "\" ";
		} else {
			target = "";
		}
		StringBuffer buf = new StringBuffer();
		buf.append("<a " + target + "href=\"" + getProtocol() + getBaseURL());
		buf.append("<?php echo " + PHPDbTag.htmlEncode("$" + getRecordset()
				+ "->fields[\"" + getPublishedDataField() + "\"]")
				+ "; ?>"
				+ "\">");

		String caption = getCaption();
		// The caption field is echoed when the static caption is empty or the dynamic caption
		// setting is yes. With caption Details and the setting no, every row's link reads Details.
		if (caption.equals("") || "yes".equals(getUseDynamicCaption())) {
			getTextImageElement().setCaption("<?php echo " + PHPDbTag.htmlEncode("$" + getRecordset() + "->fields[\"" + getPublishedCaptionField()
					+ "\"]") + "; ?>");
		} else {
			getTextImageElement().setCaption(caption);
		}	
		buf.append(getTextImageElement().toHtml());
		buf.append("</a>");
		getTagWriter().println(buf.toString());
		
		return SKIP_BODY;	
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}

}
