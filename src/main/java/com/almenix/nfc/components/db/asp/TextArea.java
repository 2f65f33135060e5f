/*
 * Renders a data-bound multi-line field as an HTML textarea, with rows and cols taken from the
 * drawing object's visible height and width. Its content is an ASP expression that reads the bound
 * field from the recordset and HTML-encodes it when the page runs.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.DDrawMultiLineText;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class TextArea extends com.almenix.nfc.components.db.TextArea {

  public ResourceBundle getTagTemplate() {
    return ASPDbTag.getTagTemplate(this.getTagName());
  }
  public TagLibraryInfo getTagLibrary() {
    return ASPDbTag.getTagLibraryS();
  }  
  public int doStartTag() {
    DDrawMultiLineText textAreaDrawObj = (DDrawMultiLineText) getTagViewer().getDrawObj();
    StringBuffer content = new StringBuffer();

    content.append("<textarea ");
    
    //rows attribute
    content.append(" rows=\""+ textAreaDrawObj.getVisibleHeight() +"\"");
    
    //cols attribute    
    content.append(" cols=\""+ textAreaDrawObj.getVisibleWidth() +"\"");

    // An unnamed control falls back to its data field name, and the chosen value serves as both id
    // and name.
    String nameAttr = this.getNameAttr();
    if(nameAttr == null || nameAttr.equals("")) {
      nameAttr = this.getDataField();
    }
    //id attribute    
    content.append(" id=\"" + nameAttr +"\"");
    
    //name attribute    
    content.append(" name=\"" + nameAttr +"\"");


    content.append(">");

    // The published data field name is quoted inside the script call, while HTMLEncode turns
    // markup characters in the field text into entities inside the textarea.
    content.append("<%=Server.HTMLEncode(" + this.getRecordset() + ".getFieldValue(\"" + this.getPublishedDataField() + "\"))%>");
    
    content.append("</textarea>");

    
    this.getTagWriter().println(content.toString());
    
    return SKIP_BODY;
  }

  public int doEndTag() {
    return EVAL_PAGE;
  }
}
