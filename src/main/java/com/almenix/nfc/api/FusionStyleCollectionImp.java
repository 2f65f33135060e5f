package com.almenix.nfc.api;

import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  Currently, Fusion supports only the Single Style Collection interface which
 * contains all available styles in the current project. 
 */

class FusionStyleCollectionImp implements StyleCollection
{

  /**
   * Name of the style the currently attached site has installed.
 */
  public String currentStyleName;


  /**
   * Storage for style data
 */
  public final Hashtable table = new Hashtable();


  /**
   * Allows new styles to be added to the collection
 * This method adds all the styles in the passed-in collection to the current style collection
 * 
 * @param    info    collection whose styles are added
 */
  void addStyles(StyleCollection info) 
  {
    Enumeration names = info.getNames();
    while (names.hasMoreElements())
    {
      String key = (String)names.nextElement();
      addStyles(key,info.getValue(key));
    }
  }

  /**
   * Allows new styles to be added to the collection  
 * @param   theKey    given name that is used as a 'key' to search for object data with
 * @param   theValue    value stored under the key
 */
  void addStyles(String theKey, Object theValue) 
  {
    try{
      table.put(theKey,theValue);
    }
    catch (Exception ex)
    {
      Message popup = new Message(new Frame());
      popup.setMessage("FusionStyleCollectionImp.addStyle failed " + ex.getMessage());
      popup.setModal(true);
      popup.show();
    }
  }

  /**
   * This method determines whether the currentCollection has all the styles in the styles parameter. 
 * Object equality is used to determine actual equality between the values.
 * It only checks for matches in the styles passed in, not if they are identical.
 * 
 * @param styles a specified collection to compare to<CODE>StyleCollection</CODE>
 */

  public boolean contains(StyleCollection styles) 
  {
    try{
      // A smaller collection cannot contain a larger one.
      if (getSize() < styles.getSize()) return false;
      Enumeration names = styles.getNames();
      while (names.hasMoreElements()){
        String key = (String)names.nextElement();
        if (!styles.getValue(key).equals(getValue(key)))
          return false;
      }
      return true;
    }
    catch (Exception ex)
    {
      Message popup = new Message(new Frame());
      popup.setMessage("FusionStyleCollectionImp.contains failed " + ex.getMessage());
      popup.setModal(true);
      popup.show();
      return false;
    }
  }

  /**
   * Determines if the style name is present in the collection
 * This method determines whether there is a match between the value and the style list, for a particular key
 * 
 * @param theKey given name that is used as a 'key' to search for object data with
 * @param theValue object in dictionary that is tied to the given key.  
 				(can be null for comparing namespaces, for example)
 */

  public boolean contains(String theKey, Object theValue) 
  {

    try{
      Object dictValue = getValue(theKey);
      // A null value matches only a key that is absent.
      if (theValue == null)
        return (dictValue == null);
      else
        return theValue.equals(dictValue);
    }
    catch (Exception ex)
    {
      Message popup = new Message(new Frame());
      popup.setMessage("FusionStyleCollectionImp.contains failed " + ex.getMessage());
      popup.setModal(true);
      popup.show();
      return false;
    }
  }

  /**
   * Determines whether the two collections have the same size and the same entries.
 * 
 */
  boolean equals(StyleCollection theObject) 
  {
    if ((theObject == null) || (getSize() != theObject.getSize()))
      return false;
    // With equal sizes, containment in one direction means both collections hold the same entries.
    return theObject.contains(this);
  }

  /**
   * Overiding the Object's equals method, equals checks for exact same matches;
 * It evaluates if the other collection has the same size as this collection, and 
 * whether our collection actually contains the member objects specified by the other.
 * 
 * @param other, another StyleCollection 
 */

  public boolean equals(Object other) throws ClassCastException 
  {
    try{
      return equals((StyleCollection)other);
    } catch (ClassCastException e) {
      return false;
    }
  }

  /**
   * getCurrentStyleName
 * Returns the name of the currently applied style 
 */

  public String getCurrentStyleName() 
  {
    return currentStyleName;
  }

  /**
   * Returns an Enumeration object of all the key(String) objects.
 * The key objects can be subsequently used to extract the NFX DStyle from the StyleCollection Hashtable. 
 * 
 */

  public Enumeration getNames() 
  {
    return table.keys();
  }


  /**
   * Creates a DStyle initialized with the style index stored under the given key.
 * @return an NFX DStyle object 
 * @param theKey typically a String name for the NFX DStyle 
 */


  public DStyle getNFXStyle( String theKey) 
  {
    DStyle currentStyle = new DStyle();

    // The stored value must print as an integer. An unknown key makes getValue return null, and
    // this call throws.
    currentStyle.initializeStyle(( Integer.parseInt(getValue(theKey).toString 
        ())));

    return currentStyle;
  }

  /**
   * Returns number of elements currently stored in the collection
   * 
   */

  public int getSize() 
  {
    return table.size();
  }

  /**
   * This method obtains the Object data stored in the collection, identified by the key
 * The value of the key Object data item must be returned from the getNames method.
 * Typically this will be a String.
 * 
 * @param theKey given name that is used as a 'key' to search for object data with
 */

  public Object getValue(String theKey) 
  {
    return table.get(theKey);
  }

  /**
   * Splits the given string into tokens on the given delimiter characters.
 */
  Vector parseString2StringArray(String type, String delims) 
  {
    Vector vect = new Vector();
    // StringTokenizer treats every character in delims as a separator and skips empty tokens, so
    // "a||b" gives two tokens.
    StringTokenizer tokens = new StringTokenizer(type, delims);
    int max = tokens.countTokens();
    for (int i=0; i<max; i++){
      vect.addElement(tokens.nextToken());
    }
    return vect;
  }

  /**
   * Removes the specified key and its corresponding value from this Collection.
 */
  void remove(String theKey) 
  {
    table.remove(theKey);
  }


  /**
   * Applies the style with the given name to the current site.
 * 
 * @param styleName a specified name that matches a style in the Current style name collection
 */

  public void setNFXStyle(String styleName) 
  {
    // This compares references, not string contents, so an equal name held in a different String
    // still reapplies the style.
    if (currentStyleName == styleName) return;

    // The name is recorded before the lookup, so it changes even if the parse below throws.
    currentStyleName = styleName;

    Object styleObj = getValue(styleName);
    String currentStyle = styleObj.toString();
    int style = Integer.parseInt( currentStyle );

    // A new native DStyle is created only to apply the index to the site.
    DStyle currentStylePtr   = new DStyle();
    currentStylePtr.setFusionSiteStyle(style);
  }

  public String toString() 
  {
    return super.toString();
  }

}
