/*
 * Reads and writes properties of an inspected object by name through reflection, turning values
 * into text for display and parsing edited text back into values. Subclasses supply the getter and
 * setter lookup, the filling of the caches, and the splitting of an array element name into an
 * array name and an index; every read and write here goes through those hooks. A single array
 * element is changed by reading the whole array, changing one slot and passing the same array back
 * to the setter. Property names and type strings live in two parallel vectors that are filled
 * lazily and dropped by clearInspectorCache. setByName also drops them when the shared
 * NFXPort.clearInspector flag is raised during a set. The accessors catch exceptions, show them in
 * a modal Message dialog, and return null or nothing instead of throwing.
 */
package com.almenix.nfc.api;

import java.awt.Frame;
import java.lang.reflect.Method;
import java.util.Vector;

/**
* Bean Inspector Base Class
*/
abstract public class BeanInspectorBase extends NFXInspector
{
   /**
    * Property names, index-aligned with cacheTypes. Null means stale, and updateCaches rebuilds it
    * on the next GetNames or GetTypes.
    */
   protected Vector cacheNames;
   /**
    * Type strings in the same order as cacheNames. GetTypes pairs entry i here with name i, so the
    * two vectors must be filled together.
    */
   protected Vector cacheTypes;

   public BeanInspectorBase(Object inspectee)
   {
      super(inspectee);
   }

   /**
    * Drop the cached property names and types so they are rebuilt on next use
    */
   public void clearInspectorCache()
   {
      // Both are nulled together. GetNames and GetTypes rebuild when either one is null, so the
      // next call re-reads the property list.
      cacheNames=null;
      cacheTypes=null;
   }


   /**
    * Subclass hooks. The getter lookups in this class pass null params. isArray, getArrayName and
    * getArrayIndex split an element name into the array property and its index, and updateCaches
    * must fill both cache vectors.
    */
   abstract protected Method getTheGetMethod(String propertyName,Class[] params);
   abstract protected Method getTheSetMethod(String propertyName,Class[] params);
   abstract protected void updateCaches();
   abstract protected boolean isArray(String propertyName);
   abstract protected String getArrayName(String propertyName);
   abstract protected int getArrayIndex(String propertyName);

   /**
    * Returns the raw property value, or one element of an object array when given an element name.
    * For a primitive array element the Object[] cast fails, so that case ends in the dialog. Any
    * exception, including a bad index, shows the dialog and yields null, so callers cannot tell a
    * null property from a failure.
    */
   public Object getObjectByName(String propertyName)   // implement the spec call
   {

      try{
            if(isArray(propertyName))
            {

               int index;
               String arrayName;

               arrayName = getArrayName(propertyName);
               index = getArrayIndex(propertyName);
               Method getMethod = getTheGetMethod(arrayName,null);
               // A null argument array makes invoke call the getter with no arguments.
               Object[] objArray = (Object[]) getMethod.invoke(inspectee,null);
               return objArray[index];
            }
            else
            {
               Method getMethod = getTheGetMethod(propertyName,null);
               // invoke to get value
               return getMethod.invoke(inspectee,null);
            }
       }
      catch(Exception e)
      {
         Message m = new Message(new Frame());
         m.setMessage("BeanInspector.getObjectByName failed: "+e.getMessage());
         m.setModal(true);
         m.show();
      }
      return (Object)null;
   }

  /**
    * Set the contents of a specific object from its name
    */
   public void setObjectByName(String name, Class params[], Object args[])
   {
      // params selects the setter through getTheSetMethod, and args is passed to it unchanged. A
      // failure only shows the dialog, so the caller is not told that the set did not happen.
      try{
         Method setMethod = getTheSetMethod(name,params);
         setMethod.invoke(inspectee,args);
       }
      catch(Exception e)
      {
         Message m = new Message(new Frame());
         m.setMessage("BeanInspector.getObjectByName failed: "+e.getMessage());
         m.setModal(true);
         m.show();
      }
   }

