/*
 * Routes HTML text for a tag to one of four places through the tag's draw object: the top of the
 * file, the head, the start of the body, or around the tag itself. Subclasses pick the target by
 * overriding println, and the base version writes inline. When the draw object is null, every
 * method does nothing.
 */
package com.almenix.nfc.api.io;

import com.almenix.nfc.api.DDrawObj;
import com.almenix.nfc.api.DLayout;

public abstract class TagWriter {
    public static final int NO_BUFFER = 0;
    public static final int DEFAULT_BUFFER = -1;
    public static final int UNBOUNDED_BUFFER = -2;
    protected static final String HTML_COMMENT_START = "<!-- ";
    protected static final String HTML_COMMENT_END = " -->";
    protected DDrawObj drawObj;

    public TagWriter(DDrawObj drawObj) {
        this.drawObj = drawObj;
    }

    public void println(String s) {
        this.inlinePrintln(s);
    }

    public void topPrintln(String s) {
        if (this.drawObj != null) {
            DLayout currentLayout = this.drawObj.getLayout();
            currentLayout.setHTMLAtTopOfFile(s);
        }
    }

    public void headPrintln(String s) {
        if (this.drawObj != null) {
            DLayout currentLayout = this.drawObj.getLayout();
            currentLayout.setBetweenHeadTagsHTML(s);
        }
    }

    public void bodyPrintln(String s) {
        if (this.drawObj != null) {
            DLayout currentLayout = this.drawObj.getLayout();
            currentLayout.setBeginningOfBodyHTML(s);
        }
    }

    /**
     * Sets the before-text to a comment opener and the after-text to a comment closer followed by
     * s. Whatever the tag yields between the two is then commented out, and only s shows. For s =
     * "x", the after-text is " -->x".
     */
    public void inlinePrintln(String s) {
        if (this.drawObj != null) {
            this.drawObj.setHTMLBefore("<!-- ");
            this.drawObj.setHTMLAfter(" -->" + s);
        }
    }
}
