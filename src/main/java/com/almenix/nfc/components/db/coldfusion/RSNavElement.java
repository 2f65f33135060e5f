/*
 * ColdFusion navigation element whose caption is followed by the named recordset's
 * max-visible-rows value.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.components.db.coldfusion.util.VarNamesDirectory;

public class RSNavElement extends com.almenix.nfc.components.db.RSNavElement {


 public RSNavElement() {
 }

 public RSNavElement(TagSupport tagSupport, String captionAttr, boolean showResultNo) {
    super(tagSupport, captionAttr, showResultNo);
 }

 /**
  * Renders the row-count variable inside cfoutput so ColdFusion evaluates it when the page is
  * served.
  */
 protected void doAfterCaption(String rsName) {
     String qrowsVar=VarNamesDirectory.getMaxVisibleRowsVarName(rsName);
     setAfterCaption("<cfoutput>#"+qrowsVar+"#</cfoutput>");
 }



}
