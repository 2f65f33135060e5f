package standin;

import com.almenix.nfc.api.NFXPort;
import com.almenix.nfc.components.taglib.jstl.core.Out;
import com.almenix.nfx.dom.Document;
import com.almenix.nfx.dom.Tag;
import com.almenix.nfx.dom.TagFactory;
import com.almenix.nfx.dom.TextContent;
import com.almenix.nfx.sitebrowser.SiteBrowser;
import com.almenix.nfx.ui.OrderedListModel;
import com.almenix.nfx.ui.TwoListPanel;
import com.almenix.nfx.util.ComponentExceptionHandler;
import com.almenix.nfx.util.DataSourceDesc;
import com.almenix.nfx.util.ExternalError;
import com.almenix.nfx.util.OdbcDsnLoader;
import com.almenix.nfx.util.Sort;
import com.almenix.nfx.wizard.Wizard;
import com.almenix.nfx.wizard.WizardPage;
import com.almenix.nfx.wizard.WizardPageView;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTree;

/**
 * An example program using the pieces of the nfx library that nothing in the project calls (README's
 * examples run it under xvfb-run): a three-page wizard, the SiteBrowser on the host stand-in's site,
 * a TwoListPanel, a dom Document, Sort, the ODBC DSN list, an error through ComponentExceptionHandler,
 * a JSB file and a component bean saved and restored with NFXPort; it prints each result.
 * Under Xvfb no one clicks: user(...) plays the user's part in each window, which the program waits for.
 */
public class NfxExample {
    static final String[] LABELS = {"Site name", "Author", "E-mail"};
    static final JTextField[] FIELDS = {new JTextField(16), new JTextField(16), new JTextField(16)};

    /** Page n of the wizard: one field; the third page is the last. */
    static class Step extends WizardPage {
        final int n;

        Step(Wizard w, int n) {
            super(w, "Step " + (n + 1) + " of 3", "Enter the " + LABELS[n].toLowerCase() + ".", null, null);
            this.n = n;
            setIsLastPage(n == 2);
        }

        public void createView() {
            dmWizardPageView = new WizardPageView(this) {{
                getContentPanel().add(new JLabel(LABELS[n] + ":"));
                getContentPanel().add(FIELDS[n]);
            }};
        }

        public WizardPage createNext() {
            return n < 2 ? new Step(getWizard(), n + 1) : null;
        }
    }

    public static void main(String[] args) throws Exception {
        NFXPort.init();  // the host's library: standin.FusionHost

        Wizard wizard = new Wizard(null, "New site", "", new ComponentExceptionHandler(null));
        wizard.add(new Step(wizard, 0));
        wizard.initialize();
        wizard.enableButtons();
        user("New site", () -> FIELDS[0].setText("Shoe shop"), press("New site", "Next >"),
                () -> FIELDS[1].setText("Ann Lee"), press("New site", "Next >"),
                () -> FIELDS[2].setText("ann@example.com"), press("New site", "Finish"));
        wizard.setVisible(true);  // until Finish or Cancel
        for (int i = 0; i < 3 && wizard.isOk(); i++) System.out.println("wizard: " + LABELS[i] + " = " + FIELDS[i].getText());

        FusionHost.addPage("products", "index");  // the user adds pages to the site in the host
        FusionHost.addPage("shoes", "products");
        FusionHost.addPage("boots", "products");
        FusionHost.addPage("contact", "index");
        SiteBrowser browser = new SiteBrowser("site", ".", null);
        JTree tree = browser.getTree();
        user("Choose a page", () -> tree.expandRow(1), () -> tree.setSelectionRow(3), press("Choose a page", "OK"));
        if (ask("Choose a page", browser)) System.out.println("site browser: " + browser.getSelectedItem());

        OrderedListModel pages = new OrderedListModel(), menu = new OrderedListModel();
        for (String p : new String[] {"index", "products", "shoes", "boots", "contact"}) pages.addElement(p);
        TwoListPanel lists = new TwoListPanel(pages, "Pages", menu, "Menu");
        user("Menu pages", () -> lists.getLeftList().setSelectedIndices(new int[] {0, 1, 4}),
                press("Menu pages", ">"), press("Menu pages", "OK"));
        if (ask("Menu pages", lists)) System.out.println("two lists: " + Arrays.toString(menu.toArray()));

        Document doc = new Document("menu");
        Tag ul = TagFactory.createTag(doc, "ul", 0);
        ul.addAttribute("class", "menu");
        for (Object p : menu.toArray()) {
            Tag li = TagFactory.createTag(doc, "li", 1);
            li.addContent(new TextContent(li, p.toString()));
            ul.addContent(li);
        }
        doc.addContent(ul);
        System.out.print("dom document:\n" + doc);

        String[] names = {"shoes", "index", "contact", "boots", "products"};
        System.out.println("sorted: " + Arrays.toString(Sort.quickSort(names, 0, names.length - 1)));

        for (DataSourceDesc d : OdbcDsnLoader.getDsnList()) System.out.println("ODBC data source: " + d + " (" + d.getType() + ")");

        Thread reads = user("Publish", press("Publish", "OK"));
        new ComponentExceptionHandler(null).handleException(new ExternalError("Publish", "The page boots has no title."));
        reads.join();

        File jsb = File.createTempFile("out", ".jsb"), bean = File.createTempFile("out", ".ser");
        NFXPort.GenerateJSBFile(jsb.getPath(), Out.class.getName());
        String methods = new String(Files.readAllBytes(jsb.toPath()));
        System.out.println("JSB file " + jsb + ": " + (methods.split("<JSB_METHOD\r", -1).length - 1) + " methods of " + Out.class.getName());
        Out out = new Out();
        out.setValue("${user.name}");
        NFXPort.saveBean(out, bean.getPath());
        System.out.println("bean restored from " + bean + ": value " + ((Out) NFXPort.restoreBean(bean.getPath())).getValue());
        System.exit(0);
    }

    /** Shows the panel in a dialog with OK and Cancel and waits for the user: true for OK. */
    static boolean ask(String title, Component panel) {
        return JOptionPane.showConfirmDialog(null, panel, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION;
    }

    /** The user's part: once the window titled so shows, prints its title and labels, then does the steps in turn. */
    static Thread user(String title, Runnable... steps) {
        Thread t = new Thread(() -> {
            try {
                while (window(title) == null) Thread.sleep(100);
                System.out.println("window: " + title + labels(window(title)));
                for (Runnable s : steps) {
                    Thread.sleep(300);
                    EventQueue.invokeAndWait(s);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** The user presses the button so labelled in the window of that title. */
    static Runnable press(String title, String label) {
        return () -> ((AbstractButton) Start.find(window(title), label, false)).doClick();
    }

    static Window window(String title) {
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof Dialog && title.equals(((Dialog) w).getTitle())) return w;
        return null;
    }

    static String labels(Container c) {
        String s = "";
        for (Component k : c.getComponents())
            s += k instanceof JLabel && k.isShowing() ? " | " + ((JLabel) k).getText() : k instanceof Container ? labels((Container) k) : "";
        return s;
    }
}
