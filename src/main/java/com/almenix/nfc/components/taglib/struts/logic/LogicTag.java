/*
 * Base for the logic library's tags: every subclass shares one static library-info object for its
 * template and library lookups.
 */
package com.almenix.nfc.components.taglib.struts.logic;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.api.tagtext.TemplateTag;

import java.util.ResourceBundle;

public abstract class LogicTag extends TemplateTag {

  private static LogicTagLibraryInfo tagLib = new LogicTagLibraryInfo();
    
  public LogicTag(String tagName) {
    super(tagName);
  }
    
  public ResourceBundle getTagTemplate() {
    // The tag name is passed on, but the library returns the same bundle whatever the name.
    return tagLib.getTemplate(getTagName());
  }
    
  public TagLibraryInfo getTagLibrary() {
    return tagLib;
  }    
}
