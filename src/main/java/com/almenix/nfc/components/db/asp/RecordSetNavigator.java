/*
 * Binds the generic recordset navigator tag to the ASP database tag library, taking its template
 * by tag name from ASPDbTag.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class RecordSetNavigator extends com.almenix.nfc.components.db.RecordSetNavigator {

  public ResourceBundle getTagTemplate() {
    return ASPDbTag.getTagTemplate(this.getTagName());
  }
  public TagLibraryInfo getTagLibrary() {
    return ASPDbTag.getTagLibraryS();
  }
}
