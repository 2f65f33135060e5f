/*
 * Constant strings naming measurement units; UNITERROR holds the text Error.
 */
package com.almenix.nfc.api;

// Source File Name:   MeasurementUnit.java

public interface MeasurementUnit
{

    public static final String PIXELS = "Pixels";
    public static final String POINTS = "Points";
    public static final String INCHES = "Inches";
    public static final String CENTIMETERS = "cm";
    public static final String UNITERROR = "Error";
}
