/*
 * Generates the PHP loop that pages through a recordset. doStartTag first writes head code: PHP
 * that reads the start row from the query string, falling back to the configured start row, and
 * sets the rows-per-page variable, plus a script that registers an RSNavigator with start row,
 * page size and record count. It then writes the loop opening, which pushes the recordset onto
 * $NOF_Iterators and positions it. doEndTag writes the matching close, so the two calls must pair.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.php.util.VarNamesDirectory;

import java.util.ResourceBundle;

public class RecordSetIterator extends com.almenix.nfc.components.db.RecordSetIterator {
    static final long serialVersionUID = 1328576519686269354L;

    public RecordSetIterator() {
    }

    public ResourceBundle getTagTemplate() {
        return PHPDbTag.getTagTemplate(getTagName());
    }

    public TagLibraryInfo getTagLibrary() {
        return PHPDbTag.getTagLibraryS();
    }

    public int doStartTag() {
        String maxVisibileRowsVarName = VarNamesDirectory.getMaxVisibleRowsVarName(getNameAttr());
        String startRowVarName = VarNamesDirectory.getStartRowVarName(getNameAttr());
        StringBuffer sbHead = new StringBuffer();
        sbHead.append((new StringBuffer()).append("<?php ").append(startRowVarName).append(" = \"\" . $NOF_REQUEST->QueryString(\"").toString());
        // The query parameter name is the variable name without its first character; for a
        // variable $rsStart, the parameter read would be rsStart.
        sbHead.append((new StringBuffer()).append(startRowVarName.substring(1)).append("\");").toString());
        sbHead.append((new StringBuffer()).append(" if (empty (").append(startRowVarName).append(")) { ").toString());
        sbHead.append((new StringBuffer()).append(startRowVarName).append(" = ").append(getStartRow()).append(";").toString());
        sbHead.append(" }");
        // The records-per-page value must parse as an int, otherwise NumberFormatException is
        // thrown; zero or a negative value means no page limit.
        int recsNoPerPage = Integer.parseInt(getRecordsPerPage());
        sbHead.append((new StringBuffer()).append(maxVisibileRowsVarName).append(" = ").append(recsNoPerPage).append(";").toString());
        sbHead.append(" ?>");
        sbHead.append("<script>");
        sbHead.append("window.NOF_RSN_ARRAY['").append(getNameAttr()).append("']=");
        sbHead.append((new StringBuffer()).append("new RSNavigator('").append(getNameAttr()).append("', ").toString());
        // The cast makes the script receive a number even when the start row came from the query
        // string as text.
        sbHead.append((new StringBuffer()).append("<?php echo (int) ").append(startRowVarName).append("; ?>, ").toString());
        sbHead.append((new StringBuffer()).append("<?php echo ").append(maxVisibileRowsVarName).append("; ?>,").toString());
        sbHead.append((new StringBuffer()).append("<?php echo $").append(getRecordset()).append("->RecordCount(); ?>);").toString());
        sbHead.append("</script>");
        getTagWriter().bodyPrintln(sbHead.toString());
        StringBuffer sb = new StringBuffer();
        sb.append((new StringBuffer()).append("<?php $NOF_Iterators[] = &$").append(getRecordset()).append(";").toString());
        sb.append((new StringBuffer()).append(" $").append(getRecordset()).append("->Move(").append(startRowVarName).append(" - 1);").toString());
        // With a positive page size, the post-increment compares before it adds. With 10 rows per
        // page, counter values 0 to 9 pass and the eleventh check ends the loop.
        if(recsNoPerPage > 0)
        {
            String iteratorCounterName = VarNamesDirectory.getIteratorCounterName(getNameAttr());
            sb.append((new StringBuffer()).append(iteratorCounterName).append(" = 0;").toString());
            sb.append((new StringBuffer()).append(" while (!$").append(getRecordset()).append("->EOF && ").toString());
            sb.append((new StringBuffer()).append(iteratorCounterName).append("++ < ").append(maxVisibileRowsVarName).append(") { ?>").toString());
        } else
        {
            // Without a page size, the loop runs until the recordset reaches EOF.
            sb.append((new StringBuffer()).append(" while (!$").append(getRecordset()).append("->EOF) { ?>").toString());
        }
        getTagWriter().println(sb.toString());
        return SKIP_BODY;
    }

    public int doEndTag() {
        // Advances the last recordset pushed, so nested iterators each move their own recordset.
        // It then closes the while brace opened in doStartTag and pops the entry.
        getTagWriter().println("<?php $NOF_Iterators[count($NOF_Iterators) - 1]->MoveNext();} array_pop($NOF_Iterators); ?>");
        return EVAL_PAGE;
    }

}
