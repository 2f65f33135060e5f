package com.almenix.nfc.api;

/**
 * Defines whether text is bold, italic, strikeout, underlined, and sub or super-scripted.
 */

public class FontAttributes
{
   /**
    * All flags start false, so a new instance describes plain text.
    */
   public boolean bold = false;
   public boolean italic = false;
   public boolean strikeout = false;
   public boolean underline = false;
   public boolean subscript = false;
   public boolean superscript = false;
}
