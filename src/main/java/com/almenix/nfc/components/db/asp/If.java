/*
 * Produces JScript conditional blocks for an ASP page, one fragment per tag. An IF tag opens "if
 * (…) {", ELSEIF and ELSE close the previous branch and open the next, and any other type writes
 * only the closing brace. The tags must therefore appear in page order: IF, any ELSEIFs, an
 * optional ELSE, then a closing tag. Otherwise the braces in the generated script do not balance.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.ConditionalClause;

import java.util.ResourceBundle;

/**
 * A single tag class writes each part of an if chain, chosen by type: TAGTYPE_IF,
 * TAGTYPE_ELSEIF, TAGTYPE_ELSE, and any other value, null included, the closing brace.
 */
public class If extends ConditionalClause
{
    static final long serialVersionUID = 6625483779485484055L;

    /**
     * Creates new If
     */
    public If()
    {
        super("If");
    }

	public ResourceBundle getTagTemplate() {
		return ASPDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return ASPDbTag.getTagLibraryS();
	}

    public int doStartTag()
    {
        String ifType = getType();
        // The IF fragment is "<% if (" plus the condition from writeExpression plus ") { %>",
        // leaving a block open for the content that follows.
        if (TAGTYPE_IF.equals(ifType)){
            StringBuffer sb = new StringBuffer();
            sb.append("<% if (");
            writeExpression(sb);
            sb.append(") { %>");
            getTagWriter().println(sb.toString());
            return SKIP_BODY;
        } else if (TAGTYPE_ELSEIF.equals(ifType))
            return elseif_doStartTag();
        else if (TAGTYPE_ELSE.equals(ifType))
            return else_doStartTag();
        else
            return endif_doStartTag();
    }

    /**
     * Every type ends with EVAL_PAGE; the branches only route to the per-type methods.
     */
    public int doEndTag()
    {
        String ifType = getType();
        if (TAGTYPE_IF.equals(ifType))
            return EVAL_PAGE;
        else if (TAGTYPE_ELSEIF.equals(ifType))
            return elseif_doEndTag();
        else if (TAGTYPE_ELSE.equals(ifType))
            return else_doEndTag();
        else
            return endif_doEndTag();
    }

    public int elseif_doStartTag()
    {
        StringBuffer sb = new StringBuffer();
        // Starts with "}", so it relies on an IF or an earlier ELSEIF having left a block open.
        sb.append("<% } else if (");
        writeExpression(sb);
        sb.append(") { %>");
        getTagWriter().println(sb.toString());
        return SKIP_BODY;
    }

    public int elseif_doEndTag()
    {
        return EVAL_PAGE;
    }
    public int else_doStartTag()
    {
         // Closes the previous branch and opens the final one with no condition.
         getTagWriter().println("<% } else { %>");
         return SKIP_BODY;
    }

    public int else_doEndTag()
    {
        return EVAL_PAGE;
    }

	public int endif_doStartTag()
	{
		// Emits only the closing brace of whichever branch was opened last.
		getTagWriter().println("<% } %>");
		return SKIP_BODY;
	}

	public int endif_doEndTag()
	{
		return EVAL_PAGE;
	}
}
