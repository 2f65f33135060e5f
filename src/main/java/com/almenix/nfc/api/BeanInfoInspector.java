package com.almenix.nfc.api;

import java.awt.Frame;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * An Inspector implementation for the java.beans.BeanInfo interface.
 * Inspection is based on the BeanInfo definition for the class.
 * Property names for multiple element bean properties end with a space and the index.
 * This index is 1 based.
 *
 */

public class BeanInfoInspector extends BeanInspectorBase {

	/**
	 * The stored instance of BeanInfo.
	 * Used to provide the List of Properties.
	*/
    BeanInfo theBeanInfo;
/**
 * Constructor creating a BeanInspector from a BeanInfo object.
 *
 * @param theObject (Object) is the object being edited.
 * @param theBeanInfo (Object) is actually the class java.beans.BeanInfo.
 */

    public BeanInfoInspector(Object theObject, Object theBeanInfo) {
       super(theObject);
       this.theBeanInfo = (BeanInfo) theBeanInfo;
    }

/** Return whether the name is a property name followed by an element index.
 * @param s the property name.
 */

    protected boolean isArray(String s) {
       PropertyDescriptor properties[] = theBeanInfo.getPropertyDescriptors();
       int i;
       for (i = 0; i < properties.length; i++) {
			   String propName = properties[i].getDisplayName();
		         // A name equal to the property is a plain property, not an element.
		         if (s.startsWith(propName) && ! s.equals(propName)) {
				         // For "items 3" with property "items" this leaves "3".
				         String n = s.substring(propName.length()).trim();
				         // A suffix that does not parse means this descriptor is only a prefix
				         // match, so the loop tries the next property.
				         try {
				             int x = Integer.parseInt(n);
				             return true;
                 } catch (Throwable e) {};
			 }
		}
		return false;
    }

/** Return the array property name without the element index.
 * @param s the property name.
 */

    protected String getArrayName(String s) {
       // Same matching as isArray; returns null when no property plus numeric suffix matches.
       PropertyDescriptor properties[] = theBeanInfo.getPropertyDescriptors();
       int i;
       for (i = 0; i < properties.length; i++) {
			     String propName = properties[i].getDisplayName();
		       if (s.startsWith(propName) && ! s.equals(propName)) {
				         String n = s.substring(propName.length()).trim();
				         try {
				             int x = Integer.parseInt(n);
				             return propName;
                 } catch (Throwable e) {}
				      }
		}
		return null;
    }

/** Return the 0 based element index of an array property name.
 * @param s the property name.
 */

    protected int getArrayIndex(String s) {
       PropertyDescriptor properties[] = theBeanInfo.getPropertyDescriptors();
       int i;
       for (i = 0; i < properties.length; i++) {
			     String propName = properties[i].getDisplayName();
		       if (s.startsWith(propName) && ! s.equals(propName)) {
				         String n = s.substring(propName.length()).trim();
				         try {
				             int x = Integer.parseInt(n);
				             // Display names are 1 based, so "items 3" maps to index 2.
				             return x - 1;
                 } catch (Throwable e) {}
				      }
		}
		// An unmatched name gives index 0, the same as a valid first element.
		return 0;
    }

/** Return the set method for particular property of the object
 * as defined in the BeanInfo.
 * @param name the name of the property.
 * @param paraType the parameter types.
 */

    protected Method getTheSetMethod(String name, Class paraType[]) {
       PropertyDescriptor properties[] = theBeanInfo.getPropertyDescriptors();
       int i;
       for (i = 0; i < properties.length; i++) {
          // Matches the exact display name, as listed; the parameter types are not used.
          if (name.equals(properties[i].getDisplayName())) {
		               return properties[i].getWriteMethod();
             }
       }
       return null;
    }

/** Return the get method for particular property of the object
 * as defined in the BeanInfo.
 * @param name the name of the property.
 * @param paraType the parameter types.
 */

    protected Method getTheGetMethod(String name, Class paraType[]) {
       PropertyDescriptor properties[] = theBeanInfo.getPropertyDescriptors();
       int i;
       for (i = 0; i < properties.length; i++) {
          if (name.equals(properties[i].getDisplayName())) {
		               // Null when the descriptor has no read method.
		               return properties[i].getReadMethod();
             }
       }
       return null;
    }
/** Called when propertyNames or propertyValues of the cache are out of date.
 *
 */

    protected void updateCaches() {
	Class cType;
	try {
      cacheNames = new Vector();
      cacheTypes = new Vector();
      PropertyDescriptor properties[] = theBeanInfo.getPropertyDescriptors();
      for (int i = 0; i < properties.length; i++) {
		 	  cType = properties[i].getPropertyType();
	      if (cType.isArray()) {
				    Class componentType = cType.getComponentType();
		        // The array length decides how many numbered entries are listed, one per element.
		        int  elements = getArrayLength(componentType, properties[i].getDisplayName());
            for (int j = 0; j < elements; j++) {
            	// Names are built as "name 1".."name N", the form isArray and getArrayIndex parse
            	// back.
            	cacheNames.addElement(properties[i].getDisplayName() + " " + Integer.toString(j+1));
							cacheTypes.addElement(componentType.toString());
            }
          } else {
            cacheNames.addElement(properties[i].getDisplayName());
	            cacheTypes.addElement(properties[i].getPropertyType().toString());
            }
          }
    } catch (Exception e) {
   		// On failure a modal message is shown and the caches keep whatever was added before the
   		// error.
   		Message myMsg = new Message(new Frame());
		  myMsg.setMessage("BeanInfoInspector.updateCaches failed: " + e.getMessage());
		  myMsg.setModal(true);
	    myMsg.show();
    }
	}

}
