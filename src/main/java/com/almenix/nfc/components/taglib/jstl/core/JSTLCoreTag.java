/*
 * Base for the core tags: all instances share one static library object, which supplies the tag
 * library and each tag's template bundle by tag name.
 */
package com.almenix.nfc.components.taglib.jstl.core;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.api.tagtext.TemplateTag;

import java.util.ResourceBundle;

public abstract class JSTLCoreTag extends TemplateTag {
  static private JSTLCoreTagLibraryInfo  tagLib = new JSTLCoreTagLibraryInfo();


  public JSTLCoreTag(String tagName ) {
    super(tagName);
  }

  public ResourceBundle getTagTemplate() {
    // The library returns the same bundle whatever name is passed.
    return tagLib.getTemplate(getTagName());
  }

  public TagLibraryInfo getTagLibrary() { return tagLib; }


}
