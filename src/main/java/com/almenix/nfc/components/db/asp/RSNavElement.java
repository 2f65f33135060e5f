package com.almenix.nfc.components.db.asp;

import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.components.db.asp.util.VarNamesDirectory;

public class RSNavElement extends com.almenix.nfc.components.db.RSNavElement {

	public RSNavElement() {
		super();
	}
	public RSNavElement(TagSupport tag, String name, boolean useProperties ){
		super( tag, name,  useProperties );
	}

	/**
	 * Writes the script variable for the recordset's maximum visible rows after the caption.
	 */
	protected void doAfterCaption(String rsName) {
			setAfterCaption("<%=" + VarNamesDirectory.getMaxVisibleRowsVarName(rsName) + "%>");
	}
}
