/*
 * Checked exception for metadata failures, with the four usual constructors forwarding message and
 * cause.
 */
package com.almenix.nfc.components.db.metadata;

public class MetaDataException extends Exception
{

	public MetaDataException()
	{
		super();
	}

	public MetaDataException(String detail)
	{
		super(detail);
	}

	public MetaDataException(String detail, Throwable t)
	{
		super(detail, t);
	}

	public MetaDataException(Throwable t)
	{
		super(t);
	}
}
