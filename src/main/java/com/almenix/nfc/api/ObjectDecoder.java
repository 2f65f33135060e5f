package com.almenix.nfc.api;

import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Reverses ObjectEncoder: each pair of characters holds one byte, low nibble first, each nibble
 * offset by 32.
 */
public class ObjectDecoder
{
// Internal Use
	public static byte[] Decode(String s)
	{
		byte bytes[] = s.getBytes();

		// A trailing odd character is ignored: 11 characters give 5 bytes.
		byte nbytes[] = new byte[bytes.length/2];

		int nIndex=0;

		for (int i=0;i<bytes.length/2;i++)
		{
			byte b =  decodeByte(bytes,nIndex);
			nIndex+=2;
			nbytes[i]= b;
		}
		return nbytes;
	}
	
	private static byte decodeByte(byte[] b, int i)
	{	
		int lowNibble = b[i]-32;     
		int highNibble = b[i+1]-32; 
		
		// Example: the pair '+' '*' gives low 43-32 = 11 and high 42-32 = 10, so 0xAB.
		byte ret = (byte)(highNibble << 4 | lowNibble);	

		return(ret);
	}
	
// Takes a parameter encoded string and returns the object
/**
This method deserializes an object and returns it.
It converts the encoded string created from the ObjectEncoder. 
It inputs an encoded String, converts it to a byte array, and then returns the deserialized object. 
To encode objects (classes), refer to ObjectEncoder.

@see com.almenix.nfc.api.ObjectEncoder
*/
	public static Object StringToObject(String sStringEncodedObject)
	{
		Object oRetObj = null;
		try
		{
			byte[] b = Decode(sStringEncodedObject);

	        ByteArrayInputStream bin = new ByteArrayInputStream(b);

	        ObjectInputStream oin = new ObjectInputStream(bin);
			
			oRetObj = oin.readObject();
			
			oin.close();
		}
		catch (IOException e)
		{
			Message theMessage = new Message(new Frame());
			theMessage.setMessage("Decoder.StringToObject failed" + e.getMessage());
			theMessage.setModal(true);
			theMessage.show();
		}
		catch (ClassNotFoundException e)
		{
			Message theMessage = new Message(new Frame());
			theMessage.setMessage("Decoder.StringToObject failed" + e.getMessage());
			theMessage.setModal(true);
			theMessage.show();
		}

		// Returns null when decoding or deserialisation fails, after showing a modal message.
		return oRetObj;
	}
}
