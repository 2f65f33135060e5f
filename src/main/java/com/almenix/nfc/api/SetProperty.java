package com.almenix.nfc.api;

import java.io.Serializable;

// Property passed to the designer when the type is to be a pulldown
public class SetProperty implements Serializable
{
	/**
	 * The caller's array is kept by reference, so later changes to it show in the pull-down.
	 */
	public String valueSet[] = null;
	/**
	 * Index into valueSet. setValue does no range check, so 9 is accepted for a nine-entry set.
	 */
	protected int value;
	
	public SetProperty(String[] valueSet)
	{
		this.valueSet = valueSet;
	}
	
 
/**
	This method sets the value of a String
	to the pull-down menu corresponding to the selected choice.
	
	@param	nValue the menu option to be set
*/ 
  public void setValue(int nValue)
  { 
	value = nValue;
  }
  
/**
	This method gets the index of the designated String.
	
	@return	the position index of the String
*/ 
  public int getValue()
  { 
	return value;
  }
  
}
