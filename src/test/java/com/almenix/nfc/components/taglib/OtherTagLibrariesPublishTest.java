/*
 * For six other tag libraries, scripts a Start to install and drop two tags, set one attribute on
 * each and publish. Each published page is then checked for the library's taglib directive exactly
 * once before the first tag, and for the tags' texts in drop order. The CFML case expects no
 * directive at all.
 */
package com.almenix.nfc.components.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import standin.Start;

/**
 * The tag library job through the start, once per library: two tags dropped, attributes set in the
 * inspector, the page published: the library's top text once, each tag's text in place.
 */
public class OtherTagLibrariesPublishTest {
   /**
    * Package prefix that each library's class name is appended to.
    */
   private static final String P = "com.almenix.nfc.components.taglib.";

   /** Installs and drops two tags, sets their attributes (lines "NAME ATTRIBUTE VALUE"), publishes. */
   private static String publish(String class1, String class2, String... sets) {
      // For example, publish("a.B", "c.D", "t1 x y") builds "install t1 <P>a.B\ndrop t1\ninstall
      // t2 <P>c.D\ndrop t2\nset t1 x y\npublish\n".
      StringBuilder script = new StringBuilder();
      script.append("install t1 ").append(P).append(class1).append("\ndrop t1\n");
      script.append("install t2 ").append(P).append(class2).append("\ndrop t2\n");
      for (String set : sets) script.append("set ").append(set).append('\n');
      script.append("publish\n");
      // A new Start per call, so no component or page carries over between tests.
      Start s = new Start();
      s.run(script.toString());
      return s.page();
   }

   /**
    * With top null, the page must hold no "<%@" directive at all. Otherwise, indexOf equal to
    * lastIndexOf means the directive appears at most once, and the next check requires it to be
    * present and before tag1.
    */
   private static void assertTexts(String page, String top, String tag1, String tag2) {
      if (top == null) {
         assertFalse(page, page.contains("<%@"));
      } else {
         assertEquals(page, page.indexOf(top), page.lastIndexOf(top));
         assertTrue(page, page.indexOf(top) >= 0 && page.indexOf(top) < page.indexOf(tag1));
      }
      // Both tags must be present, tag1 before tag2.
      assertTrue(page, page.indexOf(tag1) >= 0 && page.indexOf(tag1) < page.indexOf(tag2));
   }

   @Test
   public void jstlFmt() {
      String page = publish("jstl.i18n.SetBundle", "jstl.i18n.Message",
            "t1 basename shop.labels", "t2 key greeting");
      assertTexts(page, "<%@ taglib prefix=\"fmt\" uri=\"http://java.sun.com/jsp/jstl/fmt\" %>",
            "<fmt:setBundle basename=\"shop.labels\">", "<fmt:message key=\"greeting\">");
   }

   @Test
   public void jstlSql() {
      String page = publish("jstl.sql.Query", "jstl.sql.Param",
            "t1 var rows", "t2 value ${id}");
      assertTexts(page, "<%@ taglib prefix=\"sql\" uri=\"http://java.sun.com/jsp/jstl/sql\" %>",
            "<sql:query var=\"rows\">", "<sql:param value=\"${id}\">");
   }

   @Test
   public void jstlXml() {
      String page = publish("jstl.xml.Parse", "jstl.xml.Out",
            "t1 doc ${feed}", "t2 select $doc/title");
      assertTexts(page, "<%@ taglib prefix=\"x\" uri=\"http://java.sun.com/jsp/jstl/xml\" %>",
            "<x:parse doc=\"${feed}\">", "<x:out select=\"$doc/title\">");
   }

   @Test
   public void strutsBean() {
      String page = publish("struts.bean.Define", "struts.bean.Write",
            "t1 id user", "t2 name user");
      assertTexts(page, "<%@ taglib prefix=\"bean\" uri=\"http://struts.apache.org/tags-bean\" %>",
            "<bean:define id=\"user\">", "<bean:write name=\"user\">");
   }

   @Test
   public void strutsLogic() {
      String page = publish("struts.logic.Present", "struts.logic.Iterate",
            "t1 parameter q", "t2 id item");
      assertTexts(page, "<%@ taglib prefix=\"logic\" uri=\"http://struts.apache.org/tags-logic\" %>",
            "<logic:present parameter=\"q\">", "<logic:iterate id=\"item\">");
   }

   @Test
   public void cfml() {
      String page = publish("cfml61.CFQuery", "cfml61.CFSet",
            "t1 datasource shop", "t2 expression total = 0");
      // The expression value is written into the tag as it stands, not as an attribute="value"
      // pair.
      assertTexts(page, null, "<cfquery datasource=\"shop\">", "<cfset total = 0>");
   }
}
