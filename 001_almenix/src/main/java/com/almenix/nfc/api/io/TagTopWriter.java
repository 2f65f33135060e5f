package com.almenix.nfc.api.io;

import com.almenix.nfc.api.DDrawObj;

/**
 * Writes text to the top of the page.  This
 * writer also places HTML comments at the tag's position.
 */

public class TagTopWriter extends TagWriter
{
   /**
    * Creates a <TT>TagTopWriter </TT> interface.
    *
    * @param do_p the tag that this writer is attached to.
    */
   public TagTopWriter(DDrawObj do_p)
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
      // The line goes to the top of the file; the empty inline call comments out the tag's
      // position.
      topPrintln(line_p);
      inlinePrintln("");
   }

}
