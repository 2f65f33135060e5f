/*
 * Shows the current row's published data field as text. The caption is a PHP echo of the
 * HTML-encoded field, handed to the tag's text/image element, and that element's HTML is written
 * out.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Label extends com.almenix.nfc.components.db.Label {
	
	static final long serialVersionUID= 1399756075940132091L;

	public ResourceBundle getTagTemplate() {
		return PHPDbTag.getTagTemplate(getTagName());
	}
	
	public TagLibraryInfo getTagLibrary() {
		return PHPDbTag.getTagLibraryS();
	}

	
	public int doStartTag() {
		String caption = "<?php echo " + PHPDbTag.htmlEncode("$" + getRecordset() + "->fields[\"" + getPublishedDataField() + "\"]") + "; ?>";
		
		// The caption must be set before toHtml so the written markup carries the PHP echo.
		getTextImageElement().setCaption(caption);
		getTagWriter().println(getTextImageElement().toHtml());

		return SKIP_BODY;	
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}
}
