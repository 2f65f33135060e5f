package standin;

import com.almenix.nfc.api.ActivateState;
import com.almenix.nfc.api.Brick;
import com.almenix.nfc.api.ComponentApp;
import com.almenix.nfc.api.ComponentAppV2;
import com.almenix.nfc.api.DRect;
import com.almenix.nfc.api.NFXComponentManager;
import com.almenix.nfc.api.NFXInspector;
import com.almenix.nfc.api.NFXPort;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The start: plays the host program's part for the user (the host itself is stood in by FusionHost).
 * It creates NFXComponentManager as the host does and runs a page script, one command a line:
 * install NAME CLASS [CODEBASE], drop NAME [L T R B], set NAME ATTRIBUTE VALUE..., get NAME ATTRIBUTE,
 * attributes NAME, edit NAME, press [LABEL:] NAME (a button by its text, or an icon-only one by its tooltip, a tab or a link;
 * in the panel of the label LABEL: where given), type [LABEL:] TEXT (into a field of the front window), choose [LABEL:] ITEM
 * (in a combo box, list, table or tree of the front window), windows, save NAME, reload NAME, publish [PROFILE];
 * # starts a comment.
 * Each command runs on a worker thread; when a window opens the script goes on (e.g. with "press OK").
 */
public class Start {
    private final NFXComponentManager manager;
    private final Map<String, ComponentApp> components = new HashMap<>();
    private final Map<String, Brick> saved = new HashMap<>();
    private final StringBuffer out = new StringBuffer();
    private final List<Thread> workers = new ArrayList<>();
    private final Set<Window> opened = new LinkedHashSet<>();
    private String page = "";
    boolean echo;

    public Start() {
        FusionHost.reset();
        FusionHost.out = this::print;
        NFXComponentManager.resetAssetManager();
        manager = new NFXComponentManager();
    }

    public static void main(String[] args) throws Exception {
        Start s = new Start();
        s.echo = true;
        s.run(new String(Files.readAllBytes(Paths.get(args[0])), "ISO-8859-1"));
        System.exit(0);
    }

    /** Runs the script's lines and returns what they printed; windows still open at the end are printed and closed. */
    public String run(String script) {
        int from = out.length();
        for (String line : script.split("\\R")) {
            String[] w = line.replaceFirst("(^|\\s)#(\\s|$).*|^\\s*#.*", "").trim().split("\\s+");
            if (!w[0].isEmpty()) command(w);
        }
        for (Window x : showing()) {
            print("open: " + describe(x));
            x.dispose();
        }
        settle(null, true);
        return out.substring(from);
    }

    public ComponentApp component(String name) {
        return components.get(name);
    }

    /** The page of the last publish. */
    public String page() {
        return page;
    }

    private void print(String s) {
        out.append(s).append('\n');
        if (echo) System.out.println(s);
    }

    private void command(String[] w) {
        Thread t = new Thread(() -> {
            try {
                execute(w);
            } catch (InvocationTargetException e) {
                print(String.join(" ", w) + ": " + e.getCause());
            } catch (Throwable e) {
                print(String.join(" ", w) + ": " + e);
            }
        }, String.join(" ", w));
        t.setDaemon(true);
        synchronized (workers) { workers.add(t); }
        t.start();
        settle(w[0].equals("press") ? null : t, false);
    }

