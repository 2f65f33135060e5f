package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.php.util.VarNamesDirectory;

import java.util.ResourceBundle;

/**
 * Generates the PHP code that performs an update
 */
public class Update extends com.almenix.nfc.components.db.Update {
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
	   StringBuffer code = new StringBuffer();

      // sqlCustom falls back to the SQL statement when empty, and the Execute call below
      // uses sqlCustom.
      String sqlCustom = this.getSQLCustom();
      if (sqlCustom == null || sqlCustom.equals(""))
         sqlCustom = this.getSqlStatement();
      
      // get the connection name 
      String conn = VarNamesDirectory.getConnectorVarName();

      // now just plant it blindly
      code.append("<?php $update" + System.currentTimeMillis() + " = ");  
      // The statement is placed inside a PHP double-quoted string as is, so a double quote or $ in
      // it changes the generated PHP.
      code.append(conn + "->Execute(\"" + sqlCustom);
      // A failed Execute stops the PHP page with the connector's error message.
      code.append("\") or die(\"Update failed: \" . " + conn +"->ErrorMsg())");
      code.append(" ?>");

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
