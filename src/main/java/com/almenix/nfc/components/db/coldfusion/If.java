package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.ConditionalClause;

import java.util.ResourceBundle;

/**
 * The Condition component.
 */
public class If extends ConditionalClause {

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

		// Type "0" opens cfif, "1" cfelseif, "2" cfelse; any other value, including null, closes
		// with /cfif.
		String t = getType();
		if ("0".equals(t)) {
            StringBuffer ret = new StringBuffer();
			ret.append("<cfif ");
			// The condition is written straight after "<cfif " and closed with ">".
			writeExpression(ret);
			ret.append(">");
			getTagWriter().println(ret.toString());
			return 0;
		} else if ("1".equals(t)) {
			return elseif_doStartTag();
		} else if ("2".equals(t)) {
			return else_doStartTag();
		} else {
			return endif_doStartTag();
		}

	}

	public int doEndTag() {
		String t = getType();
		if ("0".equals(t)) {
			return 6;
		} else if ("1".equals(t)) {
			return elseif_doEndTag();
		} else if ("2".equals(t)) {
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
		return 0;
	}

	public int elseif_doEndTag() {
		return 6;
	}

	public int else_doStartTag() {
		getTagWriter().println("<cfelse>");
		return 0;
	}

	public int else_doEndTag() {
		return 6;
	}

	public int endif_doStartTag() {
		getTagWriter().println("</cfif>");
		return 0;
	}

	public int endif_doEndTag() {
		return 6;
	}

}
