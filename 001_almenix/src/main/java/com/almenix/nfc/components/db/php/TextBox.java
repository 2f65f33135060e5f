package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.DDrawSingleLineText;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

/**
 * Emits a PHP text input bound to a recordset field, reusing the shared PHP tag template and
 * library lookup.
 */
public class TextBox extends com.almenix.nfc.components.db.TextBox {
   // inherit documentation 
   public ResourceBundle getTagTemplate() {
      return  PHPDbTag.getTagTemplate(getTagName()); 
   }

   // inherit documentation 
   public TagLibraryInfo getTagLibrary() {
      return PHPDbTag.getTagLibraryS();
   }
   
   // inherit documentation 
   public int doStartTag() {
      // get the bean component
      DDrawSingleLineText bean = (DDrawSingleLineText)getTagViewer().getDrawObj();
		// genereates the code for the single line text
	   StringBuffer code = new StringBuffer();
	   
	   // prepare code
	   code.append("<input type=\"text\" value=\"");
	   // The field value passes through htmlspecialchars so quotes in the data cannot end the
	   // value attribute early.
	   code.append("<?php echo htmlspecialchars($"+getRecordset()+"->fields[\""+getDataField()+"\"]); ?>\"");
      code.append(" size=\"" + bean.getVisibleWidth() + "\"");
	   code.append(" maxlength=\"" + getMaxChars() + "\"");
	   String passedNameAttr = getNameAttr();
      // With no name attribute given, the data field name serves as both id and name, so the
      // posted key matches the field.
      if (passedNameAttr == null || passedNameAttr.equals(""))
         passedNameAttr = getDataField();
	   code.append(" id=\""+passedNameAttr+"\"");
	   code.append(" name=\""+passedNameAttr+"\"");			
		code.append(">");
			
	   // write out the template
	   getTagWriter().println(code.toString());

      // skip the body
      return 0;
   }
   
   // inherit documentation 
   public int doEndTag() {
	  // evaluate the rest of the page
	  return 6;
   }
}
