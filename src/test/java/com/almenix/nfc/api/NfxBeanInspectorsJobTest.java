package com.almenix.nfc.api;

import static org.junit.Assert.*;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** The three inspectors read and set a component's properties by name, as the host does. */
public class NfxBeanInspectorsJobTest {

    public static class Panel extends ComponentApp implements ComponentBean {
        private String title = "Orders";
        private int width = 120;
        private int[] sizes = {10, 20};
        private LinkProperty link = new LinkProperty();
        public String getTitle() { return title; }
        public void setTitle(String t) { title = t; }
        public int getWidth() { return width; }
        public void setWidth(int w) { width = w; }
        public int[] getSizes() { return sizes; }
        public void setSizes(int[] s) { sizes = s; }
        public LinkProperty getLink() { return link; }
        public void setLink(LinkProperty l) { link = l; }
        public int getReadOnly() { return 1; }
    }

    public static class PanelBeanInfo extends SimpleBeanInfo {
        public PropertyDescriptor[] getPropertyDescriptors() {
            try {
                return new PropertyDescriptor[] {
                    new PropertyDescriptor("title", Panel.class), new PropertyDescriptor("sizes", Panel.class)};
            } catch (IntrospectionException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class Plain extends ComponentApp {
        String caption = "Hello";
        public void onInspect(CStringArray names, CStringArray types) {
            names.Set("Caption");
            types.Set(typeString);
        }
        public String PropertyListener(String name, String value, int row, int col, IDInspector inspector) {
            if (row == 0) caption = value;
            return caption;
        }
    }

    static List<String> sorted(List names) {
        List<String> l = new ArrayList<String>(names);
        Collections.sort(l);
        return l;
    }

    @Test
    public void beanInspectorReadsAndSetsGetterSetterPairs() {
        Panel p = new Panel();
        NFXInspector insp = new BeanInspector(p);
        assertEquals("[Link, Sizes 1, Sizes 2, Title, Width]", sorted(insp.GetNames()).toString());
        assertEquals("String", insp.GetTypes().get(insp.GetNames().indexOf("Title")));
        assertEquals("Link", insp.GetTypes().get(insp.GetNames().indexOf("Link")));
        assertEquals("120", insp.getByName("Width"));
        assertEquals("20", insp.getByName("Sizes 2"));
        insp.setByName("Title", "Customers");
        insp.setByName("Width", "300");
        insp.setByName("Sizes 1", "15");
        insp.setByName("Link", "42");
        assertEquals("Customers", p.getTitle());
        assertEquals(300, p.getWidth());
        assertEquals(15, p.getSizes()[0]);
        assertEquals("42", insp.getByName("Link"));
    }

    @Test
    public void beanInfoInspectorFollowsTheBeanInfo() {
        Panel p = new Panel();
        NFXInspector insp = new BeanInfoInspector(p, new PanelBeanInfo());
        assertEquals("[sizes 1, sizes 2, title]", sorted(insp.GetNames()).toString());
        assertEquals("Orders", insp.getByName("title"));
        insp.setByName("title", "Stock");
        insp.setByName("sizes 2", "7");
        assertEquals("Stock", p.getTitle());
        assertEquals("7", insp.getByName("sizes 2"));
    }

    @Test
    public void nfx10InspectorGoesThroughOnInspectAndPropertyListener() {
        Plain c = new Plain();
        NFXInspector insp = new NFX10Inspector(c);
        assertEquals("[Caption]", insp.GetNames().toString());
        assertEquals("[String]", insp.GetTypes().toString());
        assertEquals("Hello", insp.getByName("Caption"));
        insp.setByName("Caption", "Bye");
        assertEquals("Bye", c.caption);
        assertNull(insp.getByName("Missing"));
    }
}
