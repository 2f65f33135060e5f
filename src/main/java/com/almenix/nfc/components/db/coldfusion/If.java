/*
 * Emits ColdFusion conditional tags for the Condition component, choosing the tag by the
 * component's type. The if and elseif types write their condition expression, while else and end
 * write fixed tags. Each tag skips its body and lets the page continue, so a run of If components
 * with matching types forms one cfif block.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.ConditionalClause;

import java.util.ResourceBundle;

/**
 * The Condition component.
 */
public class If extends ConditionalClause {

	/**
	 * Keeps serialized instances compatible as long as this value stays unchanged.
	 */
	static final long serialVersionUID = 2650765074867735791L;

	public If() {
		super("If");
	}

	public ResourceBundle getTagTemplate() {
		return CFDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return CFDbTag.getTagLibraryS();
	}

	public int doStartTag() {

		// TAGTYPE_IF opens cfif, TAGTYPE_ELSEIF cfelseif, TAGTYPE_ELSE cfelse; any other value,
		// including null, closes with /cfif.
		String t = getType();
		if (TAGTYPE_IF.equals(t)) {
            StringBuffer ret = new StringBuffer();
			ret.append("<cfif ");
			// The inherited writeExpression appends the condition text to the buffer before the
			// closing > is added.
			writeExpression(ret);
			ret.append(">");
			getTagWriter().println(ret.toString());
			return SKIP_BODY;
		} else if (TAGTYPE_ELSEIF.equals(t)) {
			return elseif_doStartTag();
		} else if (TAGTYPE_ELSE.equals(t)) {
			return else_doStartTag();
		} else {
			return endif_doStartTag();
		}

	}

	/**
	 * Dispatches on the same type as doStartTag, and every branch returns EVAL_PAGE.
	 */
	public int doEndTag() {
		String t = getType();
		if (TAGTYPE_IF.equals(t)) {
			return EVAL_PAGE;
		} else if (TAGTYPE_ELSEIF.equals(t)) {
			return elseif_doEndTag();
		} else if (TAGTYPE_ELSE.equals(t)) {
			return else_doEndTag();
		} else {
			return endif_doEndTag();
		}
	}

	public int elseif_doStartTag() {
        StringBuffer ret = new StringBuffer();
		ret.append("<cfelseif ");
		writeExpression(ret);
		ret.append(">");
		getTagWriter().println(ret.toString());
		return SKIP_BODY;
	}

	public int elseif_doEndTag() {
		return EVAL_PAGE;
	}

	public int else_doStartTag() {
		getTagWriter().println("<cfelse>");
		return SKIP_BODY;
	}

	public int else_doEndTag() {
		return EVAL_PAGE;
	}

	/**
	 * Prints the closing /cfif, which is also what any unrecognised or null type produces.
	 */
	public int endif_doStartTag() {
		getTagWriter().println("</cfif>");
		return SKIP_BODY;
	}

	public int endif_doEndTag() {
		return EVAL_PAGE;
	}

}
