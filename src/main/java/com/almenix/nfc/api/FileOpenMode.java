/*
 * Bit flags for opening files: modeRead, modeWrite and modeReadWrite choose access, the share
 * values choose sharing, and higher bits add no-inherit, create and no-truncate, combined with OR,
 * e.g. modeWrite|modeCreate = 0x1001.
 */
package com.almenix.nfc.api;

/**
 * Defines modes for file open operations.
*/

public interface FileOpenMode {

	public static final int 	modeRead				= 0x00000000;

	public static final int 	modeWrite				= 0x00000001;

	public static final int 	modeReadWrite			= 0x00000002;

	public static final int 	shareCompat				= 0x00000000;

	public static final int 	shareExclusive			= 0x00000010;

	public static final int 	shareDenyWrite			= 0x00000020;

	public static final int 	shareDenyRead			= 0x00000030;

	public static final int 	shareDenyNone			= 0x00000040;

	public static final int 	modeNoInherit			= 0x00000080;

	public static final int 	modeCreate				= 0x00001000;

	public static final int 	modeNoTruncate			= 0x00002000;
}
