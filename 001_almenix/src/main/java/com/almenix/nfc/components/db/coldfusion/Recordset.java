package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.RSObject;

import java.util.ResourceBundle;

/**
 * <p>Title: ColdFusion Recordset Tag Impl</p>
 */
public class Recordset extends com.almenix.nfc.components.db.Recordset{

   public ResourceBundle getTagTemplate() {
    return CFDbTag.getTagTemplate(getTagName());
  }

  public TagLibraryInfo getTagLibrary() {
    return CFDbTag.getTagLibraryS();
  }

  public Recordset(){
  }

  public int doStartTag(){

   StringBuffer sb=new StringBuffer();
   sb.append("<cfquery name=\"");
   sb.append(getNameAttr()+"\"");
   Connector connector=(Connector) getConnector();
   // The query and its row limit are kept by the Connector's recordset of this name.
   RSObject rs=connector.getRecordsetByName(getNameAttr());
   sb.append(" datasource=\""+connector.getDataSource()+"\"");
   String user=connector.getUser();
   if(user!=null && !user.equals("")){
     sb.append(" username=\""+user+"\"");
     sb.append(" password=\""+connector.getPassword()+"\"");
   }
   int maxRows=rs.getMaxRows();
   if(maxRows>=0){
     sb.append(" maxrows="+maxRows);
   }
   sb.append(">");
   sb.append(rs.generateSQL(connector.getSQLWriter()));
   sb.append("</cfquery>");
   getTagWriter().println(sb.toString());

    return 0;
  }

  public int doEndTag(){

    return 6;
  }

}
