package com.almenix.nfc.api.io;

import com.almenix.nfc.api.DDrawObj;

/**
 * Writes text to the output, at the insertion point.
 */

public class TagInlineWriter extends TagWriter
{
   /**
    * Creates a <TT>TagInlineWriter </TT> interface.
    *
    * @param do_p the tag that this writer is attached to.
    */
   public TagInlineWriter(DDrawObj do_p)
   {
      // Uses the inherited println, so each line replaces the text placed after the tag.
      super(do_p);
   }

}
