package com.almenix.nfc.api;

/**
 * Origins are plain ints, so any value other than 0, 1 or 2 is not a defined origin.
 */
public interface SeekPosition
{
/**
	<span class="codeinline">SeekPosition</span> position at start of the stream.
	*/
	public static final int begin   = 0;
	
/**
	SeekPosition position at current of the stream.	*/	
	public static final int current = 1;

/**
	SeekPosition position at end of the stream. */
	
	public static final int end	   = 2;
}
