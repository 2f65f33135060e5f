/*
 * ASP.NET navigator element that, after its caption, prints a server expression for the
 * recordset's maximum-visible-rows variable. The name comes from the same VarNamesDirectory helper
 * that RecordSetIterator uses to declare that variable.
 */
package com.almenix.nfc.components.db.aspnet;

import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.components.db.aspnet.util.VarNamesDirectory;

public class RSNavElement extends com.almenix.nfc.components.db.RSNavElement {

	public RSNavElement() {
	}

	public RSNavElement(TagSupport parent, String name, boolean showResultsNo) {
		super(parent, name, showResultsNo);
	}

	/**
	 * Writes the number of visible rows after the caption.
	 */
	protected void doAfterCaption(String rsName) {
		setAfterCaption("<%=" + VarNamesDirectory.getMaxVisibleRowsVarName(rsName) + "%>");
	}
}
