/*
 * ASP database head tag that writes nothing at start or at end.
 */
package com.almenix.nfc.components.db.asp;

public class ASPDbHeadTag extends ASPDbTag {

	public ASPDbHeadTag() {
		super("ASPDbHeadTag");
	}
	public int doStartTag() {
		return SKIP_BODY;
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}

}
