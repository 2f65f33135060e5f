/*
 * Pairs the items of two comma-separated resource bundle entries by position into Option objects,
 * value first and label second; a null bundle gives an empty list.
 */
package com.almenix.nfc.components.db.util;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class Options 
{

	
	
	public static ArrayList getOptions(ResourceBundle resources, String labelsKey, String valuesKey)
	{
		ArrayList options = new ArrayList();
		if(resources != null)
		{			
			String labels = resources.getString(labelsKey);
			String values = resources.getString(valuesKey);
			
			if ((labels != null) && (values != null))
			{
				// The limit of 30 gives at most 30 items, and the last item keeps any further
				// commas.
				String [] labelsArr = labels.split(",",30);
				String [] valuesArr = values.split(",",30);
				
				for (int i=0; i<labelsArr.length; i++)
					options.add(new Option(valuesArr[i], labelsArr[i]));
			}
		}
		
		return options;
	}
}
