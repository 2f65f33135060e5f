package com.almenix.nfc.api;

/** This interface defines the background style constants.
    * BackgroundStyle defines the background style which can be: None, SolidColor, or Image.
    */

public interface BackgroundStyle {
/**
 * Defined as 0.
 */
    public static final int None = 0;
/**
 * Defined as 1.
 */
    public static final int SolidColor = 1;
/**
 * Defined as 2.
 */
    public static final int Image = 2;
}
