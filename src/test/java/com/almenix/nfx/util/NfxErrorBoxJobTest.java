/*
 * Feeds two kinds of error to a ComponentExceptionHandler and inspects the MsgBox that each one
 * shows. The helpers find the showing box by its title, gather its text and press its OK button.
 * An ExternalError's title and message are shown as given, while the IllegalStateException appears
 * in a box titled Internal Error holding its stack trace. Each box must be disposed once OK is
 * pressed.
 */
package com.almenix.nfx.util;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;
import org.junit.Test;

/** ComponentExceptionHandler shows an error in a MsgBox, which OK closes. */
public class NfxErrorBoxJobTest {

    static JDialog box(String title) {
        // Searches every window of the process; only a showing MsgBox with exactly this title
        // counts, otherwise the result is null.
        for (Window w : Window.getWindows())
            if (w instanceof MsgBox && w.isShowing() && title.equals(((JDialog) w).getTitle())) return (JDialog) w;
        return null;
    }

    static String text(Container c) {
        StringBuilder sb = new StringBuilder();
        for (Component k : c.getComponents()) {
            // A JLabel is itself a Container, so the recursion also walks its children after its
            // text; text is gathered depth-first in component order.
            if (k instanceof JLabel) sb.append(((JLabel) k).getText());
            if (k instanceof JTextComponent) sb.append(((JTextComponent) k).getText());
            if (k instanceof Container) sb.append(text((Container) k));
        }
        return sb.toString();
    }

    static void pressOk(Container c) {
        for (Component k : c.getComponents()) {
            // Clicks each button whose text is exactly OK; any other button is searched inside as
            // a container.
            if (k instanceof AbstractButton && "OK".equals(((AbstractButton) k).getText())) ((AbstractButton) k).doClick();
            else if (k instanceof Container) pressOk((Container) k);
        }
    }

    @Test
    public void showsExternalAndInternalErrors() {
        ComponentExceptionHandler handler = new ComponentExceptionHandler(null);

        handler.handleException(new ExternalError("Connection", "The database cannot be reached"));
        JDialog box = box("Connection");
        assertEquals("The database cannot be reached", text(box.getContentPane()));
        assertFalse(box.isResizable());
        pressOk(box.getContentPane());
        // Not displayable means the dialog was disposed, not merely hidden.
        assertFalse(box.isDisplayable());

        handler.handleException(new IllegalStateException("boom"));
        box = box("Internal Error");
        String shown = text(box.getContentPane());
        assertTrue(shown, shown.contains("java.lang.IllegalStateException: boom"));
        // The trace holds this test's own frames because the exception is created here.
        assertTrue(shown.contains("at com.almenix.nfx.util.NfxErrorBoxJobTest"));
        pressOk(box.getContentPane());
        assertFalse(box.isDisplayable());
    }
}
