/*
 * Head tag for the logic library that writes no output; it skips its body and lets the page
 * continue.
 */
package com.almenix.nfc.components.taglib.struts.logic;

public class LogicHeadTag extends LogicTag {
    
    public LogicHeadTag() {
        super("LogicHeadTag");                
    }
    
    public int doStartTag() {
	return SKIP_BODY;
    }
        
    public int doEndTag() {
	return EVAL_PAGE;
    }
    
                
}
