/*
 * Describes a tag that renders four record-set navigation controls (First, Previous, Next and
 * Last) as an HTML table tied to a named iterator tag. Every property is kept as a string
 * attribute through the inherited getAttribute and setAttribute. Each per-control setter also
 * pushes its value into the matching RSNavElement, so the attribute store and the element stay in
 * step. Elements are built lazily by reflection from a class the tag library supplies, then primed
 * by replaying the stored attributes through those same setters. The attribute list, the start-tag
 * markup and publishing all reach the elements through the lazy getters, and publishing stops
 * unless an iterator name is set.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.BeanInspector;
import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.api.util.Property;

import java.util.ArrayList;

/**
 * Each choice property comes with a value set plus index accessors, so an editor can show a list.
 * Setting by index stores the string at that position. Reading by index searches the set for the
 * stored string and returns its position, or -1.
 */
public abstract class RecordSetNavigator extends DBTag {
 	
/**
 * Returned by the four font-size getters when the stored size is null or empty. It is the second
 * entry of every font-size value set, so an unset size reads back as index 1.
 */
public static final String DEFAULT_FONT_SIZE = "-1";

  /**
   * Each of the four elements is created on first use by its getter and then reused. Being
   * transient, these fields are skipped by Java serialization; they come back null and are rebuilt
   * lazily by the getters.
   */
  public transient RSNavElement firstNavElem = null;
  public transient RSNavElement previousNavElem = null;
  public transient RSNavElement nextNavElem = null;
  public transient RSNavElement lastNavElem = null;

  public static final String ATTR_ITERATORNAME = "IteratorName";
    /**
     * Holds only an empty string. The choices offered for IteratorName are built on demand by
     * getIteratorNameValueSet from the iterator tags that findTag returns, not from this array.
     */
    public static final String[] ATTR_ITERATORNAME_STRINGARRAY_VALUESET = { "" };
    public static SetProperty ATTR_ITERATORNAME_VALUESET = new SetProperty( ATTR_ITERATORNAME_STRINGARRAY_VALUESET );

  public static final String ATTR_ALIGNMENT = "Alignment";
    /**
     * Index 0 is Horizontal and index 1 is Vertical. startTagAsString changes the layout only for
     * index 1.
     */
    public static final String[] ATTR_ALIGNMENT_STRINGARRAY_VALUESET = { "Horizontal", "Vertical" };
    public static SetProperty ATTR_ALIGNMENT_VALUESET = new SetProperty( ATTR_ALIGNMENT_STRINGARRAY_VALUESET );

  /**
   * No value set: any string is accepted and is written verbatim into the table's cellspacing
   * attribute.
   */
  public static final String ATTR_SPACING = "Spacing";

  public static final String ATTR_FIRSTVISIBLE = "FirstVisible";
    /**
     * The visibility sets list yes first, so index 0 means shown. The image, bold and italic sets
     * list no first, so for them index 0 means off.
     */
    public static final String[] ATTR_FIRSTVISIBLE_STRINGARRAY_VALUESET = { "yes", "no" };
    public static SetProperty ATTR_FIRSTVISIBLE_VALUESET = new SetProperty( ATTR_FIRSTVISIBLE_STRINGARRAY_VALUESET );

  public static final String ATTR_FIRSTIMAGE = "FirstImage";
    public static final String[] ATTR_FIRSTIMAGE_STRINGARRAY_VALUESET = { "no", "yes" };
    public static SetProperty ATTR_FIRSTIMAGE_VALUESET = new SetProperty( ATTR_FIRSTIMAGE_STRINGARRAY_VALUESET );

  public static final String ATTR_FIRSTIMAGESRC = "FirstImageSrc";
  public static final String ATTR_FIRSTCAPTION = "FirstCaption";

  public static final String ATTR_FIRSTFONTBOLD = "FirstFontBold";
    public static final String[] ATTR_FIRSTFONTBOLD_STRINGARRAY_VALUESET = { "no", "yes" };
    public static SetProperty ATTR_FIRSTFONTBOLD_VALUESET = new SetProperty( ATTR_FIRSTFONTBOLD_STRINGARRAY_VALUESET );

  public static final String ATTR_FIRSTFONTCOLOR = "FirstFontColor";

  public static final String ATTR_FIRSTFONTFACE = "FirstFontFace";
    /**
     * The same three faces are offered for every control, and the chosen name is passed unchanged
     * to the element's setFontFace.
     */
    public static final String[] ATTR_FIRSTFONTFACE_STRINGARRAY_VALUESET = { "Arial", "Verdana", "Trebuchet" };
    public static SetProperty ATTR_FIRSTFONTFACE_VALUESET = new SetProperty( ATTR_FIRSTFONTFACE_STRINGARRAY_VALUESET );

  public static final String ATTR_FIRSTFONTITALIC = "FirstFontItalic";
  /**
   * The font-size attribute names sit among the italic constants; their value sets are declared
   * together further down.
   */
  public static final String ATTR_FIRSTFONTSIZE = "FirstFontSize";
    public static final String[] ATTR_FIRSTFONTITALIC_STRINGARRAY_VALUESET = { "no", "yes" };
    public static SetProperty ATTR_FIRSTFONTITALIC_VALUESET = new SetProperty( ATTR_FIRSTFONTITALIC_STRINGARRAY_VALUESET );
    
  public static final String ATTR_PREVIOUSVISIBLE = "PreviousVisible";
    public static final String[] ATTR_PREVIOUSVISIBLE_STRINGARRAY_VALUESET = { "yes", "no" };
    public static SetProperty ATTR_PREVIOUSVISIBLE_VALUESET = new SetProperty( ATTR_PREVIOUSVISIBLE_STRINGARRAY_VALUESET );

  public static final String ATTR_PREVIOUSIMAGE = "PreviousImage";
    public static final String[] ATTR_PREVIOUSIMAGE_STRINGARRAY_VALUESET = { "no", "yes" };
    public static SetProperty ATTR_PREVIOUSIMAGE_VALUESET = new SetProperty( ATTR_PREVIOUSIMAGE_STRINGARRAY_VALUESET );

  public static final String ATTR_PREVIOUSIMAGESRC = "PreviousImageSrc";
  public static final String ATTR_PREVIOUSCAPTION = "PreviousCaption";

  public static final String ATTR_PREVIOUSFONTBOLD = "PreviousFontBold";
    public static final String[] ATTR_PREVIOUSFONTBOLD_STRINGARRAY_VALUESET = { "no", "yes" };
    public static SetProperty ATTR_PREVIOUSFONTBOLD_VALUESET = new SetProperty( ATTR_PREVIOUSFONTBOLD_STRINGARRAY_VALUESET );

  public static final String ATTR_PREVIOUSFONTCOLOR = "PreviousFontColor";

  public static final String ATTR_PREVIOUSFONTFACE = "PreviousFontFace";
    public static final String[] ATTR_PREVIOUSFONTFACE_STRINGARRAY_VALUESET = { "Arial", "Verdana", "Trebuchet" };
    public static SetProperty ATTR_PREVIOUSFONTFACE_VALUESET = new SetProperty( ATTR_PREVIOUSFONTFACE_STRINGARRAY_VALUESET );

  public static final String ATTR_PREVIOUSFONTITALIC = "PreviousFontItalic";
  public static final String ATTR_PREVIOUSFONTSIZE = "PreviousFontSize";
    public static final String[] ATTR_PREVIOUSFONTITALIC_STRINGARRAY_VALUESET = { "no", "yes" };
    public static SetProperty ATTR_PREVIOUSFONTITALIC_VALUESET = new SetProperty( ATTR_PREVIOUSFONTITALIC_STRINGARRAY_VALUESET );    
    
