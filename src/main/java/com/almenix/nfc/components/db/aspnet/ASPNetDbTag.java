package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.DBTag;

import java.util.ResourceBundle;

/**
 * Base for ASP.NET database tags. Every subclass and every static caller shares the one tagLib
 * instance.
 */
public abstract class ASPNetDbTag extends DBTag {
static final long serialVersionUID = 1822888216861635713L;
	public ASPNetDbTag(String tagName) {
		super(tagName);
	}

	public ResourceBundle getTagTemplate() {
		return tagLib.getTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return tagLib;
	}

	/**
	 * Tag library info shared by all ASP.NET database tags
	 */
	private static ASPNetDbTagLibraryInfo tagLib = new ASPNetDbTagLibraryInfo();

	public static ResourceBundle getTagTemplate(String tagName) {
		return tagLib.getTemplate(tagName);
	}

	public static TagLibraryInfo getTagLibraryS() {
		return tagLib;
	}

	/**
	 * The JScript .NET expression for expr's value HTML-encoded for the page.
	 */
	public static String htmlEncode(String expr) {
		// String(...) turns the field value into a string before encoding. The result is script,
		// so callers wrap it in <%= %> or Response.Write.
		return "Server.HtmlEncode(String(" + expr + "))";
	}

}
