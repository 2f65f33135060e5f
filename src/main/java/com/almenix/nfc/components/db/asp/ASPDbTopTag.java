/*
 * Top tag that prints its "tag.template" property when it starts and writes nothing else.
 */
package com.almenix.nfc.components.db.asp;

public class ASPDbTopTag extends ASPDbTag {

	public ASPDbTopTag() {
		super("ASPDbTopTag");
	}


	public int doStartTag() {
		getTagWriter().println( getProperty("tag.template"));
		return SKIP_BODY;
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}
}
