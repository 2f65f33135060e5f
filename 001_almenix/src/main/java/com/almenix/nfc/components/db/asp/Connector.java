package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.api.util.ExceptionHandlerImpl;

import java.util.ResourceBundle;

/**
 * Emits the script includes and opens an ADODB connection named NOF_DB_CONN for the generated ASP
 * page.
 */
public class Connector extends com.almenix.nfc.components.db.Connector {
public Connector() {
	super();
}

	public ResourceBundle getTagTemplate() {
		return ASPDbTag.getTagTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return ASPDbTag.getTagLibraryS();
	}

    public int doStartTag()
    {
        StringBuffer sb = new StringBuffer();
        try{
            // addAsset returns -1 on failure, and the path then stays "" or keeps the previous
            // asset's path.
            int asset_key = addAsset("nof_db_misc.js", "JavaScript", "assets\\lib\\asp");
            String path = "";
            if(asset_key != -1){
                path = getAssetManager().GetAssetRelativeLocation(asset_key, 0, 0);
            }
            sb.append("<SCRIPT SRC=\"" + path + "\"></SCRIPT>");

            asset_key = addAsset("nof_db_misc.asp", "JavaScript", "assets\\lib\\asp");
            if(asset_key != -1){
                path = getAssetManager().GetAssetRelativeLocation(asset_key, 0, 0);
            }
            sb.append("<!--#INCLUDE FILE=\"" + path + "\"-->");
        }catch(Throwable t){
            new ExceptionHandlerImpl().handleException(t);
        }
         sb.append("<% var NOF_DB_CONN = Server.CreateObject(\"ADODB.Connection\");");
         // Builds the ODBC connection string; UID and PWD are added only when they are non-empty.
         sb.append("NOF_DB_CONN.Open(\"DSN="+ getDataSource() + ";");
         String user = getUser();
         if(user!=null && !user.equals("")){
             sb.append("UID=" + getUser() + ";");
         }
         String password = getPassword();
         if(password!=null && !password.equals("")){
             sb.append("PWD=" + getPassword() + ";");
         }
         sb.append("\");");
         sb.append("%>");
         // Goes to the top of the page because the language directive must come before other
         // script.
         getTagWriter().topPrintln("<%@ Language=JScript%><% Response.Buffer = false; %>");
         getTagWriter().println(sb.toString());

        return SKIP_BODY;
    }

    public int doEndTag()
    {
        return EVAL_PAGE;
    }

}
