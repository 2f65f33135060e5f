/*
 * Renders a data-bound single-line field as an HTML text input. Its size comes from the drawing
 * object's visible width and its maxlength from the tag's character limit. Its value is an ASP
 * expression that reads the bound field from the recordset and HTML-encodes it when the page runs.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.DDrawSingleLineText;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class TextBox extends com.almenix.nfc.components.db.TextBox {
  public ResourceBundle getTagTemplate() {
    return ASPDbTag.getTagTemplate(this.getTagName());
  }
  public TagLibraryInfo getTagLibrary() {
    return ASPDbTag.getTagLibraryS();
  } 
  public int doStartTag() {
    DDrawSingleLineText singleLineTextDrawObj = (DDrawSingleLineText) getTagViewer().getDrawObj();
    StringBuffer content = new StringBuffer();
    
    content.append("<input type=\"text\"");
    
    //value attribute
    content.append(" value=\"");
    // HTMLEncode also turns double quotes into entities, so field text cannot end the quoted value
    // attribute early.
    content.append("<%=Server.HTMLEncode(" + this.getRecordset() + ".getFieldValue(\"" + this.getPublishedDataField() + "\"))%>");
    content.append("\"");
    
    //size attribute
    content.append(" size=\""+ singleLineTextDrawObj.getVisibleWidth() +"\"");    
    
    //maxlength attribute
    content.append(" maxlength=\"" + this.getMaxChars() + "\"");
    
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
    
    this.getTagWriter().println(content.toString());
    
    return SKIP_BODY;
  }
  
  public int doEndTag() {
    return EVAL_PAGE;
  }
}
