package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Recordset extends com.almenix.nfc.components.db.Recordset {

  public ResourceBundle getTagTemplate() {
    return ASPDbTag.getTagTemplate(this.getTagName());
  }
  public TagLibraryInfo getTagLibrary() {
    return ASPDbTag.getTagLibraryS();
  } 
  
  public int doStartTag() {
      StringBuffer recordsetInitTag = new StringBuffer();
      recordsetInitTag.append("<% var " + this.getNameAttr() + " = (new ");
      recordsetInitTag.append("NOF_ASPDB_STATEMENT())");
        recordsetInitTag.append(".executeQuery(\"");
        recordsetInitTag.append(this.getSqlStatement() + "\",");
        recordsetInitTag.append(this.getMaxRows() + ");");
      recordsetInitTag.append("%>");
     
      
      this.getTagWriter().println(recordsetInitTag.toString());    
      
      return 0;
    }
    
    public int doEndTag() {
      return 6;
    }    
}
