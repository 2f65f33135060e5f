package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.DBTag;

import java.util.ResourceBundle;

/**
 * Base class for the PHP database tags. All of them share one static tag library.
 */
public abstract class PHPDbTag extends DBTag {
	
	static final long serialVersionUID= 4211383524974535401L;
	private static PHPDbTagLibraryInfo tagLib = new PHPDbTagLibraryInfo();

	public PHPDbTag(String name) {
		super(name);
	}

	public ResourceBundle getTagTemplate() {
		return tagLib.getTemplate(getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return tagLib;
	}

	public static ResourceBundle getTagTemplate(String tagName) {
		return tagLib.getTemplate(tagName);
	}

	/**
	 * The static getters let tags that extend other base classes use the same library and
	 * templates.
	 */
	public static TagLibraryInfo getTagLibraryS() {
		return tagLib;
	}

	/**
	 * The PHP expression for expr's value HTML-encoded for the page: a NULL field gives "", and
	 * bytes other than the markup characters are kept as they are.
	 */
	public static String htmlEncode(String expr) {
		return "htmlspecialchars((string) " + expr + ", ENT_QUOTES, 'ISO-8859-1')";
	}

}