   /**
    * Produces the text form of a value. Property wrappers collapse to their stored value or asset
    * ID; for example, a LinkProperty with asset ID 12 becomes "12". Any other object uses
    * toString, and null becomes the string "null". The tests use exact class equality, so a
    * subclass of a wrapper falls through to toString.
    */
   private String EncodeReturn(Object retObj)
   {
      if(retObj!=null)
      {
         // Each test builds a throwaway instance only to obtain its Class object for the
         // comparison.
         if (retObj.getClass() == new FileProperty().getClass() )
         {
            return  ((FileProperty) retObj).getValue();
         }
         else if (retObj.getClass() == new CollectionProperty().getClass() )
         {
            Integer valObj = new Integer((( CollectionProperty) retObj).getValue());
            return valObj.toString();
         }
         else if (retObj.getClass() == new LinkProperty().getClass() )
         {
            int i =  (( LinkProperty) retObj).getAssetID();
            return new Integer(i).toString();
         }
         else if (retObj.getClass() == new ImageProperty().getClass() )
         {
            int i =  (( ImageProperty) retObj).getAssetID();
            return new Integer(i).toString();
         }
         else if (retObj.getClass() == new SetProperty(null).getClass() )
         {
            Integer valObj = new Integer((( SetProperty) retObj).getValue());
            return valObj.toString();
         }
         else
            return new String(retObj.toString());
      }
      else
         return new String("null");
   }
   /**
    * Returns the text form of a property or array element. For primitive arrays, the component
    * type selects the matching cast; for example, an int[] holding {5, 9} with index 1 gives "9".
    * Object array elements and plain properties go through EncodeReturn.
    */
   public Object getByName(String propertyName)   // implement the spec call
   {

      try{
            if(isArray(propertyName))
            {


               int index;
               String arrayName;
               Class componentClass;

               arrayName = getArrayName(propertyName);
               index = getArrayIndex(propertyName);
               Method getMethod = getTheGetMethod(arrayName,null);
               Class arrayCls = getMethod.getReturnType();
               componentClass = arrayCls.getComponentType();
               if(componentClass.isPrimitive() )
               {
                  if(componentClass ==  Integer.TYPE)
                  {
                     // getObjectByName is given the bare array name so that the whole primitive
                     // array comes back; this relies on isArray returning false for that name.
                     int[] iArray = (int[])getObjectByName(arrayName);
                     return new Integer(iArray[index]).toString();
                  }
                  else if(componentClass ==  Boolean.TYPE)
                  {
                     boolean[] iArray = (boolean[])getObjectByName(arrayName);
                     return new Boolean(iArray[index]).toString();
                  }
                  else if(componentClass ==  Short.TYPE)
                  {
                     short[] iArray = (short[])getObjectByName(arrayName);
                     return new Short(iArray[index]).toString();
                  }
                  else if(componentClass ==  Byte.TYPE)
                  {
                     byte[] iArray = (byte[])getObjectByName(arrayName);
                     return new Byte(iArray[index]).toString();
                  }
                  else if(componentClass ==  Character.TYPE)
                  {
                     char [] iArray = (char[])getObjectByName(arrayName);
                     return new Character(iArray[index]).toString();
                  }
                  else if(componentClass ==  Long.TYPE)
                  {
                     long [] iArray = (long[])getObjectByName(arrayName);
                     return new Long(iArray[index]).toString();
                  }
                  else if(componentClass ==  Float.TYPE)
                  {
                     float [] iArray = (float[])getObjectByName(arrayName);
                     return new Float(iArray[index]).toString();
                  }
                  else if(componentClass ==  Double.TYPE)
                  {
                     double [] iArray = (double[])getObjectByName(arrayName);
                     return new Double(iArray[index]).toString();
                  }
                  return null;
               }
               else
               {
                  Object[] objArray = (Object[]) getObjectByName(arrayName);
                  Object retObj = objArray[index];
                  //The following chunks of code encode the return object in form suitable for embedding in a text string
                  return EncodeReturn(retObj);
               }
            }
            else
            {

               Method getMethod = getTheGetMethod(propertyName,null);
               // invoke to get value
               Object object = getMethod.invoke(inspectee,null);
               object = getMethod.invoke(inspectee,null);
               return EncodeReturn(object);
            }
       }
      catch(Exception e)
      {
         Message m = new Message(new Frame());
         m.setMessage("BeanInspector.getByName failed: "+e.getMessage());
         m.setModal(true);
         m.show();
      }
      return (Object)null;
   }

