/*
 * Drives Start's command script through a whole component life and compares the printed output and
 * the assembled page with expected text. The steps install two Note components, drop them, set and
 * read a property, save, change, reload and publish. Note writes into FusionHost, which records
 * draw objects, HTML and assets, and the expected page follows from that bookkeeping. The second
 * test checks that a failed install shows an error window with an OK button and that a later
 * command on the missing name reports an error.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.ComponentAppV2;
import com.almenix.nfc.api.ComponentData;
import com.almenix.nfc.api.ComponentInfo;
import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DDrawPicture;
import com.almenix.nfc.api.DLayout;
import com.almenix.nfc.api.DNode;
import com.almenix.nfc.api.DRect;
import com.almenix.nfc.api.IDInspector;
import org.junit.Test;

/** The host's path through NFXComponentManager and the host API, with the stand-in host and the start. */
public class HostStandinPathTest {

    /** A small page component that writes through the host API as the project's components do. */
    public static class Note extends ComponentAppV2 {
        String text = "";
        DDrawPicture view;

        public void onDrop(DLayout layout, DRect rect, int index) {
            view = new DDrawPicture();
            // Sets the size from the current left and top to 80 by 20. AddObject then moves the
            // picture to the drop rectangle's left and top while keeping that size, so b's picture
            // lands at left 40.
            view.SetSize(80, 20);
            // Only the file name of ImageFile is rendered, so the code base folder does not appear
            // in the page.
            view.setImageFile(view.getCodeBase() + "note.gif");
            layout.AddObject(view);
        }

        public void onInspect(CStringArray names, CStringArray types) {
            names.Set("text");
            types.Set(typeString);
        }

        public String PropertyListener(String name, String value, int get, int col, IDInspector inspector) {
            // A get value of 0 stores the value; every call returns the current text.
            if (get == 0) text = value;
            return text;
        }

        public void onPublish(DAssetManager assets, int stage, String profile) {
            ComponentData[] placed = new ComponentInfo().getPlacedComponents(0, new DNode());
            int i = 0;
            while (placed[i].getInstance() != this) i++;
            // The directory assets\lib and this path become the link assets/lib/note.js, because
            // backslashes turn into slashes and only the path's file name is kept.
            int id = assets.AddAsset(view.getCodeBase() + "note.js", "JavaScript", "assets\\lib");
            view.getLayout().setBetweenHeadTagsHTML("<script src=\"" + assets.GetAssetRelativeLocation(id, 0, 0) + "\"></script>");
            view.setHTMLBefore("<!-- ");
            // HTMLBefore and HTMLAfter wrap the rendered img, putting it inside an HTML comment
            // that is followed by the text, the position and the left edge.
            view.setHTMLAfter(" -->" + text + " " + (i + 1) + "/" + placed.length + " " + view.getObjectRect().getLeft());
        }
    }

    @Test
    public void installDropInspectSaveReloadPublish() {
        Start s = new Start();
        String out = s.run("install a standin.HostStandinPathTest$Note /cb\n"
                + "install b standin.HostStandinPathTest$Note /cb\n"
                + "drop b 40 0 140 20\n"
                + "drop a 10 30 110 50   # a after b on the page\n"
                + "set a text first\n"
                + "set b text second one\n"
                + "get b text\n"
                + "save a\n"
                + "set a text changed\n");
        Object before = s.component("a");
        // After reload, a's text is the saved value, first, not changed, and the new instance
        // still holds a's slot, as 2/2 shows.
        out += s.run("reload a\nget a text\npublish profile\n");
        assertNotSame(before, s.component("a"));
        String page = "<html>\n<head>\n"
                + "<script src=\"assets/lib/note.js\"></script>\n<script src=\"assets/lib/note.js\"></script>\n"
                + "</head>\n<body>\n"
                + "<!-- <img src=\"note.gif\" alt=\"\"> -->second one 1/2 40\n"
                + "<!-- <img src=\"note.gif\" alt=\"\"> -->first 2/2 10\n"
                + "</body>\n</html>\n";
        // The two get results come first, then the page printed by publish, then a newline.
        assertEquals("second one\nfirst\n" + page + "\n", out);
        assertEquals(page, s.page());
    }

    @Test
    public void unknownClassIsReportedInTheMessageWindow() {
        // x never loads, so drop x fails with no component x.
        String out = new Start().run("install x no.such.Component\nwindows\npress OK\nwindows\ndrop x\n");
        assertEquals("window: Error: Unable to load Component: no.such.Component | [OK]\n"
                + "Error: Unable to load Component: no.such.Component | [OK]\n"
                + "drop x: java.lang.IllegalArgumentException: no component x\n", out);
    }
}
