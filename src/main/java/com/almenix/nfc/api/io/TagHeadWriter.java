/*
 * Sends printed lines to the page head and leaves only an empty comment at the tag itself.
 */
package com.almenix.nfc.api.io;

import com.almenix.nfc.api.DDrawObj;

public class TagHeadWriter extends TagWriter {
    public TagHeadWriter(DDrawObj drawObj) {
        super(drawObj);
    }

    public void println(String s) {
        this.headPrintln(s);
        this.inlinePrintln("");
    }
}
