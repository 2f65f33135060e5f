package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.RSObject;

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
      // The query and its row limit are kept by the Connector's recordset of this name.
      RSObject rs = getConnector().getRecordsetByName(this.getNameAttr());
      recordsetInitTag.append("<% var " + this.getNameAttr() + " = (new ");
      recordsetInitTag.append("NOF_ASPDB_STATEMENT())");
        recordsetInitTag.append(".executeQuery(\"");
        recordsetInitTag.append(rs.generateSQL(getConnector().getSQLWriter()) + "\",");
        recordsetInitTag.append(rs.getMaxRows() + ");");
      recordsetInitTag.append("%>");
     
      
      this.getTagWriter().println(recordsetInitTag.toString());    
      
      return 0;
    }
    
    public int doEndTag() {
      return 6;
    }    
}
