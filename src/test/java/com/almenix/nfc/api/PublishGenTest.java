/*
 * Checks that PublishGen.addHTMLAt inserts into a page stored in ISO-8859-1 without losing text: é
 * fits in one byte and stays as it is, while the euro sign, which doesn't fit, becomes the
 * reference &#8364;.
 */
package com.almenix.nfc.api;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class PublishGenTest {

    @Test
    public void insertKeepsCharactersBeyondOneByte() throws Exception {
        NFXPort.init();
        File page = File.createTempFile("page", ".html");
        Files.write(page.toPath(), "<html><body bgcolor=white>caf\u00e9</body></html>".getBytes("ISO-8859-1"));
        new PublishGen().addHTMLAt(page.getPath(), "<p>\u00e9 \u20ac</p>", "<body>", 1, 1);  // 1: after the tag
        assertEquals("<html><body bgcolor=white><p>\u00e9 &#8364;</p>caf\u00e9</body></html>",
                new String(Files.readAllBytes(page.toPath()), "ISO-8859-1"));
        page.delete();
    }
}