    private void execute(String[] w) throws Exception {
        ComponentApp c = w.length > 1 ? components.get(w[1]) : null;
        if (c == null && w.length > 1 && !w[0].matches("install|press|type|choose|publish"))
            throw new IllegalArgumentException("no component " + w[1]);
        switch (w[0]) {
            case "install":
                String codeBase = w.length > 3 ? w[3] : "";
                c = manager.instantiateComponent(w[2], 0, codeBase);
                if (c != null) {
                    FusionHost.installed(c, codeBase.isEmpty() ? manager.getCodeBase() : codeBase);
                    components.put(w[1], c);
                }
                break;
            case "drop":
                DRect r = new DRect();
                int[] at = new int[4];
                for (int i = 0; i < 4 && i + 2 < w.length; i++) at[i] = Integer.parseInt(w[i + 2]);
                r.setLeft(at[0]); r.setTop(at[1]); r.setRight(at[2]); r.setBottom(at[3]);
                FusionHost.place(w[1], c, r);
                NFXPort.setCurComponent(c);
                if (manager.getLastDrop() == c)
                    manager.dropComponent(FusionHost.layout(), c.getClass().getName(), r, ActivateState.Drop);
                else
                    manager.onActivateApplicationComponent(c, FusionHost.layout(), r, ActivateState.Drop);
                break;
            case "set":  // a Set(a|b|...) attribute is set by the index of the value chosen, as in the host's inspector
                NFXInspector si = manager.createInspector(c);
                int a = 3;  // a label may have spaces ("Data field"): the longest one the words start with
                for (int k = w.length; k > 3 && a == 3; k--)
                    if (si.GetNames().indexOf(String.join(" ", Arrays.copyOfRange(w, 2, k))) >= 0) a = k;
                String attribute = String.join(" ", Arrays.copyOfRange(w, 2, a));
                String value = String.join(" ", Arrays.copyOfRange(w, a, w.length));
                int n = si.GetNames().indexOf(attribute);
                String type = n < 0 ? "" : String.valueOf(si.GetTypes().get(n));
                List<String> set = Arrays.asList(type.replaceFirst("^Set\\((.*)\\)$", "$1").split("\\|"));
                si.setByName(attribute, type.startsWith("Set(") && set.contains(value) ? String.valueOf(set.indexOf(value)) : value);
                break;
            case "get":
                print(String.valueOf(manager.createInspector(c).getByName(String.join(" ", Arrays.copyOfRange(w, 2, w.length)))));
                break;
            case "attributes":
                NFXInspector in = manager.createInspector(c);
                for (int i = 0; i < in.GetNames().size(); i++)
                    print(in.GetNames().get(i) + ": " + in.GetTypes().get(i));
                break;
            case "edit":
                NFXPort.setCurComponent(c);
                c.getClass().getMethod("onCustomEdit").invoke(c);
                break;
            case "press":
                press(Arrays.copyOfRange(w, 1, w.length));
                break;
            case "type":  // type [LABEL:] TEXT: into the field after that label, else the focused (else first) one
                type(Arrays.copyOfRange(w, 1, w.length));
                break;
            case "choose":  // choose [LABEL:] ITEM: in the combo box, list, table or tree on that label's row (else any)
                onRow(Arrays.copyOfRange(w, 1, w.length), "no item " + String.join(" ", Arrays.copyOfRange(w, 1, w.length)),
                    x -> x instanceof JComboBox || x instanceof JList || x instanceof JTable || x instanceof JTree, Start::select);
                break;
            case "windows":
                for (Window x : showing()) print(describe(x));
                break;
            case "save":
                saved.put(w[1], manager.saveComponent(c));
                break;
            case "reload":
                ComponentApp now = manager.loadComponent(saved.get(w[1]));
                FusionHost.replace(c, now);
                components.put(w[1], now);
                break;
            case "publish":
                FusionHost.publishing();
                for (ComponentApp p : FusionHost.placed())
                    if (p instanceof ComponentAppV2) {
                        NFXPort.setCurComponent(p);
                        ((ComponentAppV2) p).onPublish(NFXComponentManager.getAssetManager(), 0, w.length > 1 ? w[1] : "");
                    } else
                        manager.publishNotification(p, 0);
                page = FusionHost.page();
                print(page);
                break;
            default:
                throw new IllegalArgumentException("unknown command");
        }
    }

