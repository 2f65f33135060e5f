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
      return SKIP_BODY;
   }

   public int doEndTag() {
      return EVAL_PAGE;
   }
}