  public static final String ATTR_NEXTVISIBLE = "NextVisible";
    public static final String[] ATTR_NEXTVISIBLE_STRINGARRAY_VALUESET = { "yes", "no" };
    public static SetProperty ATTR_NEXTVISIBLE_VALUESET = new SetProperty( ATTR_NEXTVISIBLE_STRINGARRAY_VALUESET );

  public static final String ATTR_NEXTIMAGE = "NextImage";
    public static final String[] ATTR_NEXTIMAGE_STRINGARRAY_VALUESET = { "no", "yes" };
    public static SetProperty ATTR_NEXTIMAGE_VALUESET = new SetProperty( ATTR_NEXTIMAGE_STRINGARRAY_VALUESET );

  public static final String ATTR_NEXTIMAGESRC = "NextImageSrc";
  public static final String ATTR_NEXTCAPTION = "NextCaption";

  public static final String ATTR_NEXTFONTBOLD = "NextFontBold";
    public static final String[] ATTR_NEXTFONTBOLD_STRINGARRAY_VALUESET = { "no", "yes" };
    public static SetProperty ATTR_NEXTFONTBOLD_VALUESET = new SetProperty( ATTR_NEXTFONTBOLD_STRINGARRAY_VALUESET );

  public static final String ATTR_NEXTFONTCOLOR = "NextFontColor";

  public static final String ATTR_NEXTFONTFACE = "NextFontFace";
    public static final String[] ATTR_NEXTFONTFACE_STRINGARRAY_VALUESET = { "Arial", "Verdana", "Trebuchet" };
    public static SetProperty ATTR_NEXTFONTFACE_VALUESET = new SetProperty( ATTR_NEXTFONTFACE_STRINGARRAY_VALUESET );

  public static final String ATTR_NEXTFONTITALIC = "NextFontItalic";
  public static final String ATTR_NEXTFONTSIZE = "NextFontSize";
    public static final String[] ATTR_NEXTFONTITALIC_STRINGARRAY_VALUESET = { "no", "yes" };
    public static SetProperty ATTR_NEXTFONTITALIC_VALUESET = new SetProperty( ATTR_NEXTFONTITALIC_STRINGARRAY_VALUESET );    

  public static final String ATTR_LASTVISIBLE = "LastVisible";
    public static final String[] ATTR_LASTVISIBLE_STRINGARRAY_VALUESET = { "yes", "no" };
    public static SetProperty ATTR_LASTVISIBLE_VALUESET = new SetProperty( ATTR_LASTVISIBLE_STRINGARRAY_VALUESET );

  public static final String ATTR_LASTIMAGE = "LastImage";
    public static final String[] ATTR_LASTIMAGE_STRINGARRAY_VALUESET = { "no", "yes" };
    public static SetProperty ATTR_LASTIMAGE_VALUESET = new SetProperty( ATTR_LASTIMAGE_STRINGARRAY_VALUESET );

  public static final String ATTR_LASTIMAGESRC = "LastImageSrc";
  public static final String ATTR_LASTCAPTION = "LastCaption";

  public static final String ATTR_LASTFONTBOLD = "LastFontBold";
    public static final String[] ATTR_LASTFONTBOLD_STRINGARRAY_VALUESET = { "no", "yes" };
    public static SetProperty ATTR_LASTFONTBOLD_VALUESET = new SetProperty( ATTR_LASTFONTBOLD_STRINGARRAY_VALUESET );

  public static final String ATTR_LASTFONTCOLOR = "LastFontColor";

  public static final String ATTR_LASTFONTFACE = "LastFontFace";
    public static final String[] ATTR_LASTFONTFACE_STRINGARRAY_VALUESET = { "Arial", "Verdana", "Trebuchet" };
    public static SetProperty ATTR_LASTFONTFACE_VALUESET = new SetProperty( ATTR_LASTFONTFACE_STRINGARRAY_VALUESET );

  public static final String ATTR_LASTFONTITALIC = "LastFontItalic";
  public static final String ATTR_LASTFONTSIZE = "LastFontSize";  
    public static final String[] ATTR_LASTFONTITALIC_STRINGARRAY_VALUESET = { "no", "yes" };
    public static SetProperty ATTR_LASTFONTITALIC_VALUESET = new SetProperty( ATTR_LASTFONTITALIC_STRINGARRAY_VALUESET );
    
  /**
   * Seven relative sizes from -2 to +4. For example +2 sits at index 4 and the default -1 at index
   * 1.
   */
  public static final String[] ATTR_FIRSTFONTSIZE_STRINGARRAY_VALUESET = { "-2", "-1", "+0", "+1", "+2", "+3", "+4"};
    public static SetProperty ATTR_FIRSTFONTSIZE_VALUESET = new SetProperty( ATTR_FIRSTFONTSIZE_STRINGARRAY_VALUESET );
    
  public static final String[] ATTR_PREVIOUSFONTSIZE_STRINGARRAY_VALUESET = { "-2", "-1", "+0", "+1", "+2", "+3", "+4"};
    public static SetProperty ATTR_PREVIOUSFONTSIZE_VALUESET = new SetProperty( ATTR_PREVIOUSFONTSIZE_STRINGARRAY_VALUESET );
      
  public static final String[] ATTR_NEXTFONTSIZE_STRINGARRAY_VALUESET = { "-2", "-1", "+0", "+1", "+2", "+3", "+4"};
    public static SetProperty ATTR_NEXTFONTSIZE_VALUESET = new SetProperty( ATTR_NEXTFONTSIZE_STRINGARRAY_VALUESET );
    
  public static final String[] ATTR_LASTFONTSIZE_STRINGARRAY_VALUESET = { "-2", "-1", "+0", "+1", "+2", "+3", "+4"};
    public static SetProperty ATTR_LASTFONTSIZE_VALUESET = new SetProperty( ATTR_LASTFONTSIZE_STRINGARRAY_VALUESET );    

/*****************************************************************************/
/*  Constructor  */
/*****************************************************************************/

  public RecordSetNavigator() {
    // Only passes the tag name to DBTag. No navigation element is built here; each one appears
    // when its getter is first called.
    super( "RecordSetNavigator" );
  }

/*****************************************************************************/
/*  Alignment property methods  */
/*****************************************************************************/

  public SetProperty getAlignmentValueSet() {
    return ATTR_ALIGNMENT_VALUESET;
  }

  /**
   * Index 1 stores Vertical and index 0 stores Horizontal. Any other index throws
   * ArrayIndexOutOfBoundsException from the array access.
   */
  public void setAlignmentIndex( int theIndex ) {
    setAlignment( ATTR_ALIGNMENT_VALUESET.valueSet[theIndex] );
  }

