/*
 * Top tag that prints the "tag.template" property of its template bundle and skips its body.
 */
package com.almenix.nfc.components.db.aspnet;

public class ASPNetDbTopTag extends ASPNetDbTag {
static final long serialVersionUID = 9046828116160128090L;
	public ASPNetDbTopTag() {
		super("ASPNetDbTopTag");
	}

	public int doStartTag() {		
		getTagWriter().println(getProperty("tag.template"));
		return SKIP_BODY;
	}
	
	public int doEndTag() {
		return EVAL_PAGE;
	}
}
