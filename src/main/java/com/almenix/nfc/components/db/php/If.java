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

	// type "0" is if, "1" else if, "2" else, anything else end if
	public int doStartTag() {
		String type = getType();
		if ("0".equals(type)) {
			StringBuffer buf = new StringBuffer();
			buf.append("<?php if (");
			writeExpression(buf);
			buf.append(") { ?>");
			getTagWriter().println(buf.toString());
			return 0;	
		} else if ("1".equals(type)) {
			return elseif_doStartTag();
		} else if ("2".equals(type)) {
			return else_doStartTag();
		} else {
			return endif_doStartTag();
		}
	}

	public int doEndTag() {
		String type = getType();
		if ("0".equals(type)) {
			return 6;
		} else if ("1".equals(type)) {
			return elseif_doEndTag();
		} else if ("2".equals(type)) {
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
		return 0;
	}
	
	public int elseif_doEndTag() {
		return 6;
	}
	
	public int else_doStartTag() {
		getTagWriter().println("<?php } else { ?>");
		return 0;
	}

	public int else_doEndTag() {
		return 6;
	}

	public int endif_doStartTag() {
		getTagWriter().println("<?php } ?>");
		return 0;
	}

	public int endif_doEndTag() {
		return 6;
	}
}
