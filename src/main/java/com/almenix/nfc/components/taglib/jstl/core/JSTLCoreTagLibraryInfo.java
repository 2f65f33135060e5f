/*
 * Supplies the core tag library's settings: one resource bundle, loaded once at class
 * initialisation, is returned for every template lookup, alongside lazily created top and head tag
 * instances.
 */
package com.almenix.nfc.components.taglib.jstl.core;

import com.almenix.nfc.api.tagtext.Tag;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class JSTLCoreTagLibraryInfo extends TagLibraryInfo {

  static private final ResourceBundle settings;

  static {
    // A throwaway instance supplies the package name, so the bundle base name resolves within this
    // class's package.
    JSTLCoreTagLibraryInfo tagLib = new JSTLCoreTagLibraryInfo();
    settings = ResourceBundle.getBundle(tagLib.getClass().getPackage().getName() + ".jstl-core") ;
  }

  private Tag topTag = null, headTag = null;

  JSTLCoreTagLibraryInfo() { }

  protected ResourceBundle getSettings() { return settings; }

  public ResourceBundle getTemplate(String tagName) { return settings;}


  public Tag getTopTag( ) {
    if (topTag == null) topTag = new JSTLCoreTopTag();
    return topTag;
  }

  public Tag getHeadTag( ) {
    if (headTag == null) headTag = new JSTLCoreHeadTag();
    return headTag;
  }

}
