package standin;

import com.almenix.nfc.api.ComponentApp;
import com.almenix.nfc.api.DLayout;
import com.almenix.nfc.api.DNode;
import com.almenix.nfc.api.DRect;
import com.almenix.nfc.api.DSite;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the host program (AlmeNix Fusion) behind the natives of com.almenix.nfc.api.NFXPort:
 * libNFXPort.so (stubs/native/nfxport.c) hands each native on to the static method of the same name here.
 * It keeps a property store per handle, the current page (layout, draw objects, placed components),
 * the site's page tree (a store per page), site and program, the asset table, and assembles the
 * published page from what the components wrote.
 */
public final class FusionHost {

    /** A host object: its type and its properties; the handles of the current page, site or program share one store. */
    static final class Obj {
        final String type;
        final Map<String, Object> props;
        final boolean shared;
        Obj(String type, Map<String, Object> props, boolean shared) {
            this.type = type; this.props = props; this.shared = shared;
        }
    }

    /** Where the host's messages go (DMessageBox); the start points it at its own output. */
    public static Consumer<String> out = System.out::println;

    private static int lastHandle, lastId;
    private static final Map<Integer, Obj> objs = new HashMap<>();
    private static Map<String, Object> page, site, program;
    private static int layout, dropRect;
    private static final List<Integer> order = new ArrayList<>();              // draw objects in layout order
    private static final Map<Integer, String[]> assets = new HashMap<>();       // id -> name, link, directory
    private static final Map<Integer, Object[]> placed = new LinkedHashMap<>(); // id -> name, component
    private static final Map<ComponentApp, String> codeBases = new IdentityHashMap<>();
    private static final List<Map<String, Object>> pages = new ArrayList<>();  // the site's pages in the order added
    private static final Map<Map<String, Object>, Map<String, Object>> parents = new IdentityHashMap<>();

    static { reset(); }

    /** A new program with an empty site of one page, the current one (the home page). */
    public static synchronized void reset() {
        objs.clear(); order.clear(); assets.clear(); placed.clear(); codeBases.clear(); pages.clear(); parents.clear();
        page = new HashMap<>(); site = new HashMap<>(); program = new HashMap<>();
        page.put("Name", "index");
        pages.add(page);
        layout = add(new Obj("DLayout", new HashMap<>(), false));
        dropRect = 0;
    }

    /** The user adds a page to the site, under the page of that name; the current page stays. */
    public static synchronized void addPage(String name, String under) {
        Map<String, Object> p = new HashMap<>();
        p.put("Name", name);
        for (Map<String, Object> q : pages)
            if (under.equals(q.get("Name"))) parents.put(p, q);
        pages.add(p);
    }

    public static DLayout layout() {
        return (DLayout) wrap(DLayout.class, layout);
    }

    /** The component was installed from this code base (the folder of its files). */
    public static synchronized void installed(ComponentApp c, String codeBase) {
        codeBases.put(c, codeBase.isEmpty() || codeBase.endsWith("/") || codeBase.endsWith(File.separator)
                ? codeBase : codeBase + File.separator);
    }

    /** The component is placed on the current page at the rectangle it is dropped on. */
    public static synchronized void place(String name, ComponentApp c, DRect at) {
        placed.put(++lastId, new Object[] {name.replaceAll("[,;]", ""), c});
        dropRect = handleOf(at);
    }

    /** A reloaded component takes the place of the old one. */
    public static synchronized void replace(ComponentApp old, ComponentApp now) {
        for (Object[] p : placed.values())
            if (p[1] == old) p[1] = now;
        codeBases.put(now, codeBases.get(old));
    }

    /** The placed components in layout order. */
    public static synchronized List<ComponentApp> placed() {
        List<ComponentApp> l = new ArrayList<>();
        for (Object[] p : placed.values()) l.add((ComponentApp) p[1]);
        return l;
    }

    /** A new publish: the page's own HTML is written again by the components. */
    public static synchronized void publishing() {
        Map<String, Object> l = objs.get(layout).props;
        for (String k : new String[] {"HTMLAtTopOfFile", "HTMLBefore", "HTMLBetween", "HTMLAfter"}) l.remove(k);
    }

