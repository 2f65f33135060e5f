/*
 * Generates the ASP script that pages through a recordset. doStartTag writes the start-row and
 * page-size variables, a client-side RSNavigator registration and the head of a while loop over
 * the recordset. doEndTag writes the MoveNext call, the closing brace and the restore of the
 * previous iterator. The two methods must run as a pair, since the loop opened in the first is
 * closed only in the second.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.asp.util.VarNamesDirectory;

import java.util.ResourceBundle;

public class RecordSetIterator extends com.almenix.nfc.components.db.RecordSetIterator {
  public ResourceBundle getTagTemplate() {
    return ASPDbTag.getTagTemplate(this.getTagName());
  }
  public TagLibraryInfo getTagLibrary() {
    return ASPDbTag.getTagLibraryS();
  }
  
  public int doStartTag() {
    String maxVisibleRowsVarName = VarNamesDirectory.getMaxVisibleRowsVarName(this.getNameAttr());
    String startRowVarName = VarNamesDirectory.getStartRowVarName(this.getNameAttr());
    
    // paging variables and the client-side navigator registration
    StringBuffer sb = new StringBuffer();
    // The start row is read from the query-string parameter that shares the variable's name, and
    // the tag's configured start row is used only when that parameter is empty.
    sb.append("<% var " + startRowVarName + " = NOF_REQUEST.QueryString(" + '"' + startRowVarName + '"' + ");");
    sb.append("if ( NOF_IsEmpty(" + startRowVarName + ") ) {");
    sb.append(startRowVarName + " = " + this.getStartRow() + ";}");
    sb.append("var " + maxVisibleRowsVarName + " = " + this.getRecordsPerPage() + ";");
    sb.append(" %>");
    
    sb.append("<script>");
    sb.append("window.NOF_RSN_ARRAY['" + this.getNameAttr() + "']=");
    sb.append("new RSNavigator('" + this.getNameAttr() + "', ");    
    // parseInt with radix 10 turns the query-string text into a number before it is passed to the
    // navigator.
    sb.append("<% Response.Write(parseInt(" + startRowVarName + ", 10))%>, ");    
    sb.append("<% Response.Write(" + maxVisibleRowsVarName + ")%>,");
    sb.append("<%=" + this.getRecordset() + ".getRecordsCount()%>);");
    sb.append("</script>");
    
    this.getTagWriter().bodyPrintln(sb.toString());
        
    
    StringBuffer iteratorTag = new StringBuffer();
    // The recordset keeps the iterator that was current before it in outerIterator, so doEndTag
    // can put that iterator back after this loop ends.
    iteratorTag.append("<% var currentIterator; " + this.getRecordset() + ".outerIterator = currentIterator; currentIterator =" + this.getRecordset() + ";");   
    iteratorTag.append(this.getRecordset() +".Move(" + startRowVarName + ");");
    
    String iteratorCounterName = VarNamesDirectory.getIteratorCounterName(this.getNameAttr());
    
    iteratorTag.append("var " + iteratorCounterName + " = 0;");

    // With 5 records per page, the post-increment lets counter values 0 through 4 pass, so five
    // rows run. When the limit is zero or less, the first test short-circuits and the counter is
    // never incremented.
    iteratorTag.append("while (!" + this.getRecordset() + ".EOF() &&");
    // RecordsPerPage 0 shows every record.
    iteratorTag.append("(" + maxVisibleRowsVarName + " <= 0 || " + iteratorCounterName + "++ < " + maxVisibleRowsVarName + ")) { %>");
  
    this.getTagWriter().println(iteratorTag.toString());
    
    return SKIP_BODY;
  }
  
  public int doEndTag() {
    this.getTagWriter().println("<% currentIterator.MoveNext();} currentIterator = currentIterator.outerIterator; %>");


    return EVAL_PAGE;
  }
}
