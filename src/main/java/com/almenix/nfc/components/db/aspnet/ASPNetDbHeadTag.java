/*
 * Tag that writes nothing. It skips its body and lets the rest of the page be processed.
 */
package com.almenix.nfc.components.db.aspnet;

public class ASPNetDbHeadTag extends ASPNetDbTag {
static final long serialVersionUID = 4684695739858839530L;
	public ASPNetDbHeadTag() {
		super("ASPNetDbHeadTag");
	}

	public int doStartTag() {
		return SKIP_BODY;
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}
}
