/*
 * A tag writer that keeps the base behaviour of printing lines inline.
 */
package com.almenix.nfc.api.io;

import com.almenix.nfc.api.DDrawObj;

public class TagInlineWriter extends TagWriter {
    private StringBuffer sb;

    public TagInlineWriter(DDrawObj drawObj) {
        super(drawObj);
    }
}
