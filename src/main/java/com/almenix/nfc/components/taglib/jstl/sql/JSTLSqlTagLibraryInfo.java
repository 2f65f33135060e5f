/*
 * Supplies the JSTL SQL tag library's settings and its top and head tags. One resource bundle,
 * loaded once per class, answers every template id, while each instance builds each tag on first
 * request and then reuses it.
 */
package com.almenix.nfc.components.taglib.jstl.sql;

import com.almenix.nfc.api.tagtext.Tag;
import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class JSTLSqlTagLibraryInfo extends TagLibraryInfo {
   private static final ResourceBundle settings;

   static {
      // An instance is made only to reach the package name; a missing jstl-sql bundle makes
      // getBundle throw, failing class initialization.
      com.almenix.nfc.components.taglib.jstl.sql.JSTLSqlTagLibraryInfo info = new com.almenix.nfc.components.taglib.jstl.sql.JSTLSqlTagLibraryInfo();

      settings = ResourceBundle.getBundle(info.getClass().getPackage().getName() + ".jstl-sql");
   }

   JSTLSqlTagLibraryInfo() {
   }

   protected ResourceBundle getSettings() {
      return settings;
   }

   public ResourceBundle getTemplate(String id) {
      return settings;
   }

   /**
    * Null until the matching getter first runs.
    */
   private Tag topTag        = null;
   private Tag headTag       = null;

   public Tag getTopTag() {
      if (topTag == null)
         topTag = new JSTLSqlTopTag();
      return topTag;
   }

   public Tag getHeadTag() {
      if (headTag == null)
         headTag = new JSTLSqlHeadTag();
      return headTag;
   }
}
