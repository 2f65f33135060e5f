/*
 * Collects into this vector each segment of a string that is enclosed by the delimiter character;
 * text outside such pairs is dropped.
 */
package com.almenix.nfc.api;

import java.awt.Frame;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringBufferInputStream;
import java.util.Vector;

class ParseStringWithDelim2Vector extends Vector
{
	public ParseStringWithDelim2Vector(String strParse, int Delim)  throws IOException
	{
		try
		{
			// Backslashes become slashes because StreamTokenizer treats a backslash inside quotes
			// as an escape; each token swaps them back.
			String newStr = strParse.replace('\\','/');
			StringBufferInputStream bin = new StringBufferInputStream(newStr);
			StreamTokenizer in = new StreamTokenizer(bin);
			in.whitespaceChars(Delim,Delim);
			in.quoteChar(Delim);
			int c;	
			while ((c = in.nextToken()) != StreamTokenizer.TT_EOF)
			{	
				// Only delimited segments are kept; bare words and numbers are skipped.
				if (c == Delim)
				{
					String tempStr = in.sval.replace('/','\\');
					addElement(tempStr);
				}
			}
		}
		catch(Exception e)
		{
			Message theMessage = new Message(new Frame());
			theMessage.setMessage("ParseStringWithDelim2Vector.ParseStringWithDelim2Vector failed :" + e.getMessage());
			theMessage.setModal(true);
			theMessage.show();
		}
	}
}
