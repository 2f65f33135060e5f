/*
 * Emits one PHP statement that runs an update through the connector variable named by
 * VarNamesDirectory. The custom SQL is used when it is set, otherwise the generated statement. The
 * SQL is placed inside a PHP double-quoted string passed to Execute.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.php.util.VarNamesDirectory;

import java.util.ResourceBundle;

public class Update extends com.almenix.nfc.components.db.Update {
    static final long serialVersionUID = -7930603903101010731L;

    public Update() {
    }

    public ResourceBundle getTagTemplate() {
        return PHPDbTag.getTagTemplate(getTagName());
    }

    public TagLibraryInfo getTagLibrary() {
        return PHPDbTag.getTagLibraryS();
    }
     public int doStartTag() {
        StringBuffer sb = new StringBuffer();
        String sql = getSQLCustom();
        // A null or empty custom SQL falls back to getSqlStatement.
        if(sql == null || sql.equals(""))
            sql = getSqlStatement();
        String dbConnector = VarNamesDirectory.getConnectorVarName();
        // The result variable is suffixed with the generation time in milliseconds, so updates
        // generated at different moments get different variable names.
        sb.append((new StringBuffer()).append("<?php $update").append(System.currentTimeMillis()).append(" = ").toString());
        sb.append((new StringBuffer()).append(dbConnector).append("->Execute(\"").append(sql).toString());
        // If Execute returns a false value, die stops the script with the connector's ErrorMsg
        // text.
        sb.append((new StringBuffer()).append("\") or die(\"Update failed: \" . ").append(dbConnector).append("->ErrorMsg())").toString());
        sb.append(" ?>");
        getTagWriter().println(sb.toString());
        return SKIP_BODY;
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }

}
