/*
 * ASP.NET variant of the recordset tag. It changes only where its template and tag library come
 * from, both taken from ASPNetDbTag.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Recordset extends com.almenix.nfc.components.db.Recordset {
	static final long serialVersionUID = -7737615905803680612L;

	public ResourceBundle getTagTemplate() {
		return ASPNetDbTag.getTagTemplate(getTagName());
	}

    public TagLibraryInfo getTagLibrary() {
		return ASPNetDbTag.getTagLibraryS();
    }
}
