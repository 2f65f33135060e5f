/*
 * A Vector of Strings with index-based access; the one-argument Set appends, and the two-argument
 * Set replaces an existing slot.
 */
package com.almenix.nfc.api;

import java.util.Vector;

public class CStringArray extends Vector{
	public String Get(int index){return (String) elementAt(index);}

	public void RemoveAt(int index){removeElementAt(index);}

	public void Set(String theElement){addElement(theElement);}

	public void Set(String theElement,int index){setElementAt(theElement,index);}
}
