/*
 * Checks that NFXComponentManager.createInspector picks the inspector class from the shape of the
 * component. A getter/setter bean gets BeanInspector, a bean with a matching BeanInfo gets
 * BeanInfoInspector, and a plain ComponentApp gets NFX10Inspector. Some tests call the inspector
 * directly. Others drive Start.run scripts of install, set, get and attributes lines and compare
 * the printed text.
 */
package com.almenix.nfc.api;

import static org.junit.Assert.*;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import standin.Start;

/** The host's inspector (createInspector picks BeanInspector, BeanInfoInspector or NFX10Inspector) reads and sets properties. */
public class NfxBeanInspectorsJobTest {

    /**
     * The inspector's list of names leaves out the read-only int, and it splits the int array into
     * one entry per element.
     */
    public static class Grid extends ComponentApp implements ComponentBean {
        private String title = "Orders";
        private int width = 120;
        /**
         * The two elements become "Sizes 1" and "Sizes 2", numbered from one, so "Sizes 2" reads
         * "20".
         */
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
        /**
         * This getter has no setter, and the expected name list in the first test has no ReadOnly
         * entry.
         */
        public int getReadOnly() { return 1; }
    }

    /**
     * Chart adds nothing to Grid. Only the matching ChartBeanInfo, found by the JavaBeans
     * ClassNameBeanInfo convention, makes it behave differently.
     */
    public static class Chart extends Grid {
    }

    public static class ChartBeanInfo extends SimpleBeanInfo {
        public PropertyDescriptor[] getPropertyDescriptors() {
            try {
                // Only title and sizes are described, so the inherited width and link drop out of
                // the names. The names keep their lower-case descriptor form.
                return new PropertyDescriptor[] {
                    new PropertyDescriptor("title", Chart.class), new PropertyDescriptor("sizes", Chart.class)};
            } catch (IntrospectionException e) {
                // getPropertyDescriptors cannot throw a checked exception, so the
                // IntrospectionException is wrapped.
                throw new IllegalStateException(e);
            }
        }
    }

    public static class Table extends Grid {
    }

    public static class TableBeanInfo extends SimpleBeanInfo {
        public PropertyDescriptor[] getPropertyDescriptors() {
            try {
                PropertyDescriptor[] d = {new PropertyDescriptor("title", Table.class), new PropertyDescriptor("sizes", Table.class)};
                // The display names replace the property names: the script test addresses
                // "Heading" and "Widths 2" and sees "Widths 1: int" in the attribute list.
                d[0].setDisplayName("Heading");
                d[1].setDisplayName("Widths");
                return d;
            } catch (IntrospectionException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class Aligned extends ComponentApp implements ComponentBean {
        /**
         * A SetProperty over two values, which the attribute list prints as "Set(left|right)".
         * After setting "right", the get prints "1".
         */
        private SetProperty align = new SetProperty(new String[] {"left", "right"});
        public SetProperty getAlign() { return align; }
        public void setAlign(SetProperty a) { align = a; }
    }

    /**
     * Plain is not a ComponentBean, so its properties come only from onInspect and
     * PropertyListener.
     */
    public static class Plain extends ComponentApp {
        String caption = "Hello";
        public void onInspect(CStringArray names, CStringArray types) {
            names.Set("Caption");
            types.Set(typeString);
        }
        /**
         * Row 0 is the Caption row. A set there stores the value, and the current caption is
         * returned either way.
         */
        public String PropertyListener(String name, String value, int row, int col, IDInspector inspector) {
            if (row == 0) caption = value;
            return caption;
        }
    }

    /**
     * Sorts a copy so the comparison does not depend on order, while GetNames keeps its order for
     * the indexOf lookups into GetTypes.
     */
    static List<String> sorted(List names) {
        List<String> l = new ArrayList<String>(names);
        Collections.sort(l);
        return l;
    }

    @Test
    public void beanInspectorReadsAndSetsGetterSetterPairs() {
        // Each test constructs a Start before a component manager or script is used.
        new Start();
        Grid g = new Grid();
        NFXInspector insp = new NFXComponentManager().createInspector(g);
        assertEquals(BeanInspector.class, insp.getClass());
        assertEquals("[Link, Sizes 1, Sizes 2, Title, Width]", sorted(insp.GetNames()).toString());
        // GetTypes runs parallel to GetNames, so a type is found at its name's index.
        assertEquals("String", insp.GetTypes().get(insp.GetNames().indexOf("Title")));
        assertEquals("Link", insp.GetTypes().get(insp.GetNames().indexOf("Link")));
        assertEquals("120", insp.getByName("Width"));
        assertEquals("20", insp.getByName("Sizes 2"));
        insp.setByName("Title", "Customers");
        insp.setByName("Width", "300");
        insp.setByName("Sizes 1", "15");
        // The LinkProperty takes the text "42", and getByName gives back the same text.
        insp.setByName("Link", "42");
        assertEquals("Customers", g.getTitle());
        assertEquals(300, g.getWidth());
        assertEquals(15, g.getSizes()[0]);
        assertEquals("42", insp.getByName("Link"));
    }

    @Test
    public void beanInfoInspectorFollowsTheBeanInfo() {
        new Start();
        Chart c = new Chart();
        NFXInspector insp = new NFXComponentManager().createInspector(c);
        assertEquals(BeanInfoInspector.class, insp.getClass());
        // width and link are absent even though Chart inherits their getters.
        assertEquals("[sizes 1, sizes 2, title]", sorted(insp.GetNames()).toString());
        assertEquals("Orders", insp.getByName("title"));
        insp.setByName("title", "Stock");
        insp.setByName("sizes 2", "7");
        assertEquals("Stock", c.getTitle());
        assertEquals("7", insp.getByName("sizes 2"));
    }

    @Test
    public void beanInfoInspectorFindsPropertiesByTheirDisplayNames() {
        // A set value that follows an element name is written to that element ("Widths 2" gets 7).
        // The attribute list, then each get, prints one line.
        String out = new Start().run("install t " + Table.class.getName() + "\nset t Heading Stock\nset t Widths 2 7\nattributes t\nget t Heading\nget t Widths 2");
        assertEquals("Heading: String\nWidths 1: int\nWidths 2: int\nStock\n7\n", out);
    }

    @Test
    public void aSetAttributeKeepsItsValueSet() {
        String out = new Start().run("install a " + Aligned.class.getName() + "\nset a Align right\nattributes a\nget a Align");
        assertEquals("Align: Set(left|right)\n1\n", out);
    }

    @Test
    public void nfx10InspectorGoesThroughOnInspectAndPropertyListener() {
        Start s = new Start();
        // Everything after the attribute name is the value, so "Good bye" keeps its space. A get
        // of an unknown name prints "null".
        String out = s.run("install p " + Plain.class.getName() + "\nattributes p\nset p Caption Good bye\nget p Caption\nget p Missing");
        assertEquals("Caption: String\nGood bye\nnull\n", out);
    }

    @Test
    public void aMissingPropertyIsShownInAMessage() {
        Start s = new Start();
        // A get of an unknown property raises two error windows, one from getTheMethod and one
        // from getByName. Each press OK dismisses one, and the get then prints "null".
        String out = s.run("install g " + Grid.class.getName() + "\nget g Colour\npress OK\npress OK");
        assertTrue(out, out.startsWith("window: Error: BeanInspector.getTheMethod failed: " + Grid.class.getName() + ".getColour()"));
        assertTrue(out, out.contains("\nwindow: Error: BeanInspector.getByName failed: "));
        assertTrue(out, out.endsWith("\nnull\n"));
    }
}
