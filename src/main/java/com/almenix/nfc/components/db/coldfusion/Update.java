/*
 * Emits a ColdFusion update: a cfquery running a SQL statement when a condition or custom SQL
 * exists, otherwise a cfupdate writing the listed form fields to the table, with connection
 * details from the Connector.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Update extends com.almenix.nfc.components.db.Update {



  public ResourceBundle getTagTemplate() {
    return CFDbTag.getTagTemplate(getTagName());
  }

  public TagLibraryInfo getTagLibrary() {
    return CFDbTag.getTagLibraryS();
  }

  //constructor
  public Update(){
  }


  public int doStartTag(){

    StringBuffer sb=new StringBuffer();

    Object query=null;
    String queryStatement="";

    // With a condition the generated statement is used; without one, custom SQL is used if it is
    // non-empty, and otherwise the tag falls back to cfupdate.
    boolean isQueryUpdate=!isConditionEmpty();
    if(isConditionEmpty()){
      queryStatement=getSQLCustom();
      //test custom query
      isQueryUpdate=(queryStatement!=null && !queryStatement.equals(""));
    }
    else{
      queryStatement=getSqlStatement();
    }


    //call <cfquery> tag
    if(isQueryUpdate){
      sb.append("<cfquery name=\"");
      // The timestamp suffix gives each generated query its own name.
      sb.append("updateQ"+System.currentTimeMillis()+"\"");
    }
    else{
      sb.append("<cfupdate tableName=\""+ getTableName()+"\"");

      sb.append(" formFields=\"");
      sb.append( getFieldsJoinedByComma() +"\"");
    }

   Connector connector=(Connector) getConnector();
   sb.append(" datasource=\""+connector.getDataSource()+"\"");
   String user=connector.getUser();
   // Credentials are emitted only when a user name is set.
   if(user!=null && !user.equals("")){
     sb.append(" username=\""+user+"\"");
     sb.append(" password=\""+connector.getPassword()+"\"");
   }

    sb.append(">");
    if(isQueryUpdate){
      sb.append(queryStatement);
      sb.append("</cfquery>");
    }
    getTagWriter().println(sb.toString());

    return SKIP_BODY;
  }

  public int doEndTag(){

    return EVAL_PAGE;
  }

}
