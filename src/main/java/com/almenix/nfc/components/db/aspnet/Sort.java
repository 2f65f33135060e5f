/*
 * ASP.NET sort tag that reports its language name, takes its template and tag library from
 * ASPNetDbTag, and produces the server script that writes the current sort order value.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Sort extends com.almenix.nfc.components.db.Sort {
	static final long serialVersionUID = 8159121288852722736L;

	protected String getLanguage(){
    	return  "ASP.NET";
    }
	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}

    public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
    }

    /**
     * The generated script writes the HTML-encoded request value when that value is truthy, and
     * otherwise writes the reverse of the default order. reverseOrder runs here in Java, so the
     * fallback is fixed into the page text.
     */
    protected  String getRequestValue(String requestValueParam){
    	 StringBuffer sb = new StringBuffer();
		 sb.append("<% if (Request(\""+requestValueParam+"\"))");
		 sb.append("Response.Write( Server.HtmlEncode(Request(\""+requestValueParam+"\"))); ");
		 sb.append("else ");
		 sb.append("Response.Write(\""+reverseOrder(getDefaultOrder())+"\"); ");
		 sb.append("%>");
		 return sb.toString();
    }



}
