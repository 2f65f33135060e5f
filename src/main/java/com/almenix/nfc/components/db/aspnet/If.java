/*
 * Emits one piece of a server-side if chain, chosen by the tag's type.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.ConditionalClause;

import java.util.ResourceBundle;

public class If extends ConditionalClause {
static final long serialVersionUID = 6625483779485484055L;
	public If() {
		super("If");
	}

	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
	}

	// clause types: TAGTYPE_IF, TAGTYPE_ELSEIF, TAGTYPE_ELSE, anything else end if
	public int doStartTag() {
		String clauseType = getType();
		if (TAGTYPE_IF.equals(clauseType)) {
			StringBuffer sb = new StringBuffer();
			sb.append("<% if (");
			// writeExpression appends the condition text between the parentheses.
			writeExpression(sb);
			sb.append(") { %>");
			getTagWriter().println(sb.toString());
			return SKIP_BODY;
		} else if (TAGTYPE_ELSEIF.equals(clauseType))
			return elseif_doStartTag();
		else if (TAGTYPE_ELSE.equals(clauseType))
			return else_doStartTag();
		else
			return endif_doStartTag();
	}

	/**
	 * Every clause type ends by returning EVAL_PAGE.
	 */
	public int doEndTag() {
		String clauseType = getType();
		if (TAGTYPE_IF.equals(clauseType))
			return EVAL_PAGE;
		else if (TAGTYPE_ELSEIF.equals(clauseType))
			return elseif_doEndTag();
		else if (TAGTYPE_ELSE.equals(clauseType))
			return else_doEndTag();
		else
			return endif_doEndTag();
	}

	public int elseif_doStartTag() {
		StringBuffer sb = new StringBuffer();
		sb.append("<% } else if (");
		writeExpression(sb);
		sb.append(") { %>");
		getTagWriter().println(sb.toString());
		return SKIP_BODY;
	}

	public int elseif_doEndTag() {
		return EVAL_PAGE;
	}

	public int else_doStartTag() {
		getTagWriter().println("<% } else { %>");
		return SKIP_BODY;
	}

	public int else_doEndTag() {
		return EVAL_PAGE;
	}

	public int endif_doStartTag() {
		getTagWriter().println("<% } %>");
		return SKIP_BODY;
	}

	public int endif_doEndTag() {
		return EVAL_PAGE;
	}
}
