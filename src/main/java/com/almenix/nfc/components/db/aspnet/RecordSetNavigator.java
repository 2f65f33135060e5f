/*
 * ASP.NET variant of the recordset navigator tag. It changes only where its template and tag
 * library come from, both taken from ASPNetDbTag.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class RecordSetNavigator extends com.almenix.nfc.components.db.RecordSetNavigator {
	static final long serialVersionUID = 8089958832726095288L;

	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}

    public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
    }
}
