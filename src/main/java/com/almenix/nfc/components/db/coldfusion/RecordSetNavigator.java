/*
 * ColdFusion recordset navigator that keeps its parent's behaviour and only takes its tag template
 * and tag library from CFDbTag.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class RecordSetNavigator extends com.almenix.nfc.components.db.RecordSetNavigator {

  public RecordSetNavigator() {
  }

  public ResourceBundle getTagTemplate() {
    return CFDbTag.getTagTemplate(getTagName());
  }

  public TagLibraryInfo getTagLibrary() {
    return CFDbTag.getTagLibraryS();
  }



}
