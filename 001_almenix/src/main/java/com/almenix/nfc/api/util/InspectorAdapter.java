package com.almenix.nfc.api.util;

/**
 * This class handles communication with the inspector
 * 
 */
public class InspectorAdapter {

        /**
	  * RGB interpretation converter
	  */
        private static int swapRedBlue( int color )
        {
                // Swaps the low and high bytes and keeps the middle byte, so 0x0000FF (red in BGR)
                // becomes 0xFF0000. Bits above the low 24 are dropped.
                return ((color&0x000000FF) << 16)
                + ((color&0x0000FF00))
                + ((color&0x00FF0000) >>16);
        }

        /**
         * @param  colStr  BGR color value as a decimal string
         * @return {@link String} hex formatted color value
         */
        public static String convertBGRtoHex( String colStr ){
                // Throws NumberFormatException on a non-numeric or null string.
                int color = Integer.parseInt(colStr);
                color = swapRedBlue( color );
                String colorString = Integer.toHexString(color).toUpperCase();
                while (colorString.length() < 6) colorString = "0" + colorString;
                return colorString;
        }

}
