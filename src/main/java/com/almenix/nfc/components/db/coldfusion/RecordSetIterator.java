/*
 * Emits the ColdFusion markup that pages through a query: doStartTag declares start-row and
 * page-size variables, registers a client-side RSNavigator for the recordset, and opens a cfloop,
 * while doEndTag closes that loop, so the two calls must be paired.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.coldfusion.util.VarNamesDirectory;

import java.util.ResourceBundle;

public class RecordSetIterator extends com.almenix.nfc.components.db.RecordSetIterator{

  public ResourceBundle getTagTemplate() {
    return CFDbTag.getTagTemplate(getTagName());
  }

  public TagLibraryInfo getTagLibrary() {
    return CFDbTag.getTagLibraryS();
  }

  public int doStartTag(){


   String qrowsMaxVar=VarNamesDirectory.getMaxVisibleRowsVarName(getNameAttr());
   String rowPtrVar=VarNamesDirectory.getStartRowVarName(getNameAttr());



   StringBuffer sb=new StringBuffer();
   //set RS pointer and max rows variables
   sb.append("<cfparam name=\"");
   sb.append(rowPtrVar);
   sb.append("\" default=\""+getStartRow()+"\">");
   sb.append("<cfparam name=\"");
   sb.append(qrowsMaxVar);
   sb.append("\" default=\""+getRecordsPerPage()+"\">");

   //init RSN object
   sb.append("<cfoutput>");
   sb.append("<script>");
   sb.append("window.NOF_RSN_ARRAY['"+getNameAttr()+"']=");
   sb.append("new RSNavigator('"+getNameAttr()+"', #Val("+rowPtrVar+")#, ");
   sb.append("#"+qrowsMaxVar+"#, #");
   sb.append(getRecordset()+".RecordCount#);");
   sb.append("</script>");
   sb.append("</cfoutput>");
   getTagWriter().bodyPrintln(sb.toString());

    sb=new StringBuffer();
    sb.append("<cfloop query=\""+getRecordset()+"\"");
    sb.append(" startrow=\"#"+rowPtrVar+"#\"");
    // getRecordsPerPage must parse as an integer; zero or less writes no endrow, so the loop runs
    // to the last record. With start 11 and page size 10, endrow is 20.
    if (Integer.parseInt(getRecordsPerPage())>0){
     sb.append(" endrow=\"#Evaluate(");
     sb.append(rowPtrVar+" + "+VarNamesDirectory.getMaxVisibleRowsVarName(getNameAttr()));
     sb.append("-1)#\"");
   }
   sb.append(">");
   getTagWriter().println(sb.toString());

    return SKIP_BODY;
  }

  public int doEndTag(){

    getTagWriter().println("</cfloop>");

    return EVAL_PAGE;
  }


}
