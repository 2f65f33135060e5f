/*
 * Binds the generic recordset tag to the ASP template and tag library, and overrides doEndTag so
 * the rest of the page is evaluated.
 */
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
  
    public int doEndTag() {
      return EVAL_PAGE;
    }    
}