    /** Clicks the button labelled so in the front window, for [LABEL:] NAME the one in the panel of the label LABEL:. */
    private void press(String[] w) throws Exception {
        List<Window> front = new ArrayList<>(opened);
        front.retainAll(showing());
        int k = labelEnd(w);
        for (int i = front.size() - 1; i >= 0; i--) {
            Component in = k < w.length ? find(front.get(i), String.join(" ", Arrays.copyOf(w, k)), true) : null;
            String label = String.join(" ", Arrays.copyOfRange(w, in != null ? k : 0, w.length));
            in = in != null ? in.getParent() : front.get(i);
            Component b = find(in, label, false), l = b == null ? find(in, label, true) : null;
            if (l instanceof JTabbedPane) {  // a tab, or a link (a label that takes clicks)
                EventQueue.invokeLater(() -> ((JTabbedPane) l).setSelectedIndex(((JTabbedPane) l).indexOfTab(label)));
                return;
            }
            if (l != null) {
                for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
                    EventQueue.invokeLater(() -> l.dispatchEvent(new MouseEvent(l, id, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
                return;
            }
            if (b instanceof AbstractButton) {
                EventQueue.invokeLater(((AbstractButton) b)::doClick);
                return;
            }
            if (b instanceof Button) {
                EventQueue.invokeLater(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label)));
                return;
            }
        }
        throw new IllegalArgumentException("no button " + String.join(" ", w));
    }

    private void type(String[] w) throws Exception {
        onRow(w, "no text field", c -> c instanceof JTextComponent && ((JTextComponent) c).isEditable(), (t, text) -> {
            EventQueue.invokeLater(() -> ((JTextComponent) t).setText(text));
            return true;
        });
    }

    /**
     * For [LABEL:] TEXT: hands TEXT to the front window's components of that kind, on the row of the label LABEL:
     * nearest to its right first (else its focused one first), until one takes it.
     */
    private void onRow(String[] w, String none, Predicate<Component> kind, BiPredicate<Component, String> take) throws Exception {
        List<Window> front = new ArrayList<>(opened);
        front.retainAll(showing());
        int k = labelEnd(w);
        for (int i = front.size() - 1; i >= 0; i--) {
            Component f = front.get(i).getFocusOwner();
            Component label = k < w.length ? find(front.get(i), String.join(" ", Arrays.copyOf(w, k)), true) : null;
            List<Component> fields = new ArrayList<>();
            fields(front.get(i), kind, fields);
            if (fields.remove(f)) fields.add(0, f);
            if (label != null) {  // the fields on the label's row, nearest to its right first
                java.awt.Point at = label.getLocationOnScreen();
                fields.removeIf(x -> {
                    java.awt.Point p = x.getLocationOnScreen();
                    return p.x <= at.x || p.y >= at.y + label.getHeight() || p.y + x.getHeight() <= at.y;
                });
                fields.sort(java.util.Comparator.comparingInt(x -> x.getLocationOnScreen().x));
            }
            String text = String.join(" ", Arrays.copyOfRange(w, label != null ? k : 0, w.length));
            for (Component x : fields)
                if (take.test(x, text)) return;
        }
        throw new IllegalArgumentException(none);
    }

    /** The number of words up to one ending in ':' (a label), else all of them. */
    private static int labelEnd(String[] w) {
        int k = 1;
        while (k < w.length && !String.join(" ", Arrays.copyOf(w, k)).endsWith(":")) k++;
        return k;
    }

    private static void fields(Component c, Predicate<Component> kind, List<Component> fields) {
        if (c.isShowing() && kind.test(c)) fields.add(c);
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) fields(k, kind, fields);
    }

    /** Selects the item shown as text in the combo box, list, table (a row with such a cell) or tree (a node at any depth). */
    private static boolean select(Component c, String text) {
        if (c instanceof JTree) {
            TreeModel m = ((JTree) c).getModel();
            TreePath p = path(m, new TreePath(m.getRoot()), text);
            if (p != null) EventQueue.invokeLater(() -> {
                ((JTree) c).setSelectionPath(p);
                ((JTree) c).scrollPathToVisible(p);
            });
            return p != null;
        }
        int n = c instanceof JComboBox ? ((JComboBox) c).getItemCount() : c instanceof JList ? ((JList) c).getModel().getSize() : ((JTable) c).getRowCount();
        for (int r = 0; r < n; r++) {
            List<Object> cells = new ArrayList<>();
            if (c instanceof JComboBox) cells.add(((JComboBox) c).getItemAt(r));
            else if (c instanceof JList) cells.add(((JList) c).getModel().getElementAt(r));
            else for (int k = 0; k < ((JTable) c).getColumnCount(); k++) cells.add(((JTable) c).getValueAt(r, k));
            if (cells.stream().anyMatch(x -> text.equals(String.valueOf(x).trim()))) {
                int row = r;
                EventQueue.invokeLater(() -> {
                    if (c instanceof JComboBox) ((JComboBox) c).setSelectedIndex(row);
                    else if (c instanceof JList) ((JList) c).setSelectedIndex(row);
                    else ((JTable) c).setRowSelectionInterval(row, row);
                });
                return true;
            }
        }
        return false;
    }

    /** The first node below the path's end with that text, depth first. */
    private static TreePath path(TreeModel m, TreePath parent, String text) {
        for (int i = 0; i < m.getChildCount(parent.getLastPathComponent()); i++) {
            TreePath p = parent.pathByAddingChild(m.getChild(parent.getLastPathComponent(), i));
            if (text.equals(String.valueOf(p.getLastPathComponent()).trim()) || (p = path(m, p, text)) != null) return p;
        }
        return null;
    }

