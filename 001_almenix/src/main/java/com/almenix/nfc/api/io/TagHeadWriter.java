package com.almenix.nfc.api.io;

import com.almenix.nfc.api.DDrawObj;

/**
 * Writes text to the head of the outgoing HTML page.
 */

public class TagHeadWriter extends TagWriter
{
   /**
    * Creates a <TT>TagHeadWriter </TT> interface.
    *
    * @param do_p the tag that this writer is attached to.
    */
   public TagHeadWriter(DDrawObj do_p)
   {
      super(do_p);
   }

   /**
    * Prints a line to the output.
    *
    * @param line_p the line string
    */
   @Override
   public void println(String line_p)
   {
      // The line goes to the page head; the empty inline call still wraps the tag's own position
      // in an HTML comment.
      headPrintln(line_p);
      inlinePrintln("");
   }

}