    /** The page assembled from what the components wrote. */
    public static synchronized String page() {
        Map<String, Object> l = objs.get(layout).props;
        String inside = text(l, "HTMLAfter").trim().replace('\n', ' ');
        StringBuilder b = new StringBuilder(text(l, "HTMLAtTopOfFile")).append("<html>\n<head>\n")
                .append(text(l, "HTMLBefore")).append("</head>\n<body").append(inside.isEmpty() ? "" : " " + inside)
                .append(">\n").append(text(l, "HTMLBetween"));
        for (int h : order) {
            Obj o = objs.get(h);
            if (Integer.valueOf(layout).equals(o.props.get("Layout")))
                b.append(text(o.props, "HTMLBefore")).append(render(o)).append(text(o.props, "HTMLAfter")).append('\n');
        }
        return b.append("</body>\n</html>\n").toString();
    }

    private static String render(Obj o) {
        String name = "name=\"" + text(o.props, "FormName") + "\"";
        switch (o.type) {
            case "DDrawPicture":
                String src = text(o.props, "ImageFile").replace('\\', '/');
                return "<img src=\"" + src.substring(src.lastIndexOf('/') + 1) + "\" alt=\"" + text(o.props, "AltTag") + "\">";
            case "DDrawSingleLineText": return "<input type=\"text\" " + name + " value=\"" + text(o.props, "Text") + "\">";
            case "DDrawMultiLineText": return "<textarea " + name + ">" + text(o.props, "Text") + "</textarea>";
            case "DDrawComboBox": return "<select " + name + "></select>";
            default: return "";
        }
    }

    // ---- the natives of NFXPort ----

    public static void init(String typeLibrary) {
    }

    public static void StartDebugSession() {
    }

