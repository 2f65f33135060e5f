/*
 * Writes a ColdFusion-backed HTML text input sized from the single-line draw object, capped at the
 * component's max characters, and filled with the bound recordset column.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.DDrawSingleLineText;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

/**
 * <p>Title: ColdFusion TextBox Tag Impl</p>
 *
 */
public class TextBox extends com.almenix.nfc.components.db.TextBox {

  public ResourceBundle getTagTemplate() {
    return CFDbTag.getTagTemplate(getTagName());
  }

  public TagLibraryInfo getTagLibrary() {
    return CFDbTag.getTagLibraryS();
  }

  public TextBox(){
  }

  public int doStartTag(){

   DDrawSingleLineText dobj=(DDrawSingleLineText)getTagViewer().getDrawObj();

   StringBuffer sb= new StringBuffer();


   sb.append( "<input"+" type=\"text\"");
   // HTMLEditFormat escapes quotes and angle brackets in the data, which would otherwise break the
   // value attribute.
   sb.append( " value=\""+"<cfoutput>#HTMLEditFormat("+getRecordset()+"."+getPublishedDataField()+")#</cfoutput>\"");
   sb.append( " size=\""+dobj.getVisibleWidth()+"\"");
   sb.append( " maxlength=\""+getMaxChars()+"\"");
   String nameAttr=getNameAttr();
   // An empty or null name attribute falls back to the data field name for both id and name.
   if(nameAttr==null || nameAttr.equals("")){
     nameAttr=getDataField();
   }
   sb.append(" id=\""+nameAttr+"\"");
   sb.append(" name=\""+nameAttr+"\"");

   sb.append( ">");
   getTagWriter().println(sb.toString());

    return SKIP_BODY;
  }


  public int doEndTag(){

    return EVAL_PAGE;
  }

}
