/*
 * Base class for this package's tags. Each subclass passes its tag name up, and all subclasses
 * share one static library info object that supplies both the library and each tag's template.
 */
package com.almenix.nfc.components.taglib.cfml61;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.api.tagtext.TemplateTag;

import java.util.ResourceBundle;

public abstract class ColdFusionTag extends TemplateTag {
	private static ColdFusionTagLibraryInfo cfTli = new ColdFusionTagLibraryInfo();


    public ColdFusionTag(String tagName) {
        super(tagName);
    }

	/* (non-Javadoc)
	 * @see com.almenix.nfc.api.tagtext.TemplateTag#getTagTemplate()
	 */
	@Override
	public ResourceBundle getTagTemplate() {
		// The lookup uses this tag's name, but the shared library returns the same bundle for
		// every name.
		return cfTli.getTemplate(getTagName());
	}

	/* (non-Javadoc)
	 * @see com.almenix.nfc.api.tagtext.TemplateTag#getTagLibrary()
	 */
	@Override
	public TagLibraryInfo getTagLibrary() {
		return cfTli;
	}
}
