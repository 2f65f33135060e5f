/*
 * Text alignment constants, three horizontal and three vertical, each a distinct single bit from
 * 32 to 1024.
 */
package com.almenix.nfc.api;

public interface TextAlignStyle {

    public static final int ALIGN_LEFT = 32;
    public static final int ALIGN_H_CENTER = 64;
    public static final int ALIGN_RIGHT = 128;
    public static final int ALIGN_TOP = 256;
    public static final int ALIGN_V_CENTER = 512;
    public static final int ALIGN_BOTTOM = 1024;
}