	/**
	 * Get property names
	 * @return Vector of type String
	 */
	public Vector GetNames()
	{
      try{
           // Rebuilds when either cache is missing. The Vector returned is the cached field
           // itself, so changes the caller makes alter the cache until it is cleared.
           if( cacheNames==null || cacheTypes == null )
         {
            updateCaches();
         }

      return cacheNames;
      }
      catch(Exception e)
      {
         Message m = new Message(new Frame());
         m.setMessage("BeanInspectorBase.GetNames failed: "+e.getMessage());
         m.setModal(true);
         m.show();
      }
      return null;
   }

	/**
	 * Get type of properties
	 * @return Vector of type String
	 */
	public Vector GetTypes()
	{
      try{
         String type,strOption;
         int i,j,size;

        if( cacheNames==null || cacheTypes == null )
         {
            updateCaches();
         }

         size = cacheTypes.size();
         Vector v = new Vector(size);
         for(i=0;i<size;i++)
         {
            type = (String) cacheTypes.elementAt(i);
            // Entries are matched in Class.toString form. Integer and Short both report "int", and
            // any unmatched entry is passed through unchanged.
            if(type.equals("class java.lang.String") )
               v.addElement("String");
                else if(type.equals("class java.lang.Integer")  )
                  v.addElement("int");
               else if(type.equals("class java.lang.Short")  )
                  v.addElement("int");
                else if(type.equals("class java.lang.Boolean")  )
                  v.addElement("boolean");
                else if(type.equals("class com.almenix.nfc.api.FileProperty") )
                  v.addElement("File");
                else if(type.equals("class com.almenix.nfc.api.CollectionProperty") )
                  v.addElement("Collection");
                else if(type.equals("class com.almenix.nfc.api.ImageProperty") )
                  v.addElement("Image");
                else if(type.equals("class com.almenix.nfc.api.LinkProperty") )
                  v.addElement("Link");
                else if(type.equals("class com.almenix.nfc.api.SetProperty")  )
               {
                  // The option list is built from the property's current value; for example, a
                  // valueSet of {"red","green"} gives "Set(red|green)". A null current value
                  // throws, so the whole call ends in the dialog and returns null.
                  strOption = "Set(";
                  SetProperty collCP = (SetProperty) getObjectByName( (String)cacheNames.elementAt(i) );
                  j=0;
                  for(;j<collCP.valueSet.length;j++)
                  {
                     // The bar goes only between entries, never before the first or after the
                     // last.
                     if(j>0) strOption= strOption+"|";
                     strOption = strOption +collCP.valueSet[j];
                  }
                  strOption = strOption +")";
                  v.addElement(strOption);
               }

                else
                  v.addElement((String)cacheTypes.elementAt(i));
         }
      return v;
      }
      catch(Exception e)
      {
         Message m = new Message(new Frame());
         m.setMessage("BeanInspector.GetTypes failed: "+e.getMessage());
         m.setModal(true);
         m.show();
      }
      return null;
   }

   /**
    * Converts the edited value to an object of theClass, or of its component type when theClass is
    * an array. Primitive, Integer, Boolean and Short targets get a new boxed value; for example,
    * int with "42" gives Integer 42, and Boolean with "yes" gives false. A malformed number throws
    * NumberFormatException to the caller. Collection, Link, Image and Set wrappers are updated in
    * retObj when one is passed, FileProperty is always new, and other classes receive value
    * itself.
    */
   private Object setObject(Class theClass,Object value,Object retObj)
   {
      if(theClass.isArray())
      {
         theClass = theClass.getComponentType();
      }
      if(theClass.isPrimitive())
      {
         if(theClass ==  Integer.TYPE)
         {
            retObj = new Integer((String)value);
         }
         else if( theClass == Boolean.TYPE)
         {
            retObj = new Boolean((String)value);
         }
         else if( theClass == Short.TYPE)
         {
            retObj = new Short((String)value);
         }
         else if( theClass == Byte.TYPE)
         {
            retObj = new Byte((String)value);
         }
         else if( theClass == Character.TYPE)
         {
            // Only the first character is kept, and an empty string throws
            // StringIndexOutOfBoundsException.
            retObj = new Character(((String)value).charAt(0));
         }
         else if( theClass == Long.TYPE)
         {
            retObj = new Long((String)value);
         }
         else if( theClass == Float.TYPE)
         {
            retObj = new Float((String)value);
         }
         else if( theClass == Double.TYPE)
         {
            retObj = new Double((String)value);
         }
      }
      else if(theClass == (new Integer(0)).getClass() )
      {
         retObj = new Integer((String)value);
      }
      else if(theClass == (new Boolean("true")).getClass() )
      {
         retObj = new Boolean((String)value);
      }
      else if(theClass == (new Short((short)0)).getClass() )
      {
         retObj = new Short((String)value);
      }
      else if (theClass == new FileProperty().getClass() )
      {
         retObj = new FileProperty();
         ((FileProperty) retObj).setValue((String)value);
      }
      else if (theClass == new CollectionProperty().getClass() )
      {
         // Parsed in base 10, so "010" stores 10.
         if(retObj==null) retObj=new CollectionProperty();
         (( CollectionProperty) retObj).setValue( Integer.parseInt((String)value,10));
      }
      else if (theClass == new LinkProperty().getClass() )
      {
         if(retObj==null) retObj=new LinkProperty();
         (( LinkProperty) retObj).setAssetID( Integer.parseInt((String)value,10));
      }
      else if (theClass == new ImageProperty().getClass() )
      {
         if(retObj==null) retObj= new ImageProperty();
         (( ImageProperty) retObj).setAssetID( Integer.parseInt((String)value,10));
      }
      else if (theClass == new SetProperty(null).getClass() )
      {
         if(retObj==null) retObj= new SetProperty(null);
         (( SetProperty) retObj).setValue( Integer.parseInt((String)value,10));
      }

      else
         retObj = value;

      return retObj;

   }

