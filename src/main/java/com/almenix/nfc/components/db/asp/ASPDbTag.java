/*
 * Base class for the ASP database tags. Every instance and both static helpers share one
 * ASPDbTagLibraryInfo created when the class loads. Subclasses that extend other bases reach the
 * same library through the static methods.
 */
package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.DBTag;

import java.util.ResourceBundle;

abstract public class ASPDbTag extends DBTag {
	private static ASPDbTagLibraryInfo libraryInfo = new ASPDbTagLibraryInfo();
	public ASPDbTag(String name) {
		super(name);
	}
	/**
	 * Looks up the template by this tag's name, which the shared library info currently ignores.
	 */
	public ResourceBundle getTagTemplate() {
		return libraryInfo.getTemplate( getTagName());
	}

	public TagLibraryInfo getTagLibrary() {
		return libraryInfo;
	}

	/**
	 * Static form for classes outside this hierarchy, such as ComboBox or Connector, that still
	 * need this library's template.
	 */
	public static ResourceBundle getTagTemplate(String name) {
		return libraryInfo.getTemplate( name);
	}

	public static TagLibraryInfo getTagLibraryS() {
		return libraryInfo;
	}

}
