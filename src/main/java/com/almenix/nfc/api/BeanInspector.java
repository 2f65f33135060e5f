package com.almenix.nfc.api;

import java.awt.Frame;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Hashtable;
import java.util.Vector;

/**
 * An Inspector implementation for the Java Beans design pattern
 * using method names.  (getXXX, setXXX).
 * Only properties with both a getter and a setter are listed.
 *
 */

public class BeanInspector extends BeanInspectorBase {
/**
 * Constructor creating a BeanInspector from the object being inspected.
 * No default meta data is processed.
 *
 * @param theObject (Object) is the object being edited.
 */

    public BeanInspector(Object theObject) {
       super(theObject);
    }

/** Return whether the name is a property name followed by an element index.
 * @param s the property name.
 */

    protected boolean isArray(String s) {
       // Any space after the first character counts as an array element name.
       return (s.indexOf(" ") > 0) ? true : false;
    }

/** Return the array property name without the element index.
 * @param s the property name.
 */

    protected String getArrayName(String s) {
       return s.substring(0, s.indexOf(" "));
    }
/** Return the 0 based element index of an array property name.
 * @param s the property name.
 */

    protected int getArrayIndex(String s) {
       // "items 3" gives index 2; a non-numeric suffix throws NumberFormatException.
       return Integer.parseInt(s.substring(s.indexOf(" ") + 1), 10) - 1;
    }

/** Return the public method of the object with the given name and parameter types.
 * Shows a message and returns null if it cannot be found.
 * @param name the name of the method.
 * @param paraType the parameter types.
 */

    protected Method getTheMethod(String name, Class paraType[]) {
        try {
            // getMethod finds only public methods, including inherited ones.
            return inspectee.getClass().getMethod(name, paraType);
        } catch (Exception e) {
            Message myMsg = new Message(new Frame());
            myMsg.setMessage("BeanInspector.getTheMethod failed: " + e.getMessage());
            myMsg.setModal(true);
            myMsg.show();
        }
        return null;
    }

/** Return the get method for particular property of the object.
 * @param name the name of the property.
 * @param para the parameter types.
 */

    protected Method getTheGetMethod(String name, Class para[]) {
       // Capitalizes the first letter, so "width" looks up getWidth; an empty name throws.
       name = name.substring(0, 1).toUpperCase() + name.substring(1);
       return getTheMethod("get" + name, para);
    }

/** Return the set method for particular property of the object.
 * @param name the name of the property.
 * @param para the parameter types.
 */

    protected Method getTheSetMethod(String name, Class para[]) {
       name = name.substring(0, 1).toUpperCase() + name.substring(1);
       return getTheMethod("set" + name, para);
    }
/** Called when propertyNames or propertyValues of the cache are out of date.
 *
 */

    protected void updateCaches() {
	    try {
		    cacheNames = new Vector();
		    cacheTypes = new Vector();
			  Hashtable h = new Hashtable();
	      // Only methods declared by the class itself are scanned, not inherited ones.
	      Method methods[] = inspectee.getClass().getDeclaredMethods();
	      for (int i = 0; i < methods.length; i++) {
		 		  String name = methods[i].getName();
		 		  int mods = methods[i].getModifiers();
		 		  // 1 = getter, 2 = setter, 3 = both
		 		  int type = 0;
		 		  if (name.startsWith("get"))
		 			  type = 1;
		 		  if (name.startsWith("set"))
		 			  type = 2;
		 		  if (Modifier.isPublic(mods) && type != 0) {
		 			  // Strips the get or set prefix so getter and setter share one key.
		 			  name = name.substring(3);
		 			  PropDescriptor prop = (PropDescriptor) h.get(name);
		         if (prop == null) {
		 				  Class parmType;
					        if (type == 1) {
						          parmType = methods[i].getReturnType();
					        } else {
					      	    Class parms[] = methods[i].getParameterTypes();
						     	  // A setter with no parameters gives no type and is skipped.
						     	  if (parms == null || parms.length <= 0) {
						             continue;
						     		} else {
						               parmType = methods[i].getParameterTypes()[0];
								}
					        }
  						if (parmType.isArray()) {
			       				Class componentType = parmType.getComponentType();
					            	int  elements = getArrayLength(componentType, name);
			         			// If element "name 1" already exists, the other accessor was seen
			         			// earlier, so existing elements are marked as having both.
			         			if (h.get(name + " 1") == null) {
			 			            for (int j = 0; j < elements; j++) {
					                		h.put(name + " " + Integer.toString(j+1), new PropDescriptor(type, parmType));
					                		cacheNames.addElement(name + " " + Integer.toString(j+1));
									}
						      	} else {
						              	for (int j = 0; j < elements; j++) {
								               		PropDescriptor d = (PropDescriptor) h.get(name + " " + Integer.toString(j+1));
							            	    	// Assumes the second accessor reports the same
							            	    	// length; a larger length finds no entry and throws.
							            	    	d.getterSetter = 3;
									}
					              	}
						}
						else {
						       	h.put(name, new PropDescriptor(type, parmType));
						        cacheNames.addElement(name);
						 }
					}   else {
						  // A non-array property seen a second time now has both getter and
						  // setter.
						  prop.getterSetter = 3;
					}
		 		}
			  }
		     // Second pass keeps only entries with both accessors; types are added here so
		     // cacheTypes stays aligned with cacheNames.
		     for (int i=0; i < cacheNames.size(); i++) {
		            String pdName = (String) cacheNames.elementAt(i);
			    PropDescriptor pd = (PropDescriptor) h.get(pdName);
			    if (pd != null && pd.getterSetter == 3) {
				      Class cType = pd.Type;
		          if (cType.isArray()) {
				          cacheTypes.addElement(cType.getComponentType().toString());
			         } else {
					   	  cacheTypes.addElement(cType.toString());
				    }
			    	} else {
			            cacheNames.removeElementAt(i);
		            	// Steps back after a removal so the next element, which shifted into this
		            	// slot, is not skipped.
		            	i--;
			    }
		     }
	    } catch (Exception e) {
	            Message myMsg = new Message(new Frame());
       		myMsg.setMessage("BeanInspector.updateCaches failed: " + e.getMessage());
		    myMsg.setModal(true);
	            myMsg.show();
	    }
	}
}
