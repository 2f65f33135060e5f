/*
 * Wraps a native file object behind an int handle. Open, ReadString, WriteString, Seek, getSize
 * and Close each pass instanceID and their arguments to NFXPort and return what the native side
 * reports. No file position or open state is kept in Java.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Implements file services through the native layer.
 */
public class DFile implements Externalizable
{
	int instanceID;

	/**
	 * Initializes a new instance of the DFile.
	 */
	public DFile()
	{
		instanceID =
			NFXPort.newInstance(
				"NFX.DFile",
				"{F12D45E8-26D1-11D0-B009-00A024CE387B}");
	}
	/**
	 * Wraps an existing handle without creating a native file.
	 */
	private DFile(int objectID)
	{
		instanceID = objectID;
	}

	public void Close()
	{
		NFXPort.Call(instanceID, null, "Close");
		return;
	}
	protected void finalize()
	{
		// The handle is released only when the wrapper is collected; Close does not release it.
		NFXPort.releaseInstance(instanceID);
	}
	public String getExeLocation()
	{
		return NFXPort.CallString(instanceID, null, "get(ExeLocation)");
	}
	
	protected int getInstanceID()
	{
		return instanceID;
	}
	
	public String GetPathChar()
	{
		return NFXPort.CallString(instanceID, null, "GetPathChar");
	}

	public int getSize()
	{
		return NFXPort.CallInt(instanceID, null, "get(Size)");
	}
	/**
	 * The mode is boxed and forwarded unchanged; the native call decides success.
	 */
	public boolean Open(String name, int mode)
	{
		Object args[] = new Object[2];
		args[0] = name;
		args[1] = new Integer(mode);
		return NFXPort.CallBool(instanceID, args, "Open");
	}

	public void readExternal(ObjectInput arg) throws IOException
	{
		Object args[] = new Object[1];
		args[0] = arg;
		NFXPort.Call(instanceID, args, "readExternal");
	}

	public String ReadString(int maxLen)
	{
		Object args[] = new Object[1];
		args[0] = new Integer(maxLen);
		return NFXPort.CallString(instanceID, args, "ReadString");
	}

	public int Seek(int distant, int method)
	{
		Object args[] = new Object[2];
		args[0] = new Integer(distant);
		args[1] = new Integer(method);
		// Both ints are forwarded as given and the native result is returned as is.
		return NFXPort.CallInt(instanceID, args, "Seek");
	}

	public void writeExternal(ObjectOutput arg) throws IOException
	{
		Object args[] = new Object[1];
		args[0] = arg;
		NFXPort.Call(instanceID, args, "writeExternal");
	}

	public int WriteString(String string, int lenghth)
	{
		Object args[] = new Object[2];
		args[0] = string;
		// The length goes separately from the string and is not taken from string.length().
		args[1] = new Integer(lenghth);
		return NFXPort.CallInt(instanceID, args, "WriteString");
	}
}
