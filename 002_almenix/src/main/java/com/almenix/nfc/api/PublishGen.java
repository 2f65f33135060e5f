package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;

/**
This class is used in conjunction with the <span class="codeint">onEnable</span> method.
A PublishGen object is passed as a parameter to <span class="codeint">onEnable</span> by the NFC if the publishing route is taken.

@see com.almenix.nfc.api.DAssetManager
 */

public class PublishGen implements java.io.Externalizable
{
	int instanceID;

/**
	This protected class cannot (and should not) be instantiated by user code.
*/
	protected PublishGen()
	{
		instanceID = NFXPort.newInstance("NFX.PublishGen","{EBCEA17E-3210-11d2-AAF5-00C04FA34C58}");
	}

	private PublishGen(int iPublishGen)
	{
		instanceID = iPublishGen;
	}
	
	/**
	 * Copies bytes from publishFile to tempFile until one occurrence of matchString is found,
	 * writes htmlCode before the matched text when pos is 0 or after it otherwise, and returns
	 * true. At end of input it writes out any partly matched prefix and returns false, so no input
	 * bytes are dropped.
	 */
	private boolean matchToken(InputStream publishFile, OutputStream tempFile, String htmlCode, String matchString, int pos) throws IOException
	{
		int val = 0, i = 0;
		String nfxin = "";
		while (true)
		{
			val = publishFile.read();
			if (val == -1)
			{
				if (i != 0)
				{	
					for (int j = 0; j < i; j++)
					{
						tempFile.write(nfxin.charAt(j));
					}
				}
				return false;
			}
			
			// Until the first pattern character matches, bytes pass straight through.
			if (i==0 && (val != (int)matchString.charAt(i)))
			{
				tempFile.write(val);
				continue;
			}
			
			// The final '>' of matchString accepts any run of bytes up to the next '>', so
			// "<body>" also matches "<body bgcolor=x>".
			if (i != 0 && matchString.charAt(i) == '>')
			{
				nfxin += (char)val;
				if (val == (int)'>')
				{
					if (pos == 0)
					{
						// write(int) keeps only the low eight bits of each char of htmlCode.
						for (int j = 0; j < htmlCode.length(); j++)
						{
							tempFile.write(htmlCode.charAt(j));
						}
						for (int j = 0; j < nfxin.length(); j++)
						{
							tempFile.write(nfxin.charAt(j));
						}
						return true;
					}
					else
					{
						for (int j = 0; j < nfxin.length(); j++)
						{
							tempFile.write(nfxin.charAt(j));
						}
						for (int j = 0; j < htmlCode.length(); j++)
						{
							tempFile.write(htmlCode.charAt(j));
						}
						return true;
					}
				}
				continue;
			}
			
			if (val == (int)matchString.charAt(i))
			{
				i++;
				nfxin += (char)val;
				continue;
			}
	
			// On a mismatch the buffered prefix and the current byte are written out, and matching
			// starts again with the following byte.
			String partialBuffer = nfxin + ((char)val);
			for (int j = 0; j < partialBuffer.length(); j++)
				tempFile.write(partialBuffer.charAt(j));
			nfxin = "";
			i = 0;
		}
	}
	

/**
This method searches an HTML file for specific tags and adds custom HTML code before or after them. 
It is used during the preparation of designer files for publication and allows components 
to prepare the development assets for runtime use and efficiency.

	@param	htmlFile the file name of the html file	
	@param	htmlCode the HTML source code to be inserted
	@param	matchString the tag pattern to be matched in the target html file
	@param	pos 0 inserts the code before the matched tag, any other value after it
	@param	veriCount number of matches after which no further code is inserted
*/ 
	public int addHTMLAt(String htmlFile, String htmlCode, String matchString, int pos, int veriCount) throws IOException
	{
		int verified = 0, val;
		matchString = matchString.trim();

		// Only patterns starting with '<' and ending with '>' are handled; anything else returns 0
		// and leaves the file untouched.
		if (!matchString.endsWith(">") || (!matchString.startsWith("<")))
		{
			return 0;
		}

		File outPublishFile = new File(htmlFile);
		FileInputStream publishFile = new FileInputStream(outPublishFile);
		
		publishFile.available();
		
		// The result is built in TempFile.html in the working directory and then replaces
		// htmlFile.
		File tempFile = new File("TempFile.html");
		FileOutputStream tempOutputStream = new FileOutputStream(tempFile);
		
		while (matchToken(publishFile, tempOutputStream, htmlCode, matchString, pos))
		{
			verified++;
			// After veriCount insertions the rest is copied unchanged. With veriCount 0 or
			// negative this count is never reached, so every match gets the code.
			if (verified == veriCount)
			{
				while ((val = publishFile.read()) != -1)
					tempOutputStream.write(val);
				break;
			}
		}
		publishFile.close();
		tempOutputStream.close();

		outPublishFile.delete();
		// If the rename fails, the temp file is copied over htmlFile byte by byte and then
		// deleted.
		if (!tempFile.renameTo(outPublishFile))
		{
			FileInputStream tempInputStream = new FileInputStream(tempFile);
			FileOutputStream outStream = new FileOutputStream(outPublishFile);
			while ((val = tempInputStream.read()) != -1)
				outStream.write(val);
			tempInputStream.close();
			outStream.close();
			tempFile.delete();
		}
		// Returns 0 both here and for a rejected pattern.
		return 0;
	}

/**
This method cancels an in-progress publication operation.
*/ 
	public int cancelPublish()
	{
		return NFXPort.CallInt(instanceID,null,"cancelPublish");

	}

/**
This method disables the NOF FTP handling of the publishing process.
  */ 
	public int disableNOFFTP()
	{
		return NFXPort.CallInt(instanceID,null,"disableNOFFTP");
	}

	/**
	 * Releases the instance created in the constructor once this object is collected.
	 */
	protected void finalize()
	{
		NFXPort.releaseInstance(instanceID);	
	}

/**
Implements the readExternal method in the Externalizable interface.
	@param in the ObjectInput argument
*/ 

	public void readExternal(ObjectInput in) throws IOException
	{
		Object theObj[] = new Object[1];
		theObj[0] = in;
		NFXPort.Call(instanceID,theObj,"readExternal");
	}

/**
Implements the writeExternal method in the Externalizable interface.
	@param out The ObjectOutput argument 
*/ 
	public void writeExternal(ObjectOutput out) throws IOException
	{
		Object theObj[] = new Object[1];
		theObj[0] = out;
		NFXPort.Call(instanceID,theObj,"writeExternal");
	}
}
