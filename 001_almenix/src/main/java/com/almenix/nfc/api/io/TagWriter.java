package com.almenix.nfc.api.io;

import com.almenix.nfc.api.DDrawObj;

/**
 * Writes text to the outgoing HTML page.
 */

public abstract class TagWriter
{
	/** Buffer size value that turns buffering off. */
	public static final int NO_BUFFER = 0;
	/** Sets the buffer to the default buffer size. */
	public static final int DEFAULT_BUFFER = -1;
	/** Buffer size value for a buffer without a size limit. */
	public static final int UNBOUNDED_BUFFER = -2;

	/**
	 * Set before and after the tag, these hide the tag's own markup inside an HTML comment.
	 */
	protected static final String HTML_COMMENT_START = "<!-- ";
   protected static final String HTML_COMMENT_END = " -->";
   protected DDrawObj drawObj;

   /**
    * Creates a <TT>TagWriter </TT> interface.
    *
    * @param do_p the tag that this writer is attached to.
    */
   public TagWriter(DDrawObj do_p)
   {
      drawObj = do_p;
   }

	/**
	 * Prints a line to the output.
	 *
	 * @param line_p the line string
	 */
	public void println(String line_p)
   {
      // Inline output replaces the previous text after the tag rather than adding to it, so only
      // the last line printed remains.
      inlinePrintln(line_p);
   }

   /**
    * Prints a line to the top of the page.
    *
    * @param line_p the line string
    */
   public void topPrintln(String line_p)
   {
      // With no attached tag, every print call does nothing.
      if (drawObj != null)
      {
         drawObj.getLayout().setHTMLAtTopOfFile(line_p);
      }
   }

   /**
    * Prints a line to the host head.
    *
    * @param line_p the line string
    */
   public void headPrintln(String line_p)
   {
      if (drawObj != null)
      {
         drawObj.getLayout().setBetweenHeadTagsHTML(line_p);
      }
   }

   /**
    * Prints a line to the beginning of the body.
    *
    * @param line_p the line string
    */
   public void bodyPrintln(String line_p)
   {
      if (drawObj != null)
      {
         drawObj.getLayout().setBeginningOfBodyHTML(line_p);
      }
   }

   /**
    * Prints a line to the body, at the point where the tag is.
    *
    * @param line_p the line string
    */
   public void inlinePrintln(String line_p)
   {
      if (drawObj != null)
      {
         // The tag's markup ends up between these two markers, and line_p follows the closing
         // marker, so it appears as page text.
         drawObj.setHTMLBefore(HTML_COMMENT_START);
         drawObj.setHTMLAfter(new StringBuffer().append(HTML_COMMENT_END).append(line_p).toString());
      }
   }
}
