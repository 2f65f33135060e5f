/*
 * Generates the server script that loops over a recordset one page at a time. doStartTag writes
 * page-level setup into the body stream: the start row (from the query string or a default), the
 * page size, and a client script that registers an RSNavigator with those values and the record
 * count. It then opens a while loop on the main stream, and doEndTag closes that loop, so the
 * tag's content repeats for each record. Nested iterators are chained through an outerIterator
 * property, so the end tag advances the innermost recordset and then restores the enclosing one.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.aspnet.util.VarNamesDirectory;

import java.util.ResourceBundle;

public class RecordSetIterator extends com.almenix.nfc.components.db.RecordSetIterator {
	static final long serialVersionUID = -8974714063660764595L;

	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}

    public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
    }

	public int doStartTag() {
		String startRowVar = VarNamesDirectory.getStartRowVarName(getNameAttr());
		String maxVisibleRowsVar = VarNamesDirectory.getMaxVisibleRowsVarName(getNameAttr());
		
		StringBuffer sbHead = new StringBuffer();
		
		/*Code that gets the start row info - from the navigator links*/		
		sbHead.append("<% var " + startRowVar + " = Request.QueryString(\"");
		sbHead.append(startRowVar + "\");");
		// A missing or empty query-string value falls back to the configured start row, so the
		// first request shows that row.
		sbHead.append("if ( NOF_IsEmpty(" + startRowVar + ") ) {");
		sbHead.append(startRowVar + " = " + getStartRow() + ";}");
		
		// parseInt throws NumberFormatException if records-per-page is not an integer. A value of
		// 0 or less drops the row limit from the generated loop below.
		int recsNoPerPage = Integer.parseInt(getRecordsPerPage());
		sbHead.append("var " + maxVisibleRowsVar + " = " + recsNoPerPage + ";");
		sbHead.append(" %>");
		// The client script assigns into window.NOF_RSN_ARRAY, which must already exist on the
		// page. The entry is keyed by the iterator's name attribute.
		sbHead.append("<script>");
		sbHead.append("window.NOF_RSN_ARRAY['" + getNameAttr() + "']=");
		sbHead.append("new RSNavigator('" + getNameAttr() + "', ");
		sbHead.append("<% Response.Write(parseInt(" + startRowVar + "))%>, ");
		sbHead.append("<% Response.Write(" + maxVisibleRowsVar + ")%>,");
		sbHead.append("<%=" + getRecordset() + ".getRecordsCount()%>);");
		sbHead.append("</script>");
		
		getTagWriter().bodyPrintln(sbHead.toString());
		
		StringBuffer sb = new StringBuffer();
		
		/* Move to the start row */
		sb.append("<% var currentIterator; " + getRecordset() + ".outerIterator = currentIterator; currentIterator =" + getRecordset() + ";");
		// Start rows count from 1, so a start row of 1 moves by 0 and a start row of 11 moves by
		// 10.
		sb.append(getRecordset() + ".Move(" + startRowVar + "-1);");

		/*code that will set the maximum number of visible records */
		if (recsNoPerPage > 0) {
			String recNoCounter = VarNamesDirectory.getIteratorCounterName(getNameAttr());
			sb.append("var " + recNoCounter + " = 0;");
			sb.append("while (!" + getRecordset() + ".EOF() &&");
			// The post-increment compares before counting. With a page size of 10, the checks at 0
			// through 9 pass and the check at 10 fails, so at most 10 records are shown.
			sb.append(recNoCounter + "++ < " + maxVisibleRowsVar + ") { %>");
		} else {
			sb.append("while (!" + getRecordset() + ".EOF() ) { %>");
		}

		getTagWriter().println(sb.toString());
		return SKIP_BODY;
	}

	public int doEndTag() {
		// Advances the current record, closes the while loop opened by doStartTag, and restores
		// the enclosing iterator.
		getTagWriter().println("<% currentIterator.MoveNext();} currentIterator = currentIterator.outerIterator; %>");
		
		return EVAL_PAGE;
	}
}
