package com.almenix.nfc.components.taglib.jstl.i18n;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.api.tagtext.TemplateTag;

import java.util.ResourceBundle;

public abstract class JSTLi18nTag extends TemplateTag {
  /**
   * One shared library info serves every tag of this library, so all of them read the same settings bundle.
   */
  static private JSTLi18nTagLibraryInfo  tagLib = new JSTLi18nTagLibraryInfo();


  public JSTLi18nTag(String tagName ) {
    super(tagName);
  }

  /**
   * The template is looked up in the shared library info under getTagName(), so the tag name
   * decides which template is used.
   */
  public ResourceBundle getTagTemplate() {
    return tagLib.getTemplate(getTagName());
  }

  /**
   * Every i18n tag returns the same static instance.
   */
  public TagLibraryInfo getTagLibrary() { return tagLib; }


}
