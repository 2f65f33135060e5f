package com.almenix.nfc.api.tagtext;

/**
 * Signals a tag library descriptor that could not be parsed; carries only a message.
 */
public class TLDParsingException extends Exception
{
   /**
    * Create a tld exception.
    *
    * @param str_p The exception message.
    */
   public TLDParsingException(String str_p)
   {
      super(str_p);
   }

}
