package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.components.db.coldfusion.util.VarNamesDirectory;

public class RSNavElement extends com.almenix.nfc.components.db.RSNavElement {


 public RSNavElement() {
 }

 public RSNavElement(TagSupport tagSupport, String captionAttr, boolean showResultNo) {
    super(tagSupport, captionAttr, showResultNo);
 }

 public String toHtml(String rsName) {

   StringBuffer sb=new StringBuffer();
   if(!isVisible()){
     return sb.toString();
   }
   sb.append("<a href=\"javascript: GetRSN('"+rsName+"').");
   sb.append(name+"();\">");
   if(showResultsNo){
     String qrowsVar=VarNamesDirectory.getMaxVisibleRowsVarName(rsName);
     setAfterCaption("<cfoutput>#"+qrowsVar+"#</cfoutput>");
   }
   sb.append(super.toHtml());
   sb.append("</a>");
   return sb.toString();
 }



}