    /** The button so labelled (an icon-only one by its tooltip), or (labels) the tabs with such a tab or the label with that text. */
    static Component find(Component c, String label, boolean labels) {
        if (c.isShowing() && (labels ? c instanceof JLabel && label.equals(String.valueOf(((JLabel) c).getText()).replaceAll("<[^>]*>", "").trim())
                || c instanceof JTabbedPane && ((JTabbedPane) c).indexOfTab(label) >= 0
                : c instanceof Button && label.equals(((Button) c).getLabel())
                || c instanceof AbstractButton && label.equals(((AbstractButton) c).getText() == null || ((AbstractButton) c).getText().isEmpty()
                    ? ((AbstractButton) c).getToolTipText() : ((AbstractButton) c).getText())))  // an icon-only button: by its tooltip
            return c;
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) {
                Component b = find(k, label, labels);
                if (b != null) return b;
            }
        return null;
    }

    /**
     * Waits until the worker is done (all workers, for null), or until the windows (changed, for a worker)
     * stay as they are while no worker runs; windows that opened meanwhile are printed.
     */
    private void settle(Thread worker, boolean end) {
        Set<Window> start = showing(), last = start;
        long since = System.currentTimeMillis(), until = since + (end ? 5000 : 60000);
        while (System.currentTimeMillis() < until) {
            try {
                EventQueue.invokeAndWait(() -> { });
                Thread.sleep(50);
            } catch (Exception e) {
                break;
            }
            Set<Window> now = showing();
            for (Window x : now)
                if (opened.add(x)) print("window: " + describe(x));
            boolean running = false, alive = false;
            synchronized (workers) {
                workers.removeIf(t -> !t.isAlive());
                for (Thread t : workers) {
                    alive = true;
                    running |= t.getState() == Thread.State.RUNNABLE;
                }
            }
            if (!alive || worker != null && !worker.isAlive()) return;
            if (!now.equals(last) || running) {
                last = now;
                since = System.currentTimeMillis();
            } else if (!end && (worker == null || !now.equals(start)) && System.currentTimeMillis() - since > 400)
                return;
        }
    }

    private static Set<Window> showing() {
        return Arrays.stream(Window.getWindows()).filter(Window::isShowing).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /** A window's title, text and [buttons]. */
    private static String describe(Window w) {
        String title = w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : "";
        List<String> text = new ArrayList<>();
        texts(w, text);
        return title + ": " + String.join(" | ", text);
    }

    private static void texts(Component c, List<String> text) {
        String t = c instanceof Label ? ((Label) c).getText() : c instanceof JLabel ? ((JLabel) c).getText()
                : c instanceof TextComponent ? ((TextComponent) c).getText()
                : c instanceof JTextComponent ? ((JTextComponent) c).getText()
                : c instanceof Button ? "[" + ((Button) c).getLabel() + "]"
                : c instanceof AbstractButton ? "[" + ((AbstractButton) c).getText() + "]"
                : c instanceof JComboBox && !((JComboBox) c).isEditable() ? String.valueOf(((JComboBox) c).getSelectedItem())
                : c instanceof JTable ? rows((JTable) c) : c instanceof JTree ? rows((JTree) c) : null;
        if (t != null && !t.trim().isEmpty() && !t.equals("null") && c.isShowing()) text.add(t.trim());
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) texts(k, text);
    }

    /** A table's column names and rows, as the user reads them. */
    private static String rows(JTable table) {
        List<String> rows = new ArrayList<>();
        for (int r = -1; r < table.getRowCount(); r++) {
            List<String> cells = new ArrayList<>();
            for (int k = 0; k < table.getColumnCount(); k++)
                cells.add(String.valueOf(r < 0 ? table.getColumnName(k) : table.getValueAt(r, k)));
            rows.add(String.join(" ", cells));
        }
        return String.join(" | ", rows);
    }

    /** A tree's shown rows, indented by depth. */
    private static String rows(JTree tree) {
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < tree.getRowCount(); r++) {
            javax.swing.tree.TreePath p = tree.getPathForRow(r);
            rows.add(String.join("", java.util.Collections.nCopies(p.getPathCount() - 1, "  ")) + p.getLastPathComponent());
        }
        return String.join(" | ", rows);
    }
}
