package com.almenix.nfc.components.db.util;

import com.almenix.nfc.components.db.ComponentSettings;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Validator 
{

  /**
   * Error ids are appended to "label.error." to form resource keys.
   */
  private static int GENERIC_ERROR = 0;

  private static int INVALID_VARNAME = 1;
  private static int INVALID_DBOBJECT_NAME = 2;

  private static ResourceBundle rb;
  private static String genericError;
  
  /**
   * Checks if supplied name fits variable syntax rules
   * @return error id in case of invalid name, 0 in case of fits rules name
   */
  public static int validateVariableName(String name)
  {
	// The name must start with an ASCII letter, followed by letters, digits or underscores. Null
	// fails.
	if ((name != null) && name.matches("^[a-zA-Z]\\w*$"))
	  return 0;
		
	return INVALID_VARNAME;
  }
  
  /**
   * Checks if supplied name fits rules for database object naming
   * @return error id in case of invalid name, else zero
   */
  public static int validateDBObjectName(String name)
  {
	// Anything without a space or a dot is accepted, as long as it is not empty.
	if ((name != null) && name.matches("^[^ .]+$"))
	  return 0;
		
	return INVALID_DBOBJECT_NAME;
  }
  
  /**
   * Gets error message describing given error id
   */
  public static String getErrorString(int errorId)
  {
	// The bundle and the generic message are loaded on first use without synchronization.
	if (rb == null)
	{
	  rb = ComponentSettings.getResources("validator");
	  Object[] args = {new Integer(GENERIC_ERROR)};
	  genericError = MessageFormat.format(rb.getString("label.error.genericError"), args);
	}
		
	String errMsg = genericError;
		
	try
		{
	      // An id with no message of its own falls back to the generic error text.
	      errMsg = rb.getString("label.error." + errorId);
	    }
		catch(MissingResourceException mre)
		{}
		  
	return errMsg;
  }
}
