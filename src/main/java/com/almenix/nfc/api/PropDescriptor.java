/*
 * Pairs a property's Class with the GETTER and SETTER bit flags, which can be combined by OR.
 */
package com.almenix.nfc.api;

class PropDescriptor
	{
		Class Type;
		static final int GETTER=0x0001;
		static final int SETTER=0x0002;
	
		int getterSetter;
	
		PropDescriptor(int getset,Class theType)
		{
			getterSetter = getset;
			Type = theType;
		}
	}
