package com.almenix.nfc.api;

import java.awt.Frame;
import java.io.Serializable;

/**
 * Holds a block of bytes together with its length and a hash of those bytes.
 */
public class Brick implements Serializable{
	int len;
	byte data[];
	int checkSum;
	/**  Constructor for class Brick.
	 * 
	 */
	public Brick(){len = 0;data = null;checkSum = 0;}

	/**  Constructor for class Brick.
	 * 
	 */
	public Brick(byte newData[]){setData(newData);}

	/*  computes the hash of the first theLen bytes of newData
	 */
	static int calcHash(byte newData[],int theLen){
	int i;
	int checkSum = 0;
		try{
			for (i=0;i<theLen;i++) {
	            checkSum = hashByte(checkSum, newData[i]);
			}
		}
		catch(Exception e)
		{
			Message m = new Message(new Frame());
			m.setMessage("Brick.calcHash failed: "+e.getMessage());
			m.setModal(true);
			m.show();
		}
	    return checkSum;
	}

	int getCheckSum(){return checkSum;}

	byte[] getData(){return data;}

	int getLength(){return len;}

	/*  folds one byte into the running hash
	 */
	private static int hashByte(int initHash, byte b) {
	int checkSum = initHash;
	    // By precedence the shifted sum is formed first, then XORed with (b & 223); b is
	    // sign-extended before masking.
	    checkSum = (checkSum << 5) + (checkSum >> 11) ^ b & 223;
	    return checkSum;
	}
	/*  sets members data, len and checkSum
	 */
	void setData(byte newData[]){
		// newData must not be null; the array is kept by reference, not copied.
		len = newData.length;
		data = newData;
		checkSum = calcHash(newData,len);
	}

	boolean verifyBrick(int theCheckSum){
		int hash = calcHash(data,len);
		return hash == theCheckSum;
	}
}
