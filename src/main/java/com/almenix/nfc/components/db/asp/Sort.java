/*
 * ASP flavour of the database sort component: it names its language, takes its tag template and
 * tag library from ASPDbTag, and builds an ASP block that writes the HTML-encoded query-string
 * value or a fixed fallback order.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Sort extends com.almenix.nfc.components.db.Sort
{

static final long serialVersionUID = 8159121288852722736L;

protected String getLanguage()
{
	return "ASP";
}

public ResourceBundle getTagTemplate()
{
	return ASPDbTag.getTagTemplate( getTagName() );
}

public TagLibraryInfo getTagLibrary()
{
	return ASPDbTag.getTagLibraryS();
}

/** 
 * Builds the ASP snippet that writes the request value, or the reversed default order if it is empty.
 */
protected String getRequestValue( final String requestValueParam )
{
	final StringBuffer sb = new StringBuffer();
	sb.append( "<% if (!NOF_IsEmpty(NOF_REQUEST.QueryString(\"" + requestValueParam + "\")))" );
	sb.append( "Response.Write(Server.HTMLEncode(String(NOF_REQUEST.QueryString(\"" + requestValueParam + "\"))));" );
	sb.append( "else " );
	// The fallback is computed here, when the snippet is built, so the page gets a fixed literal.
	sb.append( "Response.Write(\"" + reverseOrder( getDefaultOrder() ) + "\");" );
	// This closes the block opened with "<%" above.
	sb.append( "%>" );
	return sb.toString();
}
}
