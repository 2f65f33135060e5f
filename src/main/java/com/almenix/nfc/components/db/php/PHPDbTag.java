package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.DBTag;

import java.util.ResourceBundle;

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

	public static TagLibraryInfo getTagLibraryS() {
		return tagLib;
	}

}
