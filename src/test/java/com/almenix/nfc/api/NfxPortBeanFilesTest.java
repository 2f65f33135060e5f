/*
 * Tests NFXPort's bean support on a small serializable Counter bean: the JSB description it
 * generates, a save and restore round trip through a file, and a failing host call made while
 * calls are queued. The files are temporary and are deleted before the assertions run.
 */
package com.almenix.nfc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import org.junit.Test;

public class NfxPortBeanFilesTest {

    /**
     * A public static nested class with a no-argument constructor, so NFXPort can reach it by
     * class name and restore it from the saved file.
     */
    public static class Counter implements Serializable {
        private Integer count = 0;
        private String label = "";
        public Integer getCount() { return count; }
        public void setCount(Integer count) { this.count = count; }
        public String getLabel() { return label; }
        public void setLabel(String label) { this.label = label; }
    }

    @Test
    public void jsbFileDescribesTheBean() throws Exception {
        NFXPort.init();
        File f = File.createTempFile("counter", ".jsb");
        NFXPort.GenerateJSBFile(f.getPath(), Counter.class.getName());
        String jsb = new String(Files.readAllBytes(f.toPath()));
        f.delete();
        // Lines end in a carriage return alone, and the descriptor names the class by getName,
        // with $ before the nested class's name.
        assertTrue(jsb, jsb.startsWith("<JSB>\r\r<JSB_DESCRIPTOR NAME=\"" + Counter.class.getName() + "\">"));
        assertTrue(jsb, jsb.contains("NAME = \"BEAN getCount\"\r\tDISPLAYNAME = \"getCount\"\r\tTYPE=number\r"
                + "\tMENUITEM = \".NfxPortBeanFilesTest$Counter\""));
        assertTrue(jsb, jsb.contains("DISPLAYNAME = \"setLabel\"") && jsb.contains("\t\tTYPE = \"string\">\r</JSB_METHOD>"));
        // Split with limit -1 keeps trailing empty parts, so the number of parts minus one is the
        // number of occurrences: the wait entry must appear once, although Object declares three
        // wait overloads.
        assertEquals(jsb, 1, jsb.split("NAME = \"BEAN wait\"", -1).length - 1);
        assertTrue(jsb, jsb.contains("<JSB_METHOD NAME = \"Divider\" DIVIDER = \"Yes\" MENUITEM = \".NfxPortBeanFilesTest$Counter\">"));
        assertTrue(jsb, jsb.endsWith("<JSB_ENDBODY>\r</JSB_ENDBODY>\r\r</JSB>"));
    }

    @Test
    public void savedBeanIsRestored() throws Exception {
        Counter c = new Counter();
        c.setCount(3);
        c.setLabel("three");
        File f = File.createTempFile("counter", ".ser");
        NFXPort.saveBean(c, f.getPath());
        Counter r = (Counter) NFXPort.restoreBean(f.getPath());
        f.delete();
        assertEquals(Integer.valueOf(3), r.getCount());
        assertEquals("three", r.getLabel());
    }

    /** A queued host call that can't be made fails in its caller, as a direct call would, not as a null result. */
    @Test
    public void queuedCallThatFailsReachesItsCaller() throws Exception {
        NFXPort.init();
        NFXPort.cueApiCalls = true;  // as while an import dialog pumps the host's messages
        // Keeps pumping queued calls until finally clears the flag, so the join there can return.
        Thread pump = new Thread(() -> { while (NFXPort.cueApiCalls) NFXPort.pumpNFX(); });
        pump.start();
        try {
            NFXPort.CallBool(new DNode().instanceID, new String[] {"x"}, "setNodeAsForm");
            fail();
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), e.getCause() instanceof NoSuchMethodException);
        } finally {
            NFXPort.cueApiCalls = false;
            pump.join();
        }
    }
}
