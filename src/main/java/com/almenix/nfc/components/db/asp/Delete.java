/*
 * Writes a single JScript statement that runs the configured SQL through
 * NOF_ASPDB_STATEMENT.executeUpdate when the page runs, and stores the result in a generated
 * variable.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Delete extends com.almenix.nfc.components.db.Delete
{

    /**
     * Creates new Delete
     */
    public Delete()
    {
        super("Delete");
    }
    public ResourceBundle getTagTemplate() {
		return ASPDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return ASPDbTag.getTagLibraryS();
	}


    public int doStartTag()
    {
        StringBuffer sb = new StringBuffer();
        // The current time in milliseconds is added to the variable name, so tags generated in
        // different milliseconds get distinct names.
        sb.append("<% var del" + System.currentTimeMillis() + " = (new ");
        sb.append("NOF_ASPDB_STATEMENT())");
        // The SQL is placed between double quotes exactly as getSqlStatement returns it.
        sb.append(".executeUpdate(\"" + getSqlStatement() + "\");");
        sb.append("%>");
        getTagWriter().println(sb.toString());
        return SKIP_BODY;
    }

    public int doEndTag()
    {
        return EVAL_PAGE;
    }

}
