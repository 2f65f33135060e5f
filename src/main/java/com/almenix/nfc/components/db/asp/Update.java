/*
 * Emits one ASP block that creates an NOF_ASPDB_STATEMENT, runs the tag's SQL through
 * executeUpdate and stores the result in a script variable. It returns SKIP_BODY, and doEndTag
 * lets the rest of the page be evaluated.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Update extends com.almenix.nfc.components.db.Update {
  public ResourceBundle getTagTemplate() {
    return ASPDbTag.getTagTemplate(this.getTagName());
  }
  public TagLibraryInfo getTagLibrary() {
    return ASPDbTag.getTagLibraryS();
  } 
  
  public int doStartTag() {
      StringBuffer recordsetInitTag = new StringBuffer();
      String customSqlStatement = getSQLCustom(); 
      if(customSqlStatement == null || customSqlStatement.equals("")) {
        this.getSqlStatement();
      }
      // The current time in milliseconds makes up the variable name, so two Update tags on one
      // page get different names unless both are written within the same millisecond.
      recordsetInitTag.append("<% var update" + System.currentTimeMillis() + " = (new ");
      recordsetInitTag.append("NOF_ASPDB_STATEMENT())");
        recordsetInitTag.append(".executeUpdate(\"");
        recordsetInitTag.append(this.getSqlStatement() + "\");");
      recordsetInitTag.append("%>");
     
      
      this.getTagWriter().println(recordsetInitTag.toString());    
      
      return SKIP_BODY;
    }
    
    public int doEndTag() {
      return EVAL_PAGE;
    }
    

}
