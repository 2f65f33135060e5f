package com.almenix.nfc.components.db.php;

public class PHPDbHeadTag extends PHPDbTag {

	static final long serialVersionUID= 7047089860950459274L;

	public PHPDbHeadTag() {
		super("PHPDbHeadTag");
	}
	
	public int doStartTag() {
		return 0;	
	}

	public int doEndTag() {
		return 6;
	}
}
