package com.almenix.nfc.api;

import java.util.Enumeration;

/**
            Contains a collection of style properties.
			
            The style collection is just a bag of NFC Styles.
            Some of the information found in each style will be
            ignored depending on which style properties are being managed
*/
public interface StyleCollection
{
 
/**
	This method retrieves all of the 'Names' in an Enumeration object. Names are unique
                identifiers of the Style Collection. For examples, the method call, 
	nfcbutton.getStyleCollection().getNames(), will retrieve all possible Style Names.
	
	@return an Enumeration Object.	*/ 
	public Enumeration getNames();
 
/**
	This method gets the name of the current style.
	
	@return the current style name.	*/ 	
	public String getCurrentStyleName();
	
/**
	This method retrieves the value associated with the Style Name key specified.
                1) First checks the overriding collection.
                2) Second checks the local collection
                3) if Style Exists ask the style manager for the value
	eg. Button.getStyleCollection().getValue('Red') - Use Names from Style Manager.
	
	@return an Object.
*/ 
	public Object getValue(String key);

	
/**
	This method asks the Style Manager for the specified Style and sets the STYLE COLLECTION for the given object to that style.
*/
	public void setNFXStyle(String sName);/*(this will clear previous setting)*/
 
/**
	This method retrieves the style for the given key.
	
	@return DStyle object.
*/
 
	public DStyle getNFXStyle(String key);/*look in local collection, if does not exist look at Style Manager*/

/**
	This method returns the size of the style collection
	
	@return int
*/ 
	public int getSize();

/**
	This method returns True if the collection has all the same elements of Passed in Collection. Returns TRUE if an empty collection .has never been initialized
	
	@return Boolean
*/ 
	public boolean contains(StyleCollection brd);

/**
	This method returns True if the collection conainst the specified key/value pair. Returns TRUE if has never been initialized.
	
	@return Boolean
*/ 
	public boolean contains(String key, Object value);
}
