package com.almenix.nfc.components.taglib.jstl.sql;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.api.tagtext.TemplateTag;

import java.util.ResourceBundle;

/**
 * Base of the SQL tags; getTagTemplate resolves each tag's template from the shared library info
 * by getTagName().
 */
public abstract class JSTLSqlTag extends TemplateTag {
  /**
   * One shared library info serves every tag of this library, so all of them read the same settings bundle.
   */
  static private JSTLSqlTagLibraryInfo  tagLib = new JSTLSqlTagLibraryInfo();


  public JSTLSqlTag(String tagName ) {
    super(tagName);
  }

  public ResourceBundle getTagTemplate() {
    return tagLib.getTemplate(getTagName());
  }

  public TagLibraryInfo getTagLibrary() { return tagLib; }


}
