/*
 * Drives JSTL core tags through Start scripts. It covers changing a tag's view type, saving and
 * reloading a tag, and publishing. It also checks the first- and last-occurrence flags, attribute
 * templates and end tags, and tags placed at the top or in the head of the page. Profiles go to a
 * temporary directory set before any test runs.
 */
package com.almenix.nfc.components.taglib.jstl.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.almenix.nfc.api.tagtext.TagSupport;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import org.junit.BeforeClass;
import org.junit.Test;
import standin.Start;

public class JstlCoreTagLibraryTest {
    /**
     * Expected exactly once, as the first line of each published page.
     */
    static final String DIRECTIVE = "<%@ taglib prefix=\"c\" uri=\"http://java.sun.com/jsp/jstl/core\" %>";

    /**
     * A new temporary directory on each run, so no preference from an earlier run is read.
     */
    @BeforeClass
    public static void freshProfiles() throws IOException {
        // the view type chosen in the dialog is kept as the library's preference
        System.setProperty("nfx.profilespath", Files.createTempDirectory("profiles").toString());
    }

    @Test
    public void dropSetChangeViewSaveReloadPublish() {
        // Only out gets view type 2 before Apply. The expected output "2\n1\n${user.name}\n" means
        // out reads 2, if keeps 1, and out's value survives the save and reload.
        Start s = new Start();
        String out = s.run(String.join("\n",
            "install out " + Out.class.getName(), "drop out 10 10 110 30",
            "install if " + If.class.getName(), "drop if 10 40 110 60",
            "set out value ${user.name}", "set if test ${user.admin}",
            "set out tagViewType 2", "press Apply", "get out tagViewType", "get if tagViewType",
            "save out", "reload out", "get out value", "publish"));
        assertTrue(out, out.contains("window: Change tag view"));
        assertTrue(out, out.contains("2\n1\n${user.name}\n"));
        String page = s.page();
        assertTrue(page, page.startsWith(DIRECTIVE + "\n<html>"));
        assertEquals(page, page.indexOf(DIRECTIVE), page.lastIndexOf(DIRECTIVE));
        // Each tag's text follows "-->" and ends with a newline; out must come after <body>, and
        // if after out.
        int o = page.indexOf("--><c:out value=\"${user.name}\">\n"), i = page.indexOf("--><c:if test=\"${user.admin}\">\n");
        assertTrue(page, o > page.indexOf("<body>") && i > o);
    }

    @Test
    public void firstAndLastOccurrenceOfTheLibrary() {
        Start s = new Start();
        // Three tags of the library: Choose is only the first occurrence, When is neither, and
        // Otherwise is only the last.
        s.run(String.join("\n", "install a " + Choose.class.getName(), "drop a",
            "install b " + When.class.getName(), "drop b", "install c " + Otherwise.class.getName(), "drop c", "publish"));
        TagSupport a = (TagSupport) s.component("a"), b = (TagSupport) s.component("b"), c = (TagSupport) s.component("c");
        assertTrue(a.isFirstOccurence() && !a.isLastOccurence());
        assertFalse(b.isFirstOccurence() || b.isLastOccurence());
        assertTrue(!c.isFirstOccurence() && c.isLastOccurence());
        assertEquals(s.page().indexOf(DIRECTIVE), s.page().lastIndexOf(DIRECTIVE));

        s = new Start();
        // A single tag of the library is both its first and its last occurrence.
        s.run(String.join("\n", "install a " + Choose.class.getName(), "drop a", "publish"));
        a = (TagSupport) s.component("a");
        assertTrue(a.isFirstOccurence() && a.isLastOccurence());
    }

    @Test
    public void attributeKeywordsTemplatesAndEndTags() {
        Start s = new Start();
        s.run(String.join("\n",
            "install p " + Param.class.getName(), "drop p", "set p name user", "set p value x",
            "install w " + When.class.getName(), "drop w", "set w test ${m['{1}'] == 'a b'}",
            "install e " + When.class.getName(), "drop e", "set e tagType 1", "publish"));
        // "name" is kept as the attribute (property nameAttr), not as the component's name
        assertEquals("Param", s.component("p").getName());
        String page = s.page();
        assertTrue(page, page.contains("--><c:param name=\"user\" value=\"x\">\n"));
        // a template keeps quotes and braces of its values; {n} is the attribute with the key suffix n
        assertTrue(page, page.contains("--><c:when test=\"${m['{1}'] == 'a b'}\">\n"));
        // With tagType set to 1, e is published as the closing tag.
        assertTrue(page, page.contains("--></c:when>\n"));
    }

    @Test
    public void insertionPoints() {
        Start s = new Start();
        s.run(String.join("\n", "install t " + TopTag.class.getName(), "drop t",
            "install h " + HeadTag.class.getName(), "drop h", "set h src a.js", "publish"));
        String page = s.page();
        // The top tag lands between the directive and <html>. The head tag fills its template: src
        // a.js as {1} and the unset type's value text/javascript as {0}, giving <c:head src="a.js"
        // type="text/javascript"/>.
        assertTrue(page, page.startsWith(DIRECTIVE + "\n<c:top>\n<html>"));
        assertTrue(page, page.contains("<head>\n<c:head src=\"a.js\" type=\"text/javascript\"/>\n</head>"));
        // Neither tag is written in the body position.
        assertFalse(page, page.contains("--><c:"));
    }

    /**
     * Key prefixes top and head match the names the two constructors pass, and the template's
     * leading backslash keeps its first space.
     */
    static final String TEMPLATE = "top.tag.insertionPoint=top\n"
        + "head.tag.insertionPoint=head\nhead.tag.template=\\ src=\"{1}\" type=\"{0}\"/\n"
        + "head.tag.attribute.0=type,false,String,text/javascript\nhead.tag.attribute.1=src,true,String,\n";

    /** A tag of the library whose template places it at the top of the page or in its head. */
    public static class TopTag extends JSTLCoreTag {
        public TopTag() { this("top"); }
        TopTag(String name) { super(name); }
        /**
         * Builds a new bundle from TEMPLATE on each call.
         */
        public ResourceBundle getTagTemplate() {
            try {
                return new PropertyResourceBundle(new StringReader(TEMPLATE));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class HeadTag extends TopTag {
        public HeadTag() { super("head"); }
        /**
         * Read and write the attribute "src".
         */
        public String getSrc() { return getAttribute("src"); }
        public void setSrc(String value) { setAttribute("src", value); }
    }
}
