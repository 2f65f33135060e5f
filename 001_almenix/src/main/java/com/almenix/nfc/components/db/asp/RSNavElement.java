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
	 * Returns "" when hidden; otherwise writes a link that calls the named navigation action on
	 * the recordset's GetRSN object.
	 */
	public String toHtml(String rsName) {
		if ( !isVisible()) return "";
		StringBuffer temp = new StringBuffer();
		temp.append("<a href=\"javascript: GetRSN('"+rsName+"')." + name + "();\">");
		// When set, the caption is followed by the script variable for the recordset's maximum
		// visible rows; this changes the element's state before it renders.
		if(showResultsNo){
			setAfterCaption("<%=" + VarNamesDirectory.getMaxVisibleRowsVarName(rsName) + "%>");
		}
		temp.append(super.toHtml());
		temp.append("</a>");
		return temp.toString();
	}
}
