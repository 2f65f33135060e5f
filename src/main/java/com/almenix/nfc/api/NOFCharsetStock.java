/*
 * Named constants for character-encoding names, grouped by language or region, with ISO, Windows
 * and DOS code page variants where present. Fields of an interface are implicitly public, static
 * and final, so any class can read them, or implement the interface and use them unqualified.
 */
package com.almenix.nfc.api;

public interface NOFCharsetStock
{
    /**
     * Unlike most entries, this one and KOREAN hold plain words rather than an encoding name in
     * registry form.
     */
    static final String NATIVE = "Native";
	
    static final String WESTERN_ISO = "ISO-8859-1";
    static final String WESTERN_ANSI = "Windows-1252";
    static final String WESTERN_DOS = "CP850";
    static final String US_DOS = "CP437";
    static final String CENTRAL_ISO = "ISO-8859-2";
    static final String CENTRAL_ANSI = "Windows-1250";
    static final String CENTRAL_DOS = "CP852";
	
    static final String JAPANESE_JIS = "ISO-2022-JP";
    static final String JAPANESE_SJIS = "SHIFT_JIS";
    static final String JAPANESE_EUC = "EUC-JP";
	
    static final String CHINESE_BIG5 = "BIG5";
    static final String CHINESE_GB = "GB2312";

    static final String KOREAN = "Korean";

    static final String RUSSIAN_KOI8 = "KOI8-R";
    static final String RUSSIAN_ISO = "ISO-8859-5";
    static final String RUSSIAN_ANSI = "Windows-1251";
    static final String RUSSIAN_DOS = "CP866";

    static final String GREEK_ISO = "ISO-8859-7";
    static final String GREEK_ANSI = "Windows-1253";
    static final String GREEK_DOS = "CP737";
    static final String GREEK_DOS2 = "CP869";

    static final String TURKISH_ISO = "ISO-8859-9";
    static final String TURKISH_ANSI = "Windows-1254";
    static final String TURKISH_DOS = "CP857";

    static final String UTF8 = "UTF-8";
    static final String UTF7 = "UTF-7";

    // Baltic (Windows1257)
    static final String BALTIC_ANSI = "Windows-1257";

    // Latin Alphabet No. 9
    static final String WESTERN_ISO15 = "ISO-8859-15";
}
