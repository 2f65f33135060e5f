/*
 * Loads resource bundles for a named dialog, using the "dbcompui" resource unless another is
 * given; any failure is printed and yields null, so callers must handle a null bundle.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfx.util.DialogResourceBundle;

import java.util.ResourceBundle;

public class ComponentSettings  {
	
	
	private static ResourceBundle uiResources = null;
  private static final String COMPONENT_RESOURCE_FILE = "dbcompui";
  
  public static ResourceBundle getResources(String dialogName){
    return getResources(dialogName, COMPONENT_RESOURCE_FILE);
  }
  
  public static ResourceBundle getResources(String dialogName, String resourceName){
    ResourceBundle rb = null;
    try {
      rb = new DialogResourceBundle(dialogName).GetBundle(resourceName);
    } catch (Throwable t){
      t.printStackTrace();
    }
    return rb;
  }
}
