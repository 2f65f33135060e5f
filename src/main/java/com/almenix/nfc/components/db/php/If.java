/*
 * Emits one piece of a PHP if / else if / else chain per tag, chosen by the tag's type. An if or
 * else-if opens a brace with the condition written by writeExpression. An else closes the previous
 * block and opens another, and any other type writes the closing brace. The pieces only form valid
 * PHP when the tags appear on the page in that order: if, optional else-ifs, optional else, then
 * the closing tag. This is because each later piece starts by closing the brace an earlier one
 * opened.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.ConditionalClause;

import java.util.ResourceBundle;

public class If extends ConditionalClause {
	
	static final long serialVersionUID= 323758473887983252L;

	public If() {
		super("If");
	}
	
	public ResourceBundle getTagTemplate() {
		return PHPDbTag.getTagTemplate(getTagName());
	}
	
	public TagLibraryInfo getTagLibrary() {
		return PHPDbTag.getTagLibraryS();
	}

	// type TAGTYPE_IF is if, TAGTYPE_ELSEIF else if, TAGTYPE_ELSE else, anything else end if
	public int doStartTag() {
		String type = getType();
		if (TAGTYPE_IF.equals(type)) {
			StringBuffer buf = new StringBuffer();
			buf.append("<?php if (");
			writeExpression(buf);
			// The brace stays open while the PHP block closes, so the page content between this
			// tag and the next one in the chain is output only when the condition holds.
			buf.append(") { ?>");
			getTagWriter().println(buf.toString());
			return SKIP_BODY;	
		} else if (TAGTYPE_ELSEIF.equals(type)) {
			return elseif_doStartTag();
		} else if (TAGTYPE_ELSE.equals(type)) {
			return else_doStartTag();
		} else {
			return endif_doStartTag();
		}
	}

	public int doEndTag() {
		// Every type returns EVAL_PAGE here, so page processing continues after each piece.
		String type = getType();
		if (TAGTYPE_IF.equals(type)) {
			return EVAL_PAGE;
		} else if (TAGTYPE_ELSEIF.equals(type)) {
			return elseif_doEndTag();
		} else if (TAGTYPE_ELSE.equals(type)) {
			return else_doEndTag();
		} else {
			return endif_doEndTag();
		}
	}

	public int elseif_doStartTag() {
		StringBuffer buf = new StringBuffer();
		buf.append("<?php } else if (");
		writeExpression(buf);
		buf.append(") { ?>");
		getTagWriter().println(buf.toString());
		return SKIP_BODY;
	}
	
	public int elseif_doEndTag() {
		return EVAL_PAGE;
	}
	
	public int else_doStartTag() {
		getTagWriter().println("<?php } else { ?>");
		return SKIP_BODY;
	}

	public int else_doEndTag() {
		return EVAL_PAGE;
	}

	public int endif_doStartTag() {
		getTagWriter().println("<?php } ?>");
		return SKIP_BODY;
	}

	public int endif_doEndTag() {
		return EVAL_PAGE;
	}
}
