/*
 * Turns a decimal BGR color string into a six-digit uppercase RGB hex string.
 */
package com.almenix.nfc.api.util;

public class InspectorAdapter {

    /**
     * Swaps the low and high bytes and drops the top byte; 255 (0x0000FF) becomes 0xFF0000.
     */
    private static int convertBGRtoRGB(int BGRColor) {
        int r = BGRColor & 0xFF;
        r <<= 16;
        int g = BGRColor & 0xFF00;
        int b = BGRColor & 0x00FF0000;
        b >>= 16;
        return r + g + b;
    }

    public static String convertBGRtoHex(String bgrColor) {
        int colorVal = Integer.parseInt(bgrColor);
        int rgbColor = convertBGRtoRGB(colorVal);
        String hexColor = Integer.toHexString(rgbColor).toUpperCase();
        while(hexColor.length() < 6) {
            hexColor = "0" + hexColor;
        }
        return hexColor;
    }
}
