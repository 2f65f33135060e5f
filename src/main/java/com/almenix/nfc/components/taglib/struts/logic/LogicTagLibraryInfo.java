/*
 * Library info for the logic tags: it loads one struts-logic resource bundle from this class's own
 * package when the class loads, and creates its top and head tags lazily.
 */
package com.almenix.nfc.components.taglib.struts.logic;

import com.almenix.nfc.api.tagtext.Tag;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class LogicTagLibraryInfo extends TagLibraryInfo {
  private static final ResourceBundle settings;
    
  private Tag topTag = null;
  private Tag headTag = null;
    
  static {
    // The bundle name is built from this class's package, so the properties file must sit beside
    // it; a missing bundle makes class loading fail.
    LogicTagLibraryInfo info = new LogicTagLibraryInfo();
    settings = ResourceBundle.getBundle(info.getClass().getPackage().getName() + ".struts-logic");
  } 
    
  LogicTagLibraryInfo() { }
    
  protected ResourceBundle getSettings() {
    return settings;
  }
    
  public ResourceBundle getTemplate( String tagName ) {
    return settings;
  }
        
  public Tag getTopTag() {
    // Built on the first call; later calls return the same instance.
    if ( topTag == null ) {
      topTag = new LogicTopTag();
    } 
    return topTag;                        
  }
        
  public Tag getHeadTag() {
    if ( headTag == null ) {
      headTag = new LogicHeadTag();
    } 
    return headTag;                        
  }        
}
