/*
 * Writes the ColdFusion page code for a database connection: first a script tag for the
 * nof_db_misc.js asset, then one cfquery per recordset in use. Each query runs against the
 * connector's data source with optional credentials and an optional row limit. The recordset's SQL
 * is split at its last ORDER BY, so a sort passed in URL values can replace that clause when the
 * page runs. The class also opens a custom edit dialog.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.api.util.ExceptionHandlerImpl;
import com.almenix.nfc.components.db.RSObject;
import com.almenix.nfc.components.db.coldfusion.ui.ConnectorDialog;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class Connector extends com.almenix.nfc.components.db.Connector {

    public ResourceBundle getTagTemplate() {
        return CFDbTag.getTagTemplate(getTagName());
    }

    public TagLibraryInfo getTagLibrary() {
        return CFDbTag.getTagLibraryS();
    }

    public int doStartTag() {
        StringBuffer ret = new StringBuffer();

        try {
            // An id of -1 leaves the url empty, yet the script tag is still written with an empty
            // src. Any failure goes to a new exception handler, and the queries are generated
            // anyway.
            int id = addAsset("nof_db_misc.js", "JavaScript",
                    "assets\\lib\\cfm");
            String url = "";
            if (id != -1) {
                //construct html-valid URL
                url = getAssetManager().GetAssetRelativeLocation(id, 0, 0);
            }
            ret.append(
                    "<SCRIPT SRC=\"" + url
                            + "\"></SCRIPT>");
        } catch (Throwable e) {
            (new ExceptionHandlerImpl()).handleException(e);
        }
        
        // One query per recordset in use; a safe sort column and direction from the Sort tag's
        // URL values replace the recordset's own ORDER BY.
        ArrayList recordsetsInUse = getRecordsetsInUseList();
        for (int i = 0; i < recordsetsInUse.size(); i++) {
            RSObject rs = (RSObject) recordsetsInUse.get(i);
            String sql = rs.generateSQL(getSQLWriter());
            // The search runs on a lowercase copy, so any letter case matches, and it takes the
            // last occurrence. For example, "SELECT * FROM t ORDER BY a" splits at index 16 into
            // "SELECT * FROM t " and "ORDER BY a".
            int orderBy = sql.toLowerCase().lastIndexOf("order by");
            // The URL parameter names include the recordset name, so each query reads its own sort
            // values, for example URL.NOF_SORT_ORDER_Products.
            String sortOrder = "URL.NOF_SORT_ORDER_" + rs.getName();
            String sortDir = "URL.NOF_SORT_DIR_" + rs.getName();
            // The query takes the recordset's name, which the other tags use in cfloop query and
            // in Recordset.field expressions.
            ret.append("<cfquery name=\"" + rs.getName() + "\" datasource=\"" + getConnectString() + "\"");
            String user = getUser();
            if (user != null && !user.equals("")) {
                ret.append(" username=\"" + user + "\" password=\"" + getPassword() + "\"");
            }
            // A negative max-rows value leaves out the limit, while zero is written as
            // maxrows="0".
            if (rs.getMaxRows() >= 0) {
                ret.append(" maxrows=\"" + rs.getMaxRows() + "\"");
            }
            ret.append(">" + (orderBy == -1 ? sql : sql.substring(0, orderBy)));
            // The sort column is used only when it is defined and matches letters, digits,
            // underscore and dot. The direction is added only when it is asc or desc, in any case.
            // Otherwise the cfelse branch restores the original ORDER BY, or writes nothing when
            // the SQL had none.
            ret.append("<cfif isDefined(\"" + sortOrder + "\") AND REFind(\"^[A-Za-z0-9_.]+$\", " + sortOrder + ")>");
            ret.append(" ORDER BY #" + sortOrder + "#");
            ret.append("<cfif isDefined(\"" + sortDir + "\") AND REFindNoCase(\"^(asc|desc)$\", " + sortDir + ")> #" + sortDir + "#</cfif>");
            ret.append("<cfelse>" + (orderBy == -1 ? "" : sql.substring(orderBy)) + "</cfif></cfquery>");
        }

        getTagWriter().println(ret.toString());
        return SKIP_BODY;
    }

    /**
     * ColdFusion reaches the database through a data source name only.
     */
    protected String getConnectString() {
        return getDataSource();
    }

    /**
     * An error from the dialog goes to the component's exception handler instead of propagating.
     */
    public void onCustomEdit() {
        try {
            new ConnectorDialog().doEdit(this);
        } catch (Throwable e) {
            getExceptionHandler().handleException(e);
        }
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }

}
