/*
 * ColdFusion recordset tag taking its template and library from CFDbTag.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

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

  /**
   * Writes nothing at the end tag and only lets the rest of the page be processed.
   */
  public int doEndTag(){

    return EVAL_PAGE;
  }

}
