/*
 * Sends printed lines to the top of the file and leaves an empty inline comment at the tag.
 */
package com.almenix.nfc.api.io;

import com.almenix.nfc.api.DDrawObj;

public class TagTopWriter extends TagWriter {
    public TagTopWriter(DDrawObj drawObj) {
        super(drawObj);
    }

    public void println(String s) {
        this.topPrintln(s);
        this.inlinePrintln("");
    }
}
