/*
 * Describes the tag library. Its settings come from the cfml61 bundle in this package, loaded once
 * at class initialisation and returned as every tag's template. The top and head tags are created
 * on first request and then reused.
 */
package com.almenix.nfc.components.taglib.cfml61;

import com.almenix.nfc.api.tagtext.Tag;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class ColdFusionTagLibraryInfo extends TagLibraryInfo {
    private static final ResourceBundle settings;
    private Tag topTag = null;
    private Tag headTag = null;

    static {
    	// An instance is built only to read the package name. If the bundle is missing, class
    	// initialisation fails.
    	ColdFusionTagLibraryInfo tmp = new ColdFusionTagLibraryInfo();
		settings = ResourceBundle.getBundle(tmp.getClass().getPackage().getName()+".cfml61");
	}


    ColdFusionTagLibraryInfo() {}

	/* (non-Javadoc)
	 * @see com.almenix.nfc.api.tagtext.TagLibraryInfo#getSettings()
	 */
	@Override
	protected ResourceBundle getSettings() {
		return settings;
	}

	/* (non-Javadoc)
	 * @see com.almenix.nfc.api.tagtext.TagLibraryInfo#getTemplate(java.lang.String)
	 */
	@Override
	public ResourceBundle getTemplate(String tagName) {
		return settings;
	}

	/**
	 * @return Returns the topTag.
	 */
	public Tag getTopTag() {
		if (topTag==null)
			topTag = new CFTopTag();
		return topTag;
	}

	/**
	 * @return Returns the headTag.
	 */
	public Tag getHeadTag() {
		if (headTag==null)
			headTag = new CFHeadTag();
		return headTag;
	}
}
