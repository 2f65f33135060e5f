/*
 * Checks that NOFCssValue keeps the name Thin as written, but reads the length 2in back with a
 * decimal, as 2.0in.
 */
package com.almenix.nfc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NOFCssValueTest {

    @Test
    public void borderSizeNameIsNoLength() {
        NOFCssValue value = new NOFCssValue();
        assertTrue(value.setString("Thin"));
        assertEquals("Thin", value.getString());
        assertTrue(value.setString("2in"));
        assertEquals("2.0in", value.getString());
    }
}