   /**
    * Stores the edited value in the named property or array element. value must be a String on
    * every conversion path except setObject's final pass-through.
    */
   public void setByName(String propertyName, Object value)   // implement the spec call
   {
      Object retObj;
      Class params[] = new Class[1];
      Class returnArgs[] = new Class[1];
      Object values[] = new Object[1];
      // value.getClass() runs before the try, so a null value throws NullPointerException to the
      // caller instead of showing the dialog.
      params[0]= value.getClass();

      // The flag is lowered before the set, so only a raise during this call triggers the cache
      // reset at the end.
      NFXPort.clearInspector = false;

      try{
            if(isArray(propertyName))
            {

               int index;
               String arrayName;
               Class arrayCls;
               Class componentClass;

               arrayName = getArrayName(propertyName);
               index = getArrayIndex(propertyName);
               Method getMethod = getTheGetMethod(arrayName,null);
               arrayCls = getMethod.getReturnType();
               componentClass = arrayCls.getComponentType();
               if(componentClass.isPrimitive() )
               {
                  if(componentClass ==  Integer.TYPE)
                  {
                     int[] iArray = (int[])getObjectByName(arrayName);
                     // For example, an int[] of {1,2,3} with index 2 and value "7" becomes
                     // {1,2,7}, and that same array is handed back to the setter typed as the
                     // array class.
                     iArray[index] = Integer.parseInt((String)value,10);
                     returnArgs[0]= arrayCls;
                     values[0] = iArray;
                     setObjectByName( arrayName,returnArgs, values);
                  }
                  else if(componentClass ==  Boolean.TYPE)
                  {
                     boolean[] iArray = (boolean[])getObjectByName(arrayName);

                     iArray[index] = Boolean.valueOf((String)value).booleanValue();
                     returnArgs[0]= arrayCls;
                     values[0] = iArray;
                     setObjectByName( arrayName,returnArgs, values);
                  }
                  else if(componentClass ==  Short.TYPE)
                  {
                     short[] iArray = (short[])getObjectByName(arrayName);
                     iArray[index] = Short.valueOf((String)value).shortValue();
                     returnArgs[0]= arrayCls;
                     values[0] = iArray;
                     setObjectByName( arrayName,returnArgs, values);
                  }
                  else if(componentClass ==  Byte.TYPE)
                  {
                     byte[] iArray = (byte[])getObjectByName(arrayName);
                     iArray[index] = Byte.valueOf((String)value).byteValue();
                     returnArgs[0]= arrayCls;
                     values[0] = iArray;
                     setObjectByName( arrayName,returnArgs, values);
                  }
                  else if(componentClass ==  Character.TYPE)
                  {
                     char [] iArray = (char[])getObjectByName(arrayName);
                     iArray[index] = ((String)value).charAt(0);
                     returnArgs[0]= arrayCls;
                     values[0] = iArray;
                     setObjectByName( arrayName,returnArgs, values);
                  }
                  else if(componentClass ==  Long.TYPE)
                  {
                     long [] iArray = (long[])getObjectByName(arrayName);
                     iArray[index] = Long.valueOf((String)value).longValue();
                     returnArgs[0]= arrayCls;
                     values[0] = iArray;
                     setObjectByName( arrayName,returnArgs, values);
                  }
                  else if(componentClass ==  Float.TYPE)
                  {
                     float [] iArray = (float[])getObjectByName(arrayName);
                     iArray[index] = Float.valueOf((String)value).floatValue();
                     returnArgs[0]= arrayCls;
                     values[0] = iArray;
                     setObjectByName( arrayName,returnArgs, values);
                  }
                  else if(componentClass ==  Double.TYPE)
                  {
                     double [] iArray = (double[])getObjectByName(arrayName);
                     iArray[index] = Double.valueOf((String)value).doubleValue();
                     returnArgs[0]= arrayCls;
                     values[0] = iArray;
                     setObjectByName( arrayName,returnArgs, values);
                  }
               }
               else
               {
                  Object[] objArray = (Object[]) getObjectByName(arrayName);
                  retObj = objArray[index];
                  // arrayCls is the array type here; setObject unwraps it to the component type
                  // before converting.
                  retObj = setObject(arrayCls,value,retObj);
                  objArray[index] = retObj;
                  returnArgs[0]= arrayCls;
                  values[0] = objArray;

                  setObjectByName( arrayName,returnArgs, values);
               }
            }
            else
            {
               // The setter is looked up with the getter's return type, so the getter and setter
               // must share one type.
               returnArgs[0] = getTheGetMethod(propertyName,null).getReturnType();

               // Wrapper properties are updated in place, so a SetProperty keeps its value set.
               retObj = setObject(returnArgs[0],value,getObjectByName(propertyName));
               values[0] = retObj;

               Method methodSet = getTheSetMethod(propertyName,returnArgs);


               methodSet.invoke(inspectee,values);


            }
         // This is true only if the flag was raised while this call ran. The flag is lowered again
         // and the caches are dropped, so the next GetNames or GetTypes rebuilds them.
         if(NFXPort.clearInspector)
         {
            NFXPort.clearInspector=false;
            clearInspectorCache();
         }
      }
      catch(Exception e)
      {
         Message m = new Message(new Frame());
         m.setMessage("BeanInspector.setByName failed: "+e.getMessage());
         m.setModal(true);
         m.show();
      }
   }
   /**
    * Returns the length of the named array. anArrayType is the component type, such as
    * Integer.TYPE for an int[], not the array class. There is no catch here, so a null from a
    * failed getObjectByName reaches the caller as a NullPointerException. A primitive type not
    * matched below leaves the result at 0.
    */
   protected int getArrayLength(Class anArrayType, String arrayName){
       int returnVal = 0;

      if (anArrayType.isPrimitive()) {
         if (anArrayType ==  Integer.TYPE) {
            int[] iArray = (int[])getObjectByName(arrayName);
               returnVal = iArray.length;
         }else if(anArrayType ==  Boolean.TYPE) {
         boolean[] iArray = (boolean[])getObjectByName(arrayName);
         returnVal = iArray.length;
      }else if(anArrayType ==  Short.TYPE){
         short[] iArray = (short[])getObjectByName(arrayName);
         returnVal = iArray.length;
       }else if(anArrayType ==  Byte.TYPE){
          byte[] iArray = (byte[])getObjectByName(arrayName);
          returnVal = iArray.length;
       }else if(anArrayType ==  Character.TYPE){
          char[] iArray = (char[])getObjectByName(arrayName);
          returnVal = iArray.length;
       }else if(anArrayType ==  Long.TYPE){
          long[] iArray = (long[])getObjectByName(arrayName);
          returnVal = iArray.length;
       }else if(anArrayType ==  Float.TYPE){
          float[] iArray = (float[])getObjectByName(arrayName);
          returnVal = iArray.length;
       }else if(anArrayType ==  Double.TYPE){
          double[] iArray = (double[])getObjectByName(arrayName);
          returnVal = iArray.length;
       }
      }

      else {
         Object[] objArray = (Object[]) getObjectByName(arrayName);
         returnVal = objArray.length;
       }


           return returnVal;
   }


}
