package com.almenix.nfc.api;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

	/**
	 * Serialises an object and turns each byte into two characters in the range 32 to 47, low
	 * nibble first.
	 */
	public class  ObjectEncoder
	{
// Internal use
		public static String Encode(byte[] nc)
		{
			byte bytes[] = new byte[nc.length*2];

			int nIndex=0;
			for (int i=0;i<nc.length;i++)
			{
				encodeByte(nc[i],bytes,nIndex);
				nIndex+=2;
			}
			
			// Every output byte is in the ASCII range 32 to 47.
			return (new String(bytes));
		}
	
		private static void encodeByte(byte b,byte[] bytes,int nIndex)
		{ 
			byte lowNibble = (byte)((b & 0x0F)+32); //  convert the low nibble to a ascii char range
			// Masking before the shift keeps the sign of negative bytes out. Example: 0xAB gives
			// low 11+32 = '+' and high 10+32 = '*'.
			byte highNibble = (byte)(((b & 0xF0)>>4)+32); // convert the high nibble to a ascii char range

			bytes[nIndex] = lowNibble;
			bytes[nIndex+1] = highNibble;
		}
		
// Take an object and return a string      
		/**
		This method serializes an object and returns it.
		It converts the object (class) to an ASCII string. 
		It inputs a serializable object, converts it to a byte array, and then returns it encoded as a String. 
		To de-serialize objects (classes), refer to ObjectDecoder.
		
		@see com.almenix.nfc.api.ObjectDecoder
		*/
		public static String ObjectToString(Object theObj)
		{
			String sReturn = null;
			try
			{
				ByteArrayOutputStream bout = new ByteArrayOutputStream();
		        ObjectOutputStream oos = new ObjectOutputStream(bout);
			
				oos.writeObject(theObj);
				bout.flush();
				
				oos.close();
			
				byte[] bytes = bout.toByteArray();
			
				sReturn = Encode(bytes);
			}
			catch (IOException e)
			{
				Message theMessage = new Message(new Frame());
				theMessage.setMessage("Encoder.ObjectToString failed" + e.getMessage());
				theMessage.setModal(true);
				theMessage.show();
			}
			// Returns null when serialisation fails, after a modal message.
			return sReturn;
		}
	}
