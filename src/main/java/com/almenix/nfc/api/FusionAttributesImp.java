package com.almenix.nfc.api;

import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 *	Collection of name-value attributes describing the current project's settings.
 *
 */
class FusionAttributesImp implements AttributeCollection
{
  /**
   * The table is static, so every FusionAttributesImp instance reads and writes the same entries.
   */
  public static final Hashtable table = new Hashtable();

  /**
   * Creates a new attribute collection.
 */

  FusionAttributesImp() 
  {
  }

  FusionAttributesImp(String name , Object value) 
  {
    addAttributes(name,value);
  }

  /**
   * Adds all the name-value pairs that are in the specified collection as name-value pairs to the current collection.
 */
  void addAttributes(AttributeCollection info) 
  {
    try
    {
      Enumeration names = info.getNames();
      while (names.hasMoreElements())
      {
        String key = (String)names.nextElement();
        // Hashtable rejects null values, so a key whose value is null throws, and the dialog
        // reports it.
        table.put(key,info.getValue(key));
      }
    } catch (Exception ex)
    {
      Message popup = new Message((Frame)null);
      popup.setMessage("FusionAttributes,addAttributes failed :" + ex.getMessage());
      popup.setModal(true);
      popup.show();
    }
  }

  /**
   * Adds a name-value pair to the project-specific collection of attributes.
 * The information is 'keyed' by the string that is used to identify the name.
 * @param name - the name of the attribute;
 * @param value - the value of the attribute;
 */

  void addAttributes(String name, Object value) 
  {

    try{
      // Putting a value under an existing name replaces the old value.
      table.put(name,value);
    } catch (Exception ex)
    {
      Message popup = new Message(new Frame());
      popup.setMessage("FusionAttributes.addAttributes Failed " + ex.getMessage());
      popup.setModal(true);
      popup.show();
    }
  }

  /**
   * This method determines whether the specified collection is included in the current collection.
 * The values inside of this collection are compared with the values inside of the specified collection using object equality.
 * @param info - collection to check against
 */

  public boolean contains(AttributeCollection info) 
  {
    try{
      // A smaller collection cannot contain a larger one, so it fails before any values are
      // compared.
      if (getSize() < info.getSize())
        return false;
      Enumeration names = info.getNames();
      while (names.hasMoreElements()){
        String key = (String)names.nextElement();
        // A key that info reports but whose value is null makes this call throw, which the catch
        // turns into false.
        if (!info.getValue(key).equals(getValue(key)))
          return false;
      }
      return true;
    } catch (Exception ex)
    {
      Message popup = new Message(new Frame());
      popup.setMessage("FusionAttributes.Contains Failed :" + ex.getMessage());
      popup.setModal(true);
      popup.show();
      return false;
    }
  }

  /**
   * Tests to determine if the specified name-value pair is a member of the current collection.
 * @param name given name that is used as a 'key' to search for object data with
 * @param value object in dictionary that is tied to the given key.
 */

  public boolean contains(String name, Object value) 
  {

    try{
      Object dictValue = getValue(name);
      // A null value matches only a name that is absent, because the Hashtable holds no null
      // values.
      if (value == null)
        return (dictValue == null);
      else
        return value.equals(dictValue);
    } catch (Exception ex)
    {
      Message popup = new Message(new Frame());
      popup.setMessage("FusionAttributes.Contains Failed :" + ex.getMessage());
      popup.setModal(true);
      popup.show();
      return false;
    }
  }

  /**
   * Determines whether the two collections are equal
   */

  boolean equals(AttributeCollection info) 
  {
    if ((info == null) || (getSize() != info.getSize()))
      return false;
    // With equal sizes, containment in one direction means both hold the same entries.
    return info.contains(this);
  }

  /**
   * Overides object.equals
   */

  public boolean equals(Object info) 
  {
    try{
      // Objects that are not an AttributeCollection fail the cast and compare unequal.
      return equals((AttributeCollection)info);
    } catch (ClassCastException e) {
      return false;
    }
  }

  /**
   * Returns an Enumeration object of all the key or identifier Object data items, usually Strings, currently defined in the AttributeCollection Dictionary.
   */
  public Enumeration getNames() 
  {
    return table.keys();
  }

  /**
   * Returns the number of Objects currently stored in the AttributeCollection.  
   */

  public int getSize() 
  {
    return table.size();
  }

  /**
   * Obtains the Object data stored in the AttributeCollection Dictionary, identified by the specified key Object data item.  
 * Typically the key object will be a String.
 * @param name - key that is used to search for the object value
 */

  public Object getValue(String name) 
  {
    return table.get(name);
  }

  /**
   * Removes the specified name-value pair from this attribute collection.
 */
  void remove(String name) 
  {
    table.remove(name);
  }

  /**
   * Replaces the current attributes with those in the specified collection.
 * @param info - collection of attributes that will replace the current list.
 */
  void setAttributes(AttributeCollection info) 
  {

    try{
      // The shared table is cleared first, so every instance loses its old entries, not just this
      // one.
      table.clear();
      addAttributes(info);
    } catch (Exception ex)
    {
      Message popup = new Message(new Frame());
      popup.setMessage("FusionAttributes.setAttributes Failed :" + ex.getMessage());
      popup.setModal(true);
      popup.show();
    }
  }

  public String toString() 
  {
    return super.toString();
  }
}
