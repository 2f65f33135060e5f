package com.almenix.nfc.components.taglib.jstl.sql;

/**
 * Head tag of the JSTL SQL tag library.
 */
public class JSTLSqlHeadTag extends JSTLSqlTag {
   public JSTLSqlHeadTag() {
      super("JSTLSqlHeadTag");
   }

   public int doStartTag() {
      // Nothing to do...
      return 0;
   }

   public int doEndTag() {
      return 6;
   }
}