    public static void pumpFusionMessages() {
        try { Thread.sleep(5); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    /** Handles are shared by wrappers of the same host object: releasing one keeps the object. */
    public static void releaseInstance(int handle) {
    }

    public static Object NFXEvent(int id, Object data) {
        return id >= 4 && id <= 6 ? Integer.valueOf(0) : null;  // layout window and its origin: none here
    }

    public static synchronized int newInstance(String progid, String clsid) {
        String type = progid.replaceFirst("^NFX\\.", "").replaceFirst("\\.\\d+\\.\\d+$", "");
        switch (type) {
            case "DPage": case "DNode": return add(new Obj(type, page, true));
            case "DSite": return add(new Obj(type, site, true));
            case "DFusion": case "DMessageBox": case "ComponentInfo": case "ComponentData": case "DAssetManager":
                return add(new Obj(type, program, true));
        }
        Obj o = new Obj(type, new HashMap<>(), false);
        if (type.startsWith("DDraw"))
            o.props.put("CodeBase", codeBases.getOrDefault(com.almenix.nfc.api.NFXPort.getCurComponent(), ""));
        return add(o);
    }

    public static void nativeCall(int h, Object[] a, String m) {
        call(h, a, m);
    }

    public static boolean nativeCallBool(int h, Object[] a, String m) {
        Object v = call(h, a, m);
        return v instanceof Boolean ? (Boolean) v : v instanceof Number && ((Number) v).intValue() != 0;
    }

    public static int nativeCallInt(int h, Object[] a, String m) {
        Object v = call(h, a, m);
        return v instanceof Number ? ((Number) v).intValue() : v instanceof Boolean && (Boolean) v ? 1 : 0;
    }

    public static short nativeCallShort(int h, Object[] a, String m) {
        return (short) nativeCallInt(h, a, m);
    }

    public static Object nativeCallObject(int h, Object[] a, String m) {
        return call(h, a, m);
    }

    /** An unset string is "", never null. */
    public static String nativeCallString(int h, Object[] a, String m) {
        Object v = call(h, a, m);
        return v == null ? "" : v.toString();
    }

    // ---- the host's objects ----

    private static synchronized Object call(int h, Object[] a, String m) {
        Obj o = objs.computeIfAbsent(h, k -> new Obj("?", new HashMap<>(), false));
        Map<String, Object> p = o.props;
        Object a0 = a != null && a.length > 0 ? a[0] : null;
        switch (m) {
            case "AddObject":
                Obj d = objs.get(handleOf(a0));
                d.props.put("Layout", h);
                if (dropRect != 0) {
                    Map<String, Object> r = objs.get(dropRect).props;
                    move(d.props, num(r, "Left"), num(r, "Top"));
                }
                if (!order.contains(handleOf(a0))) order.add(handleOf(a0));
                return null;
            case "get(Layout)": return wrap(DLayout.class, (Integer) p.get("Layout"));
            case "GetCurrentLayout": return wrap(DLayout.class, layout);
            case "getSite": return wrap(DSite.class, newInstance("NFX.DSite", ""));
            case "get(ObjectRect)": return wrap(DRect.class, add(new Obj("DRect", p, true)));
            case "set(ObjectRect)":
                for (String side : new String[] {"Left", "Top", "Right", "Bottom"})
                    p.put(side, num(objs.get(handleOf(a0)).props, side));
                return null;
            case "SetPositionRect":
                p.put("Left", a[0]); p.put("Top", a[1]); p.put("Right", a[2]); p.put("Bottom", a[3]);
                return null;
            case "SetSize":
                p.put("Right", num(p, "Left") + (Integer) a[0]); p.put("Bottom", num(p, "Top") + (Integer) a[1]);
                return null;
            case "getHomeNode": return node(pages.get(0));
            case "getParentNode": return node(parents.get(p));
            case "getFirstChildNode": return children(p).isEmpty() ? null : node(children(p).get(0));
            case "getNumberOfChildren": return children(p).size();
            case "getPreviousSiblingNode": case "getNextSiblingNode":
                List<Map<String, Object>> sib = children(parents.get(p));
                int at = 0;
                while (sib.get(at) != p) at++;
                at += m.startsWith("getNext") ? 1 : -1;
                return at < 0 || at == sib.size() ? null : node(sib.get(at));
            case "getPlacedComponents": case "getPlacedComponentsInNode":
                StringBuilder s = new StringBuilder();
                if ((Integer) a0 == 0 || (Integer) a0 == 4)
                    for (Map.Entry<Integer, Object[]> e : placed.entrySet())
                        s.append(e.getValue()[0]).append(",0,").append(e.getKey()).append(';');
                return s.toString();
            case "getInstance":
                Object[] c = placed.get(a0);
                return c == null ? null : c[1];
            case "AddAsset":
                assets.put(++lastId, new String[] {(String) a0, (String) a[1], (String) a[2]});
                return lastId;
            case "CopyAsset":
                if (!assets.containsKey(a0)) return 0;
                assets.put(++lastId, assets.get(a0).clone());
                return lastId;
            case "RemoveAsset": return assets.remove(a0) == null ? 0 : 1;
            case "GetAssetName": case "GetAssetLocation":
                return assets.containsKey(a0) ? assets.get(a0)[0] : "";
            case "GetAssetRelativeLocation":
                String[] as = assets.get(a0);
                if (as == null) return "";
                String dir = as[2] == null ? "" : as[2].replace('\\', '/');
                String file = as[0].replace('\\', '/');
                return (dir.isEmpty() ? "" : dir + "/") + file.substring(file.lastIndexOf('/') + 1);
            case "GetProperty":
                String v = System.getProperty((String) a0);
                if (v == null && "nfx.profilespath".equals(a0)) {  // each program starts with no profiles
                    if (!program.containsKey("profiles"))
                        try {
                            program.put("profiles", Files.createTempDirectory("fusion-profiles").toString());
                        } catch (IOException e) { throw new UncheckedIOException(e); }
                    v = (String) program.get("profiles");
                }
                return v;
            case "getDBConnectString": return System.getProperty("nfx.dbconnectstring", "");  // "" = cancelled
            case "get(SiteVar)": return p.get("SiteVar:" + a0);
            case "set(SiteVar)":
                if (a[1] == null) p.remove("SiteVar:" + a0); else p.put("SiteVar:" + a0, a[1]);
                return null;
            case "RemoveSiteVar": return p.remove("SiteVar:" + a0) != null;
            case "GetSiteVarKeys":
                StringBuilder k = new StringBuilder();
                for (String key : p.keySet())
                    if (key.startsWith("SiteVar:")) k.append(k.length() > 0 ? ";" : "").append(key.substring(8));
                return k.toString();
            case "Alert": case "Warning": case "Warnning": case "Trace": case "Prompt":
                out.accept(m + ": " + a0);
                return m.equals("Alert") ? Integer.valueOf(1) : null;
            case "writeExternal":
                try {
                    Map<String, Object> kept = new HashMap<>();
                    for (Map.Entry<String, Object> e : p.entrySet())
                        if (e.getValue() instanceof Serializable) kept.put(e.getKey(), e.getValue());
                    ObjectOutput w = (ObjectOutput) a0;
                    w.writeInt(h);
                    w.writeObject(o.shared ? new HashMap<>() : kept);
                } catch (IOException e) { throw new RuntimeException(e); }
                return null;
            case "readExternal":
                try {
                    ObjectInput r = (ObjectInput) a0;
                    int old = r.readInt();
                    Map<String, Object> kept = (Map<String, Object>) r.readObject();
                    if (!o.shared) p.putAll(kept);
                    if (order.contains(old)) order.set(order.indexOf(old), h);  // the read object takes its place
                } catch (IOException | ClassNotFoundException e) { throw new RuntimeException(e); }
                return null;
        }
        if (o.type.equals("DLayout") && m.startsWith("setHTML")) {  // the page's own HTML: one line a call (none for "")
            if (!"".equals(a0)) p.merge(key(m), a0 + "\n", (x, y) -> x.toString() + y);
            return null;
        }
        if (m.startsWith("set")) {
            if (a0 == null) p.remove(key(m)); else p.put(key(m), a0);
            return null;
        }
        return m.startsWith("get") ? p.get(key(m)) : null;  // Invalidate, SetStyle, ... change nothing here
    }

    /** get(X), set(X), getX and setX all name the property X; a node's name and extension are its page's. */
    private static String key(String m) {
        String k = m.substring(3);
        if (k.startsWith("(")) k = k.substring(1, k.length() - 1);
        return k.equals("NodeName") ? "Name" : k.equals("FileExtension") ? "Extension" : k;
    }

    private static void move(Map<String, Object> p, int left, int top) {
        p.put("Right", left + num(p, "Right") - num(p, "Left"));
        p.put("Bottom", top + num(p, "Bottom") - num(p, "Top"));
        p.put("Left", left);
        p.put("Top", top);
    }

    private static int num(Map<String, Object> p, String k) {
        Object v = p.get(k);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private static String text(Map<String, Object> p, String k) {
        Object v = p.get(k);
        return v == null ? "" : v.toString();
    }

    /** The pages under that one (under none: the home page), in the order added. */
    private static List<Map<String, Object>> children(Map<String, Object> of) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> q : pages)
            if (parents.get(q) == of) l.add(q);
        return l;
    }

    /** A node of the page: a handle on the page's own store. */
    private static DNode node(Map<String, Object> of) {
        return of == null ? null : (DNode) wrap(DNode.class, add(new Obj("DNode", of, true)));
    }

    private static int add(Obj o) {
        objs.put(++lastHandle, o);
        return lastHandle;
    }

    /** A wrapper of the API class around an existing handle, built with its (int) constructor. */
    private static Object wrap(Class<?> c, Integer h) {
        if (h == null) return null;
        try {
            Constructor<?> k = c.getDeclaredConstructor(int.class);
            k.setAccessible(true);
            return k.newInstance(h);
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    /** The handle inside an API wrapper. */
    private static int handleOf(Object wrapper) {
        for (Class<?> c = wrapper.getClass(); c != null; c = c.getSuperclass())
            try {
                Field f = c.getDeclaredField("instanceID");
                f.setAccessible(true);
                return f.getInt(wrapper);
            } catch (NoSuchFieldException e) { // in a superclass
            } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        throw new IllegalArgumentException(wrapper.getClass().getName());
    }
}
