package com.almenix.nfc.api;

import java.awt.Frame;
import java.util.Vector;

/**
 * Currently, Fusion supports only the Single Style Collection interface which contains all available styles in the current project. 
 */
public class FusionStyleCollection
{
	private FusionStyleCollection() {};

	/**
	* This method returns a fully qualified StyleCollection containing all installed styles for the current project.
	* The returned collection will be the same collection that drives the Styles Palette within
	* Fusion.  If this function fails to parse, then a NULL object is returned to the caller.
	*/
	public static StyleCollection getNFXStyleCollection() 
	{
	  try {
		  
		  // A reference to the internal style collection object we will populate
		  FusionStyleCollectionImp styles = new FusionStyleCollectionImp();
		  
		  // Needed to retrieve serialized style data from NFX Server
		  DStyle currentStyle = new DStyle();
		
		  // Set the current Style name on style collection object
		  styles.currentStyleName = currentStyle.getCurrentStyleName();
		
		  // Get the raw Fusion Style data, which is serialized
		  String streamedStyles = currentStyle.getInstalledFusionStyleData();
		  // Returns null when there is no style data; the parse failures below do the same.
		  if (streamedStyles == null) return null;
		
		  // Grab the delimiters, and parse on them.
		  // The first separates the list of style names from the list of
		  // style numbers, and the second separates the entries in each list
		  // e.g. "!|bold|italic!1|2"
		  // and the style delimiters are the first two characters
		
		  String styleDelimiter = streamedStyles.substring( 0 , 1);
		  String styleNumberDelimiter = streamedStyles.substring(1, 2);
		
		  // Trim off the first two characters, and parse the roughly
		  // delimited types and style numbers
		  Vector lexedStyles = styles.parseString2StringArray( streamedStyles.substring(2), styleDelimiter);
		  // Exactly two sections, names and indexes, are required.
		  if(lexedStyles.size() != 2) return null;
		
		  // Now, parse the indexes and the names
		  Vector styleNames = styles.parseString2StringArray( (String) lexedStyles.elementAt(0), styleNumberDelimiter);
		  Vector styleIndexes = styles.parseString2StringArray( (String) lexedStyles.elementAt(1), styleNumberDelimiter);
		  
		  // Names and indexes pair up by position, so the two lists must be the same length.
		  if( styleNames.size()!= styleIndexes.size()) return null;
		
		  // finally, set the styles names and indexes
		  for(int count = 0, count_max = styleNames.size(); count<count_max; count++)
		  	styles.addStyles( (String) styleNames.elementAt(count), styleIndexes.elementAt(count));
		
		  return styles;
	} catch (Exception ex)
	{
	  // Any exception is reported in a modal dialog and makes the method return null.
	  Message popup = new Message(new Frame());
	  popup.setMessage("FusionStyleCollectionImp.getNFXStyleCollection failed "+ ex.getMessage());
	  popup.setModal(true);
	  popup.show();
	  return null;
	}
	}

}
