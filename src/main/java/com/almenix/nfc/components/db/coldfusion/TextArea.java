/*
 * Writes a ColdFusion-backed HTML textarea whose size comes from the component's multi-line draw
 * object and whose content is the bound recordset column.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.DDrawMultiLineText;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

/**
 * <p>Title: ColdFusion TextArea Tag Impl</p>
 *
 */
public class TextArea extends com.almenix.nfc.components.db.TextArea {

  public ResourceBundle getTagTemplate() {
    return CFDbTag.getTagTemplate(getTagName());
  }

  public TagLibraryInfo getTagLibrary() {
    return CFDbTag.getTagLibraryS();
  }

  //constructor

  public TextArea(){
  }

  public int doStartTag(){

   DDrawMultiLineText dobj=(DDrawMultiLineText)getTagViewer().getDrawObj();

   StringBuffer sb= new StringBuffer();
      sb.append("<textarea ");
      sb.append(" rows=\""+dobj.getVisibleHeight()+"\"");
      sb.append(" cols=\""+dobj.getVisibleWidth()+"\"");

      String nameAttr=getNameAttr();
      // An empty or null name attribute falls back to the data field name for both id and name.
      if(nameAttr==null || nameAttr.equals("")){
        nameAttr=getDataField();
      }
      sb.append(" id=\""+nameAttr+"\"");
      sb.append(" name=\""+nameAttr+"\"");

   sb.append(">");
   sb.append("<cfoutput>");
   // HTMLEditFormat escapes markup in the column value, so stored text such as <b> displays
   // literally inside the textarea.
   sb.append( "#HTMLEditFormat("+getRecordset()+"."+getPublishedDataField()+")#");
   sb.append("</cfoutput>");
   sb.append("</textarea>");
   getTagWriter().println(sb.toString());

    return SKIP_BODY;
  }

  public int doEndTag(){

    return EVAL_PAGE;
  }
}
