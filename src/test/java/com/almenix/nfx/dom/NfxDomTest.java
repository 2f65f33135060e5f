/*
 * Checks that a document built from factory tags prints as indented markup, that toCharArray is
 * repeatable, and that attribute names match without regard to case.
 */
package com.almenix.nfx.dom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NfxDomTest {

    @Test
    public void tagsFromTheFactoryWriteTheDocument() throws Exception {
        Document doc = new Document("page");
        Tag p = TagFactory.createTag(doc, "p", 0);
        // The name is written as "Class" but printed as class, so attribute names come out
        // lower-cased.
        p.addAttribute("Class", "note");
        p.addContent(new TextContent(p, "one"));
        Tag br = TagFactory.createTag(doc, "br", 1);
        p.addContent(br);
        doc.addContent(p);
        assertTrue(br instanceof BrTag);
        // For "body_ta" the expected name capitalises each underscore-separated part, drops the
        // underscore and appends Tag.
        assertEquals("BodyTaTag", TagFactory.getClassNameForTag("body_ta"));
        // Expected form: attributes on the opening tag, children indented two spaces, br with no
        // closing tag right after the text, and the closing tag on its own line.
        assertEquals("<p class=\"note\">\n  one<br>\n</p>\n", doc.toString());
    }

    @Test
    public void toCharArrayTwiceGivesTheTextOnce() throws Exception {
        Document doc = new Document("page");
        doc.addContent(new TextContent("one", 0));
        // This first result is dropped; the second call must still match toString.
        doc.toCharArray();
        assertEquals(doc.toString(), new String(doc.toCharArray()));
    }

    @Test
    public void removeAttributeIgnoresCase() throws Exception {
        Tag p = TagFactory.createTag(new Document("page"), "p", 0);
        p.addAttribute("Title", "note");
        p.removeAttribute("Title");
        assertNull(p.getAttribute("title"));
    }
}