  /**
   * Linear search over the two names. Returns -1 when the stored alignment is null or some other
   * string, and startTagAsString lays that case out horizontally.
   */
  public int getAlignmentIndex() {
    String value = getAlignment();
    for ( int i = 0; i < ATTR_ALIGNMENT_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_ALIGNMENT_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getAlignment() {
    return getAttribute( ATTR_ALIGNMENT );
  }

  /**
   * Only stored, because alignment has no element to update. It is read back each time the table
   * markup is built.
   */
  public void setAlignment( String theValue ) {
    setAttribute( ATTR_ALIGNMENT, theValue );
  }

/*****************************************************************************/
/*  Spacing property methods  */
/*****************************************************************************/

  public String getSpacing() {
    return getAttribute( ATTR_SPACING );
  }

  /**
   * Stored as given with no numeric check. String concatenation in startTagAsString would write a
   * null spacing as the text null.
   */
  public void setSpacing( String theValue ) {
    setAttribute( ATTR_SPACING, theValue );
  }

/*****************************************************************************/
/*  FirstVisible property methods  */
/*****************************************************************************/

  public SetProperty getFirstVisibleValueSet() {
    return ATTR_FIRSTVISIBLE_VALUESET;
  }

  /**
   * Index 0 stores yes and index 1 stores no. Any other index throws before anything is stored.
   */
  public void setFirstVisibleIndex( int theIndex ) {
    setFirstVisible( ATTR_FIRSTVISIBLE_VALUESET.valueSet[theIndex] );
  }

  /**
   * Returns -1 when the stored value is not exactly yes or no, for example when the attribute was
   * never set and reads back null.
   */
  public int getFirstVisibleIndex() {
    String value = getFirstVisible();
    for ( int i = 0; i < ATTR_FIRSTVISIBLE_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_FIRSTVISIBLE_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getFirstVisible() {
    return getAttribute( ATTR_FIRSTVISIBLE );
  }

  /**
   * The attribute is stored first, then the First element is updated; the element is visible only
   * when the value equals DBTag.getYesValue(). equals is called on theValue, so a null value
   * throws NullPointerException after the attribute is stored. If the element does not exist yet,
   * getFirstNavElement creates it here and replays every First attribute, including this one.
   */
  public void setFirstVisible( String theValue ) {
    setAttribute( ATTR_FIRSTVISIBLE, theValue );
    getFirstNavElement().setIsVisible( theValue.equals( DBTag.getYesValue() ) );
  }

/*****************************************************************************/
/*  FirstImage property methods  */
/*****************************************************************************/

  public SetProperty getFirstImageValueSet() {
    return ATTR_FIRSTIMAGE_VALUESET;
  }

  /**
   * Index 0 stores no and index 1 stores yes, the reverse of the visibility set.
   */
  public void setFirstImageIndex( int theIndex ) {
    setFirstImage( ATTR_FIRSTIMAGE_VALUESET.valueSet[theIndex] );
  }

  public int getFirstImageIndex() {
    String value = getFirstImage();
    for ( int i = 0; i < ATTR_FIRSTIMAGE_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_FIRSTIMAGE_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getFirstImage() {
    return getAttribute( ATTR_FIRSTIMAGE );
  }

  /**
   * Image mode is switched on in the First element only for the yes value. Any other non-null
   * string, such as no, switches it off.
   */
  public void setFirstImage( String theValue ) {
    setAttribute( ATTR_FIRSTIMAGE, theValue );
    getFirstNavElement().setIsImage( theValue.equals( DBTag.getYesValue() ) );
  }

/*****************************************************************************/
/*  FirstImageSrc property methods  */
/*****************************************************************************/

  public String getFirstImageSrc() {
    return getAttribute( ATTR_FIRSTIMAGESRC );
  }

  /**
   * The source string goes to the element as is. onPublish can later overwrite it with the
   * location number returned by the element's own publish step.
   */
  public void setFirstImageSrc( String theValue ) {
    setAttribute( ATTR_FIRSTIMAGESRC, theValue );
    getFirstNavElement().setImageSrc( theValue );
  }

/*****************************************************************************/
/*  FirstCaption property methods  */
/*****************************************************************************/

  public String getFirstCaption() {
    return getAttribute( ATTR_FIRSTCAPTION );
  }

  /**
   * The caption is forwarded unchanged. How it is combined with an image is left to the element's
   * toHtml.
   */
  public void setFirstCaption( String theValue ) {
    setAttribute( ATTR_FIRSTCAPTION, theValue );
    getFirstNavElement().setCaption( theValue );
  }

/*****************************************************************************/
/*  FirstFontBold property methods  */
/*****************************************************************************/

  public SetProperty getFirstFontBoldValueSet() {
    return ATTR_FIRSTFONTBOLD_VALUESET;
  }

  public void setFirstFontBoldIndex( int theIndex ) {
    setFirstFontBold( ATTR_FIRSTFONTBOLD_VALUESET.valueSet[theIndex] );
  }

  public int getFirstFontBoldIndex() {
    String value = getFirstFontBold();
    for ( int i = 0; i < ATTR_FIRSTFONTBOLD_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_FIRSTFONTBOLD_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getFirstFontBold() {
    return getAttribute( ATTR_FIRSTFONTBOLD );
  }

  /**
   * Bold is true only for the yes value. The string is stored before the flag is set, as in every
   * setter here.
   */
  public void setFirstFontBold( String theValue ) {
    setAttribute( ATTR_FIRSTFONTBOLD, theValue );
    getFirstNavElement().setIsBold( theValue.equals( DBTag.getYesValue() ) );
  }

/*****************************************************************************/
/*  FirstFontColor property methods  */
/*****************************************************************************/

  public String getFirstFontColor() {
    return getAttribute( ATTR_FIRSTFONTCOLOR );
  }

  /**
   * The color string is forwarded as given; no format is checked here.
   */
  public void setFirstFontColor( String theValue ) {
    setAttribute( ATTR_FIRSTFONTCOLOR, theValue );
    getFirstNavElement().setFontColor( theValue );
  }

/*****************************************************************************/
/*  FirstFontSize property methods  */
/*****************************************************************************/

  public String getFirstFontSize() {
  	// Falls back to DEFAULT_FONT_SIZE when the attribute is null or empty. The replay in
  	// getFirstNavElement therefore always pushes a concrete size; for example, an unset size
  	// yields -1.
  	String theValue = getAttribute(ATTR_FIRSTFONTSIZE);
    if (theValue == null || "".equals( theValue)) {
    	theValue = DEFAULT_FONT_SIZE;
    }
    return theValue;
  }

  /**
   * Stores the raw string, which may be empty; only the getter applies the -1 default, while the
   * element receives exactly what was passed.
   */
  public void setFirstFontSize(String theValue) {
    setAttribute(ATTR_FIRSTFONTSIZE, theValue);
    getFirstNavElement().setFontSize( theValue );
  }
  
/*****************************************************************************/
/*  FirstFontFace property methods  */
/*****************************************************************************/

  public SetProperty getFirstFontFaceValueSet() {
    return ATTR_FIRSTFONTFACE_VALUESET;
  }

  /**
   * Indexes 0, 1 and 2 map to Arial, Verdana and Trebuchet.
   */
  public void setFirstFontFaceIndex( int theIndex ) {
    setFirstFontFace( ATTR_FIRSTFONTFACE_VALUESET.valueSet[theIndex] );
  }

  /**
   * Returns -1 for a face outside the three listed, for example one stored directly through
   * setFirstFontFace.
   */
  public int getFirstFontFaceIndex() {
    String value = getFirstFontFace();
    for ( int i = 0; i < ATTR_FIRSTFONTFACE_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_FIRSTFONTFACE_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getFirstFontFace() {
    return getAttribute( ATTR_FIRSTFONTFACE );
  }

  public void setFirstFontFace( String theValue ) {
    setAttribute( ATTR_FIRSTFONTFACE, theValue );
    getFirstNavElement().setFontFace( theValue );
  }

/*****************************************************************************/
/*  FirstFontItalic property methods  */
/*****************************************************************************/

  public SetProperty getFirstFontItalicValueSet() {
    return ATTR_FIRSTFONTITALIC_VALUESET;
  }

  public void setFirstFontItalicIndex( int theIndex ) {
    setFirstFontItalic( ATTR_FIRSTFONTITALIC_VALUESET.valueSet[theIndex] );
  }

  public int getFirstFontItalicIndex() {
    String value = getFirstFontItalic();
    for ( int i = 0; i < ATTR_FIRSTFONTITALIC_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_FIRSTFONTITALIC_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getFirstFontItalic() {
    return getAttribute( ATTR_FIRSTFONTITALIC );
  }

  /**
   * Italic uses the same comparison against the yes value as bold, so any string other than yes
   * turns italics off.
   */
  public void setFirstFontItalic( String theValue ) {
    setAttribute( ATTR_FIRSTFONTITALIC, theValue );
    getFirstNavElement().setIsItalic( theValue.equals( DBTag.getYesValue() ) );
  }

/*****************************************************************************/
/*  PreviousVisible property methods  */
/*****************************************************************************/

  public SetProperty getPreviousVisibleValueSet() {
    return ATTR_PREVIOUSVISIBLE_VALUESET;
  }

  /**
   * Same mapping as the First control: index 0 shows the Previous control and index 1 hides it.
   */
  public void setPreviousVisibleIndex( int theIndex ) {
    setPreviousVisible( ATTR_PREVIOUSVISIBLE_VALUESET.valueSet[theIndex] );
  }

  /**
   * Returns -1 for a null or unexpected stored value, so callers should be ready for a negative
   * index.
   */
  public int getPreviousVisibleIndex() {
    String value = getPreviousVisible();
    for ( int i = 0; i < ATTR_PREVIOUSVISIBLE_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_PREVIOUSVISIBLE_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getPreviousVisible() {
    return getAttribute( ATTR_PREVIOUSVISIBLE );
  }

  /**
   * Updating the Previous element may first create it through getPreviousNavElement, which replays
   * all Previous attributes before this call finishes.
   */
  public void setPreviousVisible( String theValue ) {
    setAttribute( ATTR_PREVIOUSVISIBLE, theValue );
    getPreviousNavElement().setIsVisible( theValue.equals( DBTag.getYesValue() ) );
  }

/*****************************************************************************/
/*  PreviousImage property methods  */
/*****************************************************************************/

  public SetProperty getPreviousImageValueSet() {
    return ATTR_PREVIOUSIMAGE_VALUESET;
  }

  public void setPreviousImageIndex( int theIndex ) {
    setPreviousImage( ATTR_PREVIOUSIMAGE_VALUESET.valueSet[theIndex] );
  }

  /**
   * Searches the no/yes set, so a stored no gives 0 and a stored yes gives 1.
   */
  public int getPreviousImageIndex() {
    String value = getPreviousImage();
    for ( int i = 0; i < ATTR_PREVIOUSIMAGE_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_PREVIOUSIMAGE_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getPreviousImage() {
    return getAttribute( ATTR_PREVIOUSIMAGE );
  }

  /**
   * Only the yes value turns on image mode for the Previous element.
   */
  public void setPreviousImage( String theValue ) {
    setAttribute( ATTR_PREVIOUSIMAGE, theValue );
    getPreviousNavElement().setIsImage( theValue.equals( DBTag.getYesValue() ) );
  }

/*****************************************************************************/
/*  PreviousImageSrc property methods  */
/*****************************************************************************/

  public String getPreviousImageSrc() {
    return getAttribute( ATTR_PREVIOUSIMAGESRC );
  }

  /**
   * onPublish may replace this source with a location number, and it comes back through this
   * setter.
   */
  public void setPreviousImageSrc( String theValue ) {
    setAttribute( ATTR_PREVIOUSIMAGESRC, theValue );
    getPreviousNavElement().setImageSrc( theValue );
  }

/*****************************************************************************/
/*  PreviousCaption property methods  */
/*****************************************************************************/

  public String getPreviousCaption() {
    return getAttribute( ATTR_PREVIOUSCAPTION );
  }

  /**
   * The caption passes straight to the Previous element.
   */
  public void setPreviousCaption( String theValue ) {
    setAttribute( ATTR_PREVIOUSCAPTION, theValue );
    getPreviousNavElement().setCaption( theValue );
  }

/*****************************************************************************/
/*  PreviousFontBold property methods  */
/*****************************************************************************/

  public SetProperty getPreviousFontBoldValueSet() {
    return ATTR_PREVIOUSFONTBOLD_VALUESET;
  }

  public void setPreviousFontBoldIndex( int theIndex ) {
    setPreviousFontBold( ATTR_PREVIOUSFONTBOLD_VALUESET.valueSet[theIndex] );
  }

  /**
   * Index 1 means bold; -1 when the attribute is unset.
   */
  public int getPreviousFontBoldIndex() {
    String value = getPreviousFontBold();
    for ( int i = 0; i < ATTR_PREVIOUSFONTBOLD_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_PREVIOUSFONTBOLD_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getPreviousFontBold() {
    return getAttribute( ATTR_PREVIOUSFONTBOLD );
  }

  /**
   * Stores the string, then sets the Previous element's bold flag from a comparison with the yes
   * value.
   */
  public void setPreviousFontBold( String theValue ) {
    setAttribute( ATTR_PREVIOUSFONTBOLD, theValue );
    getPreviousNavElement().setIsBold( theValue.equals( DBTag.getYesValue() ) );
  }

/*****************************************************************************/
/*  PreviousFontColor property methods  */
/*****************************************************************************/

  public String getPreviousFontColor() {
    return getAttribute( ATTR_PREVIOUSFONTCOLOR );
  }

  /**
   * The color is forwarded as given; no format is checked.
   */
  public void setPreviousFontColor( String theValue ) {
    setAttribute( ATTR_PREVIOUSFONTCOLOR, theValue );
    getPreviousNavElement().setFontColor( theValue );
  }
  
/*****************************************************************************/
/*  PreviousFontSize property methods  */
/*****************************************************************************/

  public String getPreviousFontSize() {
  	// An unset or empty Previous size reads back as -1, so the replay never pushes null for the
  	// size.
  	String theValue = getAttribute(ATTR_PREVIOUSFONTSIZE);
    if (theValue == null || "".equals( theValue)) {
    	theValue = DEFAULT_FONT_SIZE;
    }
    return theValue;
  }

  /**
   * The raw value, even an empty string, is what the element receives; the default exists only in
   * the getter.
   */
  public void setPreviousFontSize(String theValue) {
    setAttribute(ATTR_PREVIOUSFONTSIZE, theValue);
    getPreviousNavElement().setFontSize( theValue );
  } 
  
/*****************************************************************************/
/*  PreviousFontFace property methods  */
/*****************************************************************************/

  public SetProperty getPreviousFontFaceValueSet() {
    return ATTR_PREVIOUSFONTFACE_VALUESET;
  }

  /**
   * Index 0 to 2 selects Arial, Verdana or Trebuchet; a larger index throws.
   */
  public void setPreviousFontFaceIndex( int theIndex ) {
    setPreviousFontFace( ATTR_PREVIOUSFONTFACE_VALUESET.valueSet[theIndex] );
  }

  public int getPreviousFontFaceIndex() {
    String value = getPreviousFontFace();
    for ( int i = 0; i < ATTR_PREVIOUSFONTFACE_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_PREVIOUSFONTFACE_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getPreviousFontFace() {
    return getAttribute( ATTR_PREVIOUSFONTFACE );
  }

  /**
   * The face name is passed to the Previous element unchanged.
   */
  public void setPreviousFontFace( String theValue ) {
    setAttribute( ATTR_PREVIOUSFONTFACE, theValue );
    getPreviousNavElement().setFontFace( theValue );
  }

/*****************************************************************************/
/*  PreviousFontItalic property methods  */
/*****************************************************************************/

  public SetProperty getPreviousFontItalicValueSet() {
    return ATTR_PREVIOUSFONTITALIC_VALUESET;
  }

  public void setPreviousFontItalicIndex( int theIndex ) {
    setPreviousFontItalic( ATTR_PREVIOUSFONTITALIC_VALUESET.valueSet[theIndex] );
  }

  /**
   * -1 when the stored italic value is neither no nor yes.
   */
  public int getPreviousFontItalicIndex() {
    String value = getPreviousFontItalic();
    for ( int i = 0; i < ATTR_PREVIOUSFONTITALIC_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_PREVIOUSFONTITALIC_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getPreviousFontItalic() {
    return getAttribute( ATTR_PREVIOUSFONTITALIC );
  }

  /**
   * The italic flag is true only for the yes value; a null value throws after the attribute is
   * stored.
   */
  public void setPreviousFontItalic( String theValue ) {
    setAttribute( ATTR_PREVIOUSFONTITALIC, theValue );
    getPreviousNavElement().setIsItalic( theValue.equals( DBTag.getYesValue() ) );
  }
    
/*****************************************************************************/
/*  NextVisible property methods  */
/*****************************************************************************/

  public SetProperty getNextVisibleValueSet() {
    return ATTR_NEXTVISIBLE_VALUESET;
  }

  /**
   * Index 0 stores yes and shows the Next control; index 1 hides it.
   */
  public void setNextVisibleIndex( int theIndex ) {
    setNextVisible( ATTR_NEXTVISIBLE_VALUESET.valueSet[theIndex] );
  }

  /**
   * Linear search over yes/no, with -1 when nothing matches.
   */
  public int getNextVisibleIndex() {
    String value = getNextVisible();
    for ( int i = 0; i < ATTR_NEXTVISIBLE_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_NEXTVISIBLE_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getNextVisible() {
    return getAttribute( ATTR_NEXTVISIBLE );
  }

  /**
   * May build the Next element on this call, which replays all Next attributes, this one included,
   * before returning.
   */
  public void setNextVisible( String theValue ) {
    setAttribute( ATTR_NEXTVISIBLE, theValue );
    getNextNavElement().setIsVisible( theValue.equals( DBTag.getYesValue() ) );
  }

/*****************************************************************************/
/*  NextImage property methods  */
/*****************************************************************************/

  public SetProperty getNextImageValueSet() {
    return ATTR_NEXTIMAGE_VALUESET;
  }

  public void setNextImageIndex( int theIndex ) {
    setNextImage( ATTR_NEXTIMAGE_VALUESET.valueSet[theIndex] );
  }

  /**
   * A stored yes gives 1, since the image set lists no first.
   */
  public int getNextImageIndex() {
    String value = getNextImage();
    for ( int i = 0; i < ATTR_NEXTIMAGE_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_NEXTIMAGE_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getNextImage() {
    return getAttribute( ATTR_NEXTIMAGE );
  }

  /**
   * Image mode for the Next element follows the yes comparison.
   */
  public void setNextImage( String theValue ) {
    setAttribute( ATTR_NEXTIMAGE, theValue );
    getNextNavElement().setIsImage( theValue.equals( DBTag.getYesValue() ) );
  }

/*****************************************************************************/
/*  NextImageSrc property methods  */
/*****************************************************************************/

  public String getNextImageSrc() {
    return getAttribute( ATTR_NEXTIMAGESRC );
  }

  /**
   * The source may later be replaced by onPublish with the location returned by the Next element.
   */
  public void setNextImageSrc( String theValue ) {
    setAttribute( ATTR_NEXTIMAGESRC, theValue );
    getNextNavElement().setImageSrc( theValue );
  }

/*****************************************************************************/
/*  NextCaption property methods  */
/*****************************************************************************/

  public String getNextCaption() {
    return getAttribute( ATTR_NEXTCAPTION );
  }

  /**
   * The caption is forwarded unchanged to the Next element.
   */
  public void setNextCaption( String theValue ) {
    setAttribute( ATTR_NEXTCAPTION, theValue );
    getNextNavElement().setCaption( theValue );
  }

/*****************************************************************************/
/*  NextFontBold property methods  */
/*****************************************************************************/

  public SetProperty getNextFontBoldValueSet() {
    return ATTR_NEXTFONTBOLD_VALUESET;
  }

  public void setNextFontBoldIndex( int theIndex ) {
    setNextFontBold( ATTR_NEXTFONTBOLD_VALUESET.valueSet[theIndex] );
  }

  /**
   * Returns the position in the no/yes set, or -1.
   */
  public int getNextFontBoldIndex() {
    String value = getNextFontBold();
    for ( int i = 0; i < ATTR_NEXTFONTBOLD_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_NEXTFONTBOLD_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getNextFontBold() {
    return getAttribute( ATTR_NEXTFONTBOLD );
  }

  /**
   * Bold is on only for the yes value.
   */
  public void setNextFontBold( String theValue ) {
    setAttribute( ATTR_NEXTFONTBOLD, theValue );
    getNextNavElement().setIsBold( theValue.equals( DBTag.getYesValue() ) );
  }

/*****************************************************************************/
/*  NextFontColor property methods  */
/*****************************************************************************/

  public String getNextFontColor() {
    return getAttribute( ATTR_NEXTFONTCOLOR );
  }

  /**
   * The color string passes through to the Next element unchecked.
   */
  public void setNextFontColor( String theValue ) {
    setAttribute( ATTR_NEXTFONTCOLOR, theValue );
    getNextNavElement().setFontColor( theValue );
  }
  
/*****************************************************************************/
/*  NextFontSize property methods  */
/*****************************************************************************/

  public String getNextFontSize() {
  	// Null or empty becomes -1 here, matching index 1 in the Next size set.
  	String theValue = getAttribute(ATTR_NEXTFONTSIZE);
    if (theValue == null || "".equals( theValue)) {
    	theValue = DEFAULT_FONT_SIZE;
    }
    return theValue;
  }

  /**
   * The element gets the raw string; only the getter supplies the default.
   */
  public void setNextFontSize(String theValue) {
    setAttribute(ATTR_NEXTFONTSIZE, theValue);
    getNextNavElement().setFontSize( theValue );
  }  
  
/*****************************************************************************/
/*  NextFontFace property methods  */
/*****************************************************************************/

  public SetProperty getNextFontFaceValueSet() {
    return ATTR_NEXTFONTFACE_VALUESET;
  }

  public void setNextFontFaceIndex( int theIndex ) {
    setNextFontFace( ATTR_NEXTFONTFACE_VALUESET.valueSet[theIndex] );
  }

  /**
   * -1 when the stored face is not one of the three offered.
   */
  public int getNextFontFaceIndex() {
    String value = getNextFontFace();
    for ( int i = 0; i < ATTR_NEXTFONTFACE_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_NEXTFONTFACE_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getNextFontFace() {
    return getAttribute( ATTR_NEXTFONTFACE );
  }

  /**
   * The face name passes to the Next element unchanged.
   */
  public void setNextFontFace( String theValue ) {
    setAttribute( ATTR_NEXTFONTFACE, theValue );
    getNextNavElement().setFontFace( theValue );
  }

/*****************************************************************************/
/*  NextFontItalic property methods  */
/*****************************************************************************/

  public SetProperty getNextFontItalicValueSet() {
    return ATTR_NEXTFONTITALIC_VALUESET;
  }

  public void setNextFontItalicIndex( int theIndex ) {
    setNextFontItalic( ATTR_NEXTFONTITALIC_VALUESET.valueSet[theIndex] );
  }

  /**
   * Returns -1 for a value other than no or yes.
   */
  public int getNextFontItalicIndex() {
    String value = getNextFontItalic();
    for ( int i = 0; i < ATTR_NEXTFONTITALIC_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_NEXTFONTITALIC_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getNextFontItalic() {
    return getAttribute( ATTR_NEXTFONTITALIC );
  }

  /**
   * Italic is on only for the yes value.
   */
  public void setNextFontItalic( String theValue ) {
    setAttribute( ATTR_NEXTFONTITALIC, theValue );
    getNextNavElement().setIsItalic( theValue.equals( DBTag.getYesValue() ) );
  }
    
/*****************************************************************************/
/*  LastVisible property methods  */
/*****************************************************************************/

  public SetProperty getLastVisibleValueSet() {
    return ATTR_LASTVISIBLE_VALUESET;
  }

  /**
   * Index 0 shows the Last control and index 1 hides it; anything else throws.
   */
  public void setLastVisibleIndex( int theIndex ) {
    setLastVisible( ATTR_LASTVISIBLE_VALUESET.valueSet[theIndex] );
  }

  /**
   * -1 when the visibility attribute is unset or unexpected.
   */
  public int getLastVisibleIndex() {
    String value = getLastVisible();
    for ( int i = 0; i < ATTR_LASTVISIBLE_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_LASTVISIBLE_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getLastVisible() {
    return getAttribute( ATTR_LASTVISIBLE );
  }

  /**
   * If the Last element is missing, the getter builds it and replays every Last attribute before
   * the flag below is applied.
   */
  public void setLastVisible( String theValue ) {
    setAttribute( ATTR_LASTVISIBLE, theValue );
    getLastNavElement().setIsVisible( theValue.equals( DBTag.getYesValue() ) );
  }

/*****************************************************************************/
/*  LastImage property methods  */
/*****************************************************************************/

  public SetProperty getLastImageValueSet() {
    return ATTR_LASTIMAGE_VALUESET;
  }

  public void setLastImageIndex( int theIndex ) {
    setLastImage( ATTR_LASTIMAGE_VALUESET.valueSet[theIndex] );
  }

  /**
   * Position in the no/yes set, or -1.
   */
  public int getLastImageIndex() {
    String value = getLastImage();
    for ( int i = 0; i < ATTR_LASTIMAGE_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_LASTIMAGE_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getLastImage() {
    return getAttribute( ATTR_LASTIMAGE );
  }

  /**
   * Image mode for the Last element is on only for the yes value.
   */
  public void setLastImage( String theValue ) {
    setAttribute( ATTR_LASTIMAGE, theValue );
    getLastNavElement().setIsImage( theValue.equals( DBTag.getYesValue() ) );
  }

/*****************************************************************************/
/*  LastImageSrc property methods  */
/*****************************************************************************/

  public String getLastImageSrc() {
    return getAttribute( ATTR_LASTIMAGESRC );
  }

  /**
   * onPublish may overwrite this with the location number the Last element returns.
   */
  public void setLastImageSrc( String theValue ) {
    setAttribute( ATTR_LASTIMAGESRC, theValue );
    getLastNavElement().setImageSrc( theValue );
  }

/*****************************************************************************/
/*  LastCaption property methods  */
/*****************************************************************************/

  public String getLastCaption() {
    return getAttribute( ATTR_LASTCAPTION );
  }

  /**
   * The caption is forwarded unchanged to the Last element.
   */
  public void setLastCaption( String theValue ) {
    setAttribute( ATTR_LASTCAPTION, theValue );
    getLastNavElement().setCaption( theValue );
  }

/*****************************************************************************/
/*  LastFontBold property methods  */
/*****************************************************************************/

  public SetProperty getLastFontBoldValueSet() {
    return ATTR_LASTFONTBOLD_VALUESET;
  }

  public void setLastFontBoldIndex( int theIndex ) {
    setLastFontBold( ATTR_LASTFONTBOLD_VALUESET.valueSet[theIndex] );
  }

  /**
   * Returns 1 for yes, 0 for no, -1 otherwise.
   */
  public int getLastFontBoldIndex() {
    String value = getLastFontBold();
    for ( int i = 0; i < ATTR_LASTFONTBOLD_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_LASTFONTBOLD_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getLastFontBold() {
    return getAttribute( ATTR_LASTFONTBOLD );
  }

  /**
   * Bold is true only when the value equals the yes value.
   */
  public void setLastFontBold( String theValue ) {
    setAttribute( ATTR_LASTFONTBOLD, theValue );
    getLastNavElement().setIsBold( theValue.equals( DBTag.getYesValue() ) );
  }

/*****************************************************************************/
/*  LastFontColor property methods  */
/*****************************************************************************/

  public String getLastFontColor() {
    return getAttribute( ATTR_LASTFONTCOLOR );
  }

  /**
   * The color string is forwarded to the Last element unchecked.
   */
  public void setLastFontColor( String theValue ) {
    setAttribute( ATTR_LASTFONTCOLOR, theValue );
    getLastNavElement().setFontColor( theValue );
  }
  
/*****************************************************************************/
/*  LastFontSize property methods  */
/*****************************************************************************/

  public String getLastFontSize() {
  	// An unset or empty Last size becomes the -1 default.
  	String theValue = getAttribute(ATTR_LASTFONTSIZE);
    if (theValue == null || "".equals( theValue)) {
    	theValue = DEFAULT_FONT_SIZE;
    }
    return theValue;
  }

  /**
   * The element receives the raw value, empty or not.
   */
  public void setLastFontSize(String theValue) {
    setAttribute(ATTR_LASTFONTSIZE, theValue);
    getLastNavElement().setFontSize( theValue );
  }

/*****************************************************************************/
/*  LastFontFace property methods  */
/*****************************************************************************/

  public SetProperty getLastFontFaceValueSet() {
    return ATTR_LASTFONTFACE_VALUESET;
  }

  public void setLastFontFaceIndex( int theIndex ) {
    setLastFontFace( ATTR_LASTFONTFACE_VALUESET.valueSet[theIndex] );
  }

  /**
   * -1 when the stored face is not Arial, Verdana or Trebuchet.
   */
  public int getLastFontFaceIndex() {
    String value = getLastFontFace();
    for ( int i = 0; i < ATTR_LASTFONTFACE_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_LASTFONTFACE_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getLastFontFace() {
    return getAttribute( ATTR_LASTFONTFACE );
  }

  /**
   * The face name is passed to the Last element unchanged.
   */
  public void setLastFontFace( String theValue ) {
    setAttribute( ATTR_LASTFONTFACE, theValue );
    getLastNavElement().setFontFace( theValue );
  }

/*****************************************************************************/
/*  LastFontItalic property methods  */
/*****************************************************************************/

  public SetProperty getLastFontItalicValueSet() {
    return ATTR_LASTFONTITALIC_VALUESET;
  }

  public void setLastFontItalicIndex( int theIndex ) {
    setLastFontItalic( ATTR_LASTFONTITALIC_VALUESET.valueSet[theIndex] );
  }

  /**
   * Returns -1 for any value other than no or yes.
   */
  public int getLastFontItalicIndex() {
    String value = getLastFontItalic();
    for ( int i = 0; i < ATTR_LASTFONTITALIC_VALUESET.valueSet.length; i++ ) {
      if ( ATTR_LASTFONTITALIC_VALUESET.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

  public String getLastFontItalic() {
    return getAttribute( ATTR_LASTFONTITALIC );
  }

  /**
   * Italic is on only for the yes value.
   */
  public void setLastFontItalic( String theValue ) {
    setAttribute( ATTR_LASTFONTITALIC, theValue );
    getLastNavElement().setIsItalic( theValue.equals( DBTag.getYesValue() ) );
  }

/*****************************************************************************/
/*  FontSize property methods  */
/*****************************************************************************/

  public SetProperty getFirstFontSizeValueSet() {
    return ATTR_FIRSTFONTSIZE_VALUESET;
  }

  /**
   * Index 0 stores -2 and index 6 stores +4. Index 1 stores the same -1 the getter uses as its
   * default.
   */
  public void setFirstFontSizeIndex(int theIndex) {
    setFirstFontSize(ATTR_FIRSTFONTSIZE_VALUESET.valueSet[theIndex]);
  }

  /**
   * Because getFirstFontSize substitutes -1, an unset size gives index 1 rather than -1; a stored
   * size outside the set, such as +5, still gives -1.
   */
  public int getFirstFontSizeIndex() {
    String value = getFirstFontSize();
    for (int i = 0; i < ATTR_FIRSTFONTSIZE_VALUESET.valueSet.length; i++) {
      if (ATTR_FIRSTFONTSIZE_VALUESET.valueSet[i].equals(value)) {
        return i;
      }
    }
    return -1;
  }
  
  
  public SetProperty getPreviousFontSizeValueSet() {
    return ATTR_PREVIOUSFONTSIZE_VALUESET;
  }

  /**
   * Same seven-entry mapping as for First; an index outside 0 to 6 throws.
   */
  public void setPreviousFontSizeIndex(int theIndex) {
    setPreviousFontSize(ATTR_PREVIOUSFONTSIZE_VALUESET.valueSet[theIndex]);
  }

  /**
   * An unset Previous size reports index 1 because of the getter's default.
   */
  public int getPreviousFontSizeIndex() {
    String value = getPreviousFontSize();
    for (int i = 0; i < ATTR_PREVIOUSFONTSIZE_VALUESET.valueSet.length; i++) {
      if (ATTR_PREVIOUSFONTSIZE_VALUESET.valueSet[i].equals(value)) {
        return i;
      }
    }
    return -1;
  }

  public SetProperty getNextFontSizeValueSet() {
    return ATTR_NEXTFONTSIZE_VALUESET;
  }

  /**
   * Stores the size at that position through setNextFontSize, which also updates the Next element.
   */
  public void setNextFontSizeIndex(int theIndex) {
    setNextFontSize(ATTR_NEXTFONTSIZE_VALUESET.valueSet[theIndex]);
  }

  /**
   * An empty or null Next size reports 1; an unlisted string reports -1.
   */
  public int getNextFontSizeIndex() {
    String value = getNextFontSize();
    for (int i = 0; i < ATTR_NEXTFONTSIZE_VALUESET.valueSet.length; i++) {
      if (ATTR_NEXTFONTSIZE_VALUESET.valueSet[i].equals(value)) {
        return i;
      }
    }
    return -1;
  }

  public SetProperty getLastFontSizeValueSet() {
    return ATTR_LASTFONTSIZE_VALUESET;
  }

  /**
   * Index 0 to 6 maps to -2 through +4 for the Last control.
   */
  public void setLastFontSizeIndex(int theIndex) {
    setLastFontSize(ATTR_LASTFONTSIZE_VALUESET.valueSet[theIndex]);
  }

  /**
   * An unset Last size reports 1 through the default; only unlisted strings give -1.
   */
  public int getLastFontSizeIndex() {
    String value = getLastFontSize();
    for (int i = 0; i < ATTR_LASTFONTSIZE_VALUESET.valueSet.length; i++) {
      if (ATTR_LASTFONTSIZE_VALUESET.valueSet[i].equals(value)) {
        return i;
      }
    }
    return -1;
  }

/*****************************************************************************/
/*  IteratorName property methods  */
/*****************************************************************************/

  public String getIteratorName() {
    return getAttribute( ATTR_ITERATORNAME );
  }

  public void setIteratorName( String theValue ) {
    setAttribute( ATTR_ITERATORNAME, theValue );
  }

/*****************************************************************************/
/*  RSIterator property methods  */
/*****************************************************************************/

  public SetProperty getIteratorNameValueSet() {
    // Builds a new value set on every call by scanning the tags of the iterator class named by the
    // tag library. The choices therefore always reflect the current tags, at the cost of a scan
    // per call.
    Property[] props = new Property[1];
    TagSupport[] tags = findTag( ((DBTagLibraryInfo)getTagLibrary()).getRSIteratorImpl());
    String[] emptyArray = new String[0];
    ArrayList al = new ArrayList();
    for ( int i = 0; i < tags.length; i++ ) {
      // Only start tags are read, so an iterator's end tag adds nothing to the list.
      if ( tags[i].isStart()) {
        // NameAttr is read reflectively through BeanInspector. Null or empty names are skipped, so
        // the list can be shorter than the number of iterator tags.
        String name = (String)new BeanInspector(tags[i]).getByName( "NameAttr");
        if ( name != null && !name.equals( "")) {
          al.add( name);
        }
      }      
    }   
    // toArray with a zero-length array returns a String array sized to the list. With no named
    // iterators the resulting set is empty.
    String[] valueSet = (String[])al.toArray( emptyArray);
    return new SetProperty( valueSet );
  }

  /**
   * The set is recomputed, so the index refers to the iterator order at this moment. With no
   * iterators it returns without storing anything; otherwise an index past the end throws.
   */
  public void setIteratorNameIndex( int theIndex ) {
    SetProperty p = getIteratorNameValueSet();
    if ( p.valueSet ==  null || p.valueSet.length <= 0) {
      return;
    }
    setIteratorName( p.valueSet[theIndex] );
  }

  /**
   * Also rescans the tags on every call. Returns -1 when no current iterator carries the stored
   * name, including when the name is unset.
   */
  public int getIteratorNameIndex() {
    String value = getIteratorName();
    SetProperty p = getIteratorNameValueSet();
    for ( int i = 0; i < p.valueSet.length; i++ ) {
      if ( p.valueSet[i].equals( value ) ) {
        return i;
      }
    }
    return -1;
  }

/*****************************************************************************/
/*  Navigation element methods  */
/*****************************************************************************/

  public RSNavElement getFirstNavElement() {
    // The field is assigned before the replay so that each setter below, which calls
    // getFirstNavElement, receives this element instead of starting another creation.
    if ( firstNavElem == null ) {
      firstNavElem = createNavElement( "First" );
      // Replays every stored First attribute through its setter. Each setter stores the same
      // string again and copies it into the new element, so the element starts in step with the
      // attribute store; the size getter's default keeps the last call from passing null.
      setFirstVisible( getFirstVisible() );
      setFirstImage( getFirstImage() );
      setFirstFontBold( getFirstFontBold() );
      setFirstFontItalic( getFirstFontItalic() );
      setFirstFontFace( getFirstFontFace() );
      setFirstFontColor( getFirstFontColor() );
      setFirstCaption( getFirstCaption() );
      setFirstImageSrc( getFirstImageSrc() );
      setFirstFontSize(getFirstFontSize());
    }
    return firstNavElem;
  }

  public RSNavElement getPreviousNavElement() {
    // Same lazy pattern as the First element: assign the field, then replay the Previous
    // attributes through their setters.
    if ( previousNavElem == null ) {
      previousNavElem = createNavElement( "Previous" );
      setPreviousVisible( getPreviousVisible() );
      setPreviousImage( getPreviousImage() );
      setPreviousFontBold( getPreviousFontBold() );
      setPreviousFontItalic(getPreviousFontItalic());
      setPreviousFontFace( getPreviousFontFace() );
      setPreviousFontColor( getPreviousFontColor() );
      setPreviousCaption( getPreviousCaption() );
      setPreviousImageSrc( getPreviousImageSrc() );
      setPreviousFontSize(getPreviousFontSize());
    }
    return previousNavElem;
  }

  public RSNavElement getNextNavElement() {
    // The Next element is built once and primed from the stored Next attributes, with the field
    // set before the replay.
    if ( nextNavElem == null ) {
      nextNavElem = createNavElement( "Next" );
      setNextVisible( getNextVisible() );
      setNextImage( getNextImage() );
      setNextFontBold( getNextFontBold() );
      setNextFontItalic(getNextFontItalic());
      setNextFontFace( getNextFontFace() );
      setNextFontColor( getNextFontColor() );
      setNextCaption( getNextCaption() );
      setNextImageSrc( getNextImageSrc() );
      setNextFontSize(getNextFontSize());
    }
    return nextNavElem;
  }

  public RSNavElement getLastNavElement() {
    // The Last element follows the same create-then-replay order, and later getter calls return
    // the cached instance.
    if ( lastNavElem == null ) {
      lastNavElem = createNavElement( "Last" );
      setLastVisible( getLastVisible() );
      setLastImage( getLastImage() );
      setLastFontBold( getLastFontBold() );
      setLastFontItalic(getLastFontItalic());
      setLastFontFace( getLastFontFace() );
      setLastFontColor( getLastFontColor() );
      setLastCaption( getLastCaption() );
      setLastImageSrc( getLastImageSrc() );
      setLastFontSize(getLastFontSize());
    }
    return lastNavElem;
  }

  private RSNavElement createNavElement( String theName ) {
    RSNavElement element = null;
    // The concrete element class comes from the tag library, which must be a DBTagLibraryInfo for
    // the cast to work. newInstance needs an accessible no-argument constructor.
    Class elementClass = ((DBTagLibraryInfo ) getTagLibrary()).getRSNavElementImpl();

    try {
      element = (RSNavElement) elementClass.newInstance();
      element.setParent( this );
      element.setName( theName );
    } catch (InstantiationException theEx ) {
      getExceptionHandler().handleException( theEx );
    } catch (IllegalAccessException theEx ) {
      getExceptionHandler().handleException( theEx );
    }

    return element;
  }

/*****************************************************************************/
/*  Tag override methods  */
/*****************************************************************************/

  protected TagAttributeInfo[] getCurrentTagAttributes() {
    // Fetching each element here creates any that are missing, which also replays their attributes
    // into them.
    TagAttributeInfo[] firstAttrs = getFirstNavElement().getAttributes();
    TagAttributeInfo[] nextAttrs = getNextNavElement().getAttributes();
    TagAttributeInfo[] prevAttrs = getPreviousNavElement().getAttributes();
    TagAttributeInfo[] lastAttrs = getLastNavElement().getAttributes();

    // The first seven slots are for the tag's own attributes: IteratorName, Alignment, Spacing and
    // one Visible attribute per control. Each element's list is added to that. Example: with 8
    // attributes per element the array holds 7 + 32 = 39 entries, and index reaches exactly 39.
    TagAttributeInfo[] tempList = new TagAttributeInfo[7 +
                                                       firstAttrs.length +
                                                       nextAttrs.length +
                                                       prevAttrs.length +
                                                       lastAttrs.length];

    tempList[0] = getAttributeInfoByName( ATTR_ITERATORNAME );
    tempList[1] = getAttributeInfoByName( ATTR_ALIGNMENT );
    tempList[2] = getAttributeInfoByName( ATTR_SPACING );

    // From here each control contributes its Visible attribute followed by its element's
    // attributes. The order is First, Previous, Next, Last, even though the lists were fetched in
    // a different order.
    int index = 3;
    tempList[index++] = getAttributeInfoByName( ATTR_FIRSTVISIBLE );
    for ( int i = 0; i < firstAttrs.length; i++ ) {
      tempList[index++] = firstAttrs[i];
    }
    tempList[index++] = getAttributeInfoByName( ATTR_PREVIOUSVISIBLE );
    for ( int i = 0; i < prevAttrs.length; i++ ) {
      tempList[index++] = prevAttrs[i];
    }
    tempList[index++] = getAttributeInfoByName( ATTR_NEXTVISIBLE );
    for ( int i = 0; i < nextAttrs.length; i++ ) {
      tempList[index++] = nextAttrs[i];
    }
    tempList[index++] = getAttributeInfoByName( ATTR_LASTVISIBLE );
    for ( int i = 0; i < lastAttrs.length; i++ ) {
      tempList[index++] = lastAttrs[i];
    }

    return tempList;
  }

  /**
   * Left empty so the grouped order built in getCurrentTagAttributes reaches the caller unchanged.
   */
  protected void sortAttributesList( TagAttributeInfo[] theAttributesList ) {
    // Do not sort the attribute list.
    // Don't do anything.
  }


  /**
   * The whole navigator is emitted by the start tag: a borderless table with one cell per control.
   * Each cell holds the element's HTML for the current iterator name, and nowrap keeps each
   * control on one line.
   */
  protected String startTagAsString() {
    StringBuffer finalHTML = new StringBuffer();
    String iteratorName = getIteratorName();

      finalHTML.append( "<table border=\"0\" cellpadding=\"0\" cellspacing=\"" +
                        getSpacing() + "\">" );

        finalHTML.append( "<tr>" );

        finalHTML.append( "<td nowrap>" +
                          getFirstNavElement().toHtml( iteratorName ) +
                          "</td>" );

          // Alignment index 1 closes the row and opens a new one between cells, giving four
          // one-cell rows. Index 0 or -1 keeps all four cells in a single row.
          if ( getAlignmentIndex() == 1 ) { // vertical
            finalHTML.append( "</tr>" );
            finalHTML.append( "<tr>" );
          }

        finalHTML.append( "<td nowrap>" +
                          getPreviousNavElement().toHtml( iteratorName ) +
                          "</td>" );

          if ( getAlignmentIndex() == 1 ) { // vertical
            finalHTML.append( "</tr>" );
            finalHTML.append( "<tr>" );
          }

        finalHTML.append( "<td nowrap>" +
                          getNextNavElement().toHtml( iteratorName ) +
                          "</td>" );

          if ( getAlignmentIndex() == 1 ) { // vertical
            finalHTML.append( "</tr>" );
            finalHTML.append( "<tr>" );
          }

        finalHTML.append( "<td nowrap>" +
                          getLastNavElement().toHtml( iteratorName ) +
                          "</td>" );
        // Closes whichever row is open: the only row in horizontal mode, the fourth in vertical
        // mode.
        finalHTML.append( "</tr>" );
      finalHTML.append( "</table>" );

    return(finalHTML.toString());
  }

  /**
   * Empty because startTagAsString already wrote the complete table.
   */
  protected String endTagAsString() {
    return "";
  }

  /**
   * Adds no parameters to either container.
   */
  protected void addStartEndTagParam( CStringArray startContainer, 
                                      CStringArray endContainer ) {
  }

/*****************************************************************************/
/*  Publishing methods  */
/*****************************************************************************/

  public void onPublish(DAssetManager am, int theRemoteServerProfile) {
    // Stops before any asset work when no iterator name is set; the check itself shows the alert.
    if(!isReadyForPublishEx()) {
      return;
    }
    
    removeAssets();
    int loc;
    try{
    	// Each element's onPublish returns a location number or -1. A number replaces that
    	// control's image source as a string, for example 17 becomes "17", and the setter also
    	// copies it into the element.
    	loc = getFirstNavElement().onPublish(am, theRemoteServerProfile);
    	if(loc != -1) 
    		setFirstImageSrc(loc+"");
    	loc = getPreviousNavElement().onPublish(am, theRemoteServerProfile);
    	if(loc != -1) 
    		setPreviousImageSrc(loc+"");
    	loc = getNextNavElement().onPublish(am, theRemoteServerProfile);
    	if(loc != -1) 
    		setNextImageSrc(loc+"");
    	loc = getLastNavElement().onPublish(am, theRemoteServerProfile);
    	if(loc != -1) 
    		setLastImageSrc(loc+"");
    }catch(Throwable ex) {
		// Any Throwable from one element goes to the handler, and the elements after it are
		// skipped for this publish.
		getExceptionHandler().handleException(ex);
	}
      
    // Reached whether or not an element failed, but not when the readiness check fails.
    super.onPublish( am, theRemoteServerProfile); 
  }
  
  protected boolean isReadyForPublishEx() {
  	// Only the iterator name is checked. Null or empty shows a DMessageBox alert and returns
  	// false; any other string counts as ready.
  	String name = getIteratorName();
  	if(name == null || name.equals("")) {
  		new DMessageBox().Alert("Some fields were left blank. You need to supply the iterator name\nthis navigator will be used with.");
  		return false;
  	}
  	return true;
  }

}
