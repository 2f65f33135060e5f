package com.almenix.nfc.api;

/**
 * Defines additional styles that can be applied to a draw object.
 */
public interface DrawObjectStyle
{
	/**
	 * Marks a draw object as not resizable.
	 */
	public static final int NonResizable = 0x00000001;
}
