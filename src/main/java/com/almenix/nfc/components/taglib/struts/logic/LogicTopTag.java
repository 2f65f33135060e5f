/*
 * Top tag for the logic library: on start it prints the tag.template property through the tag
 * writer and skips its body.
 */
package com.almenix.nfc.components.taglib.struts.logic;

public class LogicTopTag extends LogicTag {

  public LogicTopTag() {
    super("LogicTopTag");           
  }
    
  public int doStartTag() {
      
    getTagWriter().println( getProperty("tag.template") );
    return SKIP_BODY;
  }
    
  public int doEndTag() {
    return EVAL_PAGE;
  }
        
}
