/*
 * A PHP database tag that writes nothing: its start tag skips the body and its end tag lets the
 * rest of the page be processed.
 */
package com.almenix.nfc.components.db.php;

public class PHPDbHeadTag extends PHPDbTag {

	static final long serialVersionUID= 7047089860950459274L;

	public PHPDbHeadTag() {
		super("PHPDbHeadTag");
	}
	
	public int doStartTag() {
		return SKIP_BODY;	
	}

	public int doEndTag() {
		return EVAL_PAGE;
	}
}
