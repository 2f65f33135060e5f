/*
 * Defines an abstract database tag that draws four record-set navigation controls, First,
 * Previous, Next and Last, and keeps their look in named string attributes. Each setter stores its
 * value with setAttribute and then pushes it onto the matching RSNavElement. The element getters
 * create those elements lazily and replay the stored attributes into each new one, so the
 * attributes hold the state and the elements mirror it. Most choice lists are static SetProperty
 * caches, filled on first use and shared by all instances. startTagAsString turns the four
 * elements into an HTML table, and onPublish republishes their image assets once an iterator name
 * is set.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.BeanInspector;
import com.almenix.nfc.api.CStringArray;
import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DSite;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.api.tagtext.TagSupport;

import java.util.ArrayList;

/**
 * The constructor hands a fixed tag name to DBTag. getAttribute and setAttribute come from the
 * base class, and every property below is read and written through them.
 */
public abstract class RecordSetNavigator extends DBTag
{
	/**
	 * Kept fixed so serialized instances still match this class. The four transient element fields
	 * are left out of the serialized form.
	 */
	static final long serialVersionUID = 275906283940226654L;

	/**
	 * The four font-size getters return this when the stored size is null or empty, so an unset
	 * size reads as "-1" and never as null.
	 */
	public static final String DEFAULT_FONT_SIZE = "-1";

	/**
	 * Transient, so each element is null after deserialization until its getter rebuilds it from
	 * the stored attributes. Code that reads these fields directly, rather than through the
	 * getters, can see null.
	 */
	public transient RSNavElement firstNavElem = null;
	public transient RSNavElement previousNavElem = null;
	public transient RSNavElement nextNavElem = null;
	public transient RSNavElement lastNavElem = null;
	
	public final static String ATTR_ITERATORNAME = "IteratorName"; 
	/**
	 * A static list with a single empty-string entry, built once when the class loads.
	 */
	public final static String[] ATTR_ITERATORNAME_STRINGARRAY_VALUESET = {""};
	public static SetProperty ATTR_ITERATORNAME_VALUESET = new SetProperty(ATTR_ITERATORNAME_STRINGARRAY_VALUESET);
		
	public static final String ATTR_ALIGNMENT = "Alignment";
	/**
	 * Each DISPLAY and INTERNAL pair starts null and is filled by the first call to its getter,
	 * then kept for the life of the class. Because the fields are static, every navigator instance
	 * shares the same cached lists.
	 */
	public static SetProperty ATTR_ALIGNMENT_DISPLAY_VALUESET;
	public static SetProperty ATTR_ALIGNMENT_INTERNAL_VALUESET;

	/**
	 * Spacing is written into the table's cellspacing by startTagAsString. Target is copied onto
	 * all four elements by setTarget.
	 */
	public final static String ATTR_SPACING = "Spacing"; 
	public final static String ATTR_TARGET = "Target"; 

	public static final String ATTR_FIRSTVISIBLE = "FirstVisible";
	public static SetProperty ATTR_FIRSTVISIBLE_DISPLAY_VALUESET;
	public static SetProperty ATTR_FIRSTVISIBLE_INTERNAL_VALUESET;

	public static final String ATTR_FIRSTIMAGE = "FirstImage";
	public static SetProperty ATTR_FIRSTIMAGE_DISPLAY_VALUESET;
	public static SetProperty ATTR_FIRSTIMAGE_INTERNAL_VALUESET;

	/**
	 * Image sources and captions are plain strings handed to the element as given. onPublish may
	 * later replace an image source with a published asset id.
	 */
	public final static String ATTR_FIRSTIMAGESRC = "FirstImageSrc";
	public static final String ATTR_FIRSTCAPTION = "FirstCaption";

	public final static String ATTR_FIRSTFONTBOLD = "FirstFontBold";
	public static SetProperty ATTR_FIRSTFONTBOLD_DISPLAY_VALUESET;
	public static SetProperty ATTR_FIRSTFONTBOLD_INTERNAL_VALUESET;

	public final static String ATTR_FIRSTFONTCOLOR = "FirstFontColor"; 

	public static final String ATTR_FIRSTFONTFACE = "FirstFontFace";
	public static SetProperty ATTR_FIRSTFONTFACE_DISPLAY_VALUESET;
	public static SetProperty ATTR_FIRSTFONTFACE_INTERNAL_VALUESET;

	public final static String ATTR_FIRSTFONTITALIC = "FirstFontItalic";
	public static SetProperty ATTR_FIRSTFONTITALIC_DISPLAY_VALUESET;
	public static SetProperty ATTR_FIRSTFONTITALIC_INTERNAL_VALUESET;

	/**
	 * Font size has both a display list and an internal list, and its index getters look up the
	 * defaulted value from getFirstFontSize.
	 */
	public final static String ATTR_FIRSTFONTSIZE = "FirstFontSize"; 
	public static SetProperty ATTR_FIRSTFONTSIZE_DISPLAY_VALUESET;
	public static SetProperty ATTR_FIRSTFONTSIZE_INTERNAL_VALUESET;

	/**
	 * The Previous settings follow the same attribute, display-list and internal-list pattern as
	 * the First ones.
	 */
	public final static String ATTR_PREVIOUSVISIBLE = "PreviousVisible";
	public static SetProperty ATTR_PREVIOUSVISIBLE_DISPLAY_VALUESET;
	public static SetProperty ATTR_PREVIOUSVISIBLE_INTERNAL_VALUESET;

	public static final String ATTR_PREVIOUSIMAGE = "PreviousImage";
	public static SetProperty ATTR_PREVIOUSIMAGE_DISPLAY_VALUESET;
	public static SetProperty ATTR_PREVIOUSIMAGE_INTERNAL_VALUESET;

	public final static String ATTR_PREVIOUSIMAGESRC = "PreviousImageSrc"; 
	public static final String ATTR_PREVIOUSCAPTION = "PreviousCaption";

	public final static String ATTR_PREVIOUSFONTBOLD = "PreviousFontBold";
	public static SetProperty ATTR_PREVIOUSFONTBOLD_DISPLAY_VALUESET;
	public static SetProperty ATTR_PREVIOUSFONTBOLD_INTERNAL_VALUESET;

	public final static String ATTR_PREVIOUSFONTCOLOR = "PreviousFontColor"; 

	public static final String ATTR_PREVIOUSFONTFACE = "PreviousFontFace";
	public static SetProperty ATTR_PREVIOUSFONTFACE_DISPLAY_VALUESET;
	public static SetProperty ATTR_PREVIOUSFONTFACE_INTERNAL_VALUESET;

	public static final String ATTR_PREVIOUSFONTSIZE = "PreviousFontSize";
    public static SetProperty ATTR_PREVIOUSFONTSIZE_DISPLAY_VALUESET;
	public static SetProperty ATTR_PREVIOUSFONTSIZE_INTERNAL_VALUESET;

	public final static String ATTR_PREVIOUSFONTITALIC = "PreviousFontItalic";
	public static SetProperty ATTR_PREVIOUSFONTITALIC_DISPLAY_VALUESET;
	public static SetProperty ATTR_PREVIOUSFONTITALIC_INTERNAL_VALUESET;

	/**
	 * The Next settings use the same pattern again, with the Next element as the receiver.
	 */
	public final static String ATTR_NEXTVISIBLE = "NextVisible";
	public static SetProperty ATTR_NEXTVISIBLE_DISPLAY_VALUESET;
	public static SetProperty ATTR_NEXTVISIBLE_INTERNAL_VALUESET;

	public final static String ATTR_NEXTIMAGE = "NextImage";
	public static SetProperty ATTR_NEXTIMAGE_DISPLAY_VALUESET;
	public static SetProperty ATTR_NEXTIMAGE_INTERNAL_VALUESET;

	public static final String ATTR_NEXTIMAGESRC = "NextImageSrc";
	public static final String ATTR_NEXTCAPTION = "NextCaption";

	public final static String ATTR_NEXTFONTBOLD = "NextFontBold";
	public static SetProperty ATTR_NEXTFONTBOLD_DISPLAY_VALUESET;
	public static SetProperty ATTR_NEXTFONTBOLD_INTERNAL_VALUESET;

	public final static String ATTR_NEXTFONTCOLOR = "NextFontColor"; 

	public static final String ATTR_NEXTFONTFACE = "NextFontFace"; 
	public static SetProperty ATTR_NEXTFONTFACE_DISPLAY_VALUESET;
	public static SetProperty ATTR_NEXTFONTFACE_INTERNAL_VALUESET;

	public static final String ATTR_NEXTFONTSIZE = "NextFontSize";
	public static SetProperty ATTR_NEXTFONTSIZE_DISPLAY_VALUESET;
	public static SetProperty ATTR_NEXTFONTSIZE_INTERNAL_VALUESET;

	public final static String ATTR_NEXTFONTITALIC = "NextFontItalic"; 
	public static SetProperty ATTR_NEXTFONTITALIC_DISPLAY_VALUESET;
	public static SetProperty ATTR_NEXTFONTITALIC_INTERNAL_VALUESET;

	/**
	 * The Last settings complete the set. setLast* methods push their values to the Last element.
	 */
	public final static String ATTR_LASTVISIBLE = "LastVisible";
	public static SetProperty ATTR_LASTVISIBLE_DISPLAY_VALUESET;
	public static SetProperty ATTR_LASTVISIBLE_INTERNAL_VALUESET;

	public final static String ATTR_LASTIMAGE = "LastImage";
	public static SetProperty ATTR_LASTIMAGE_DISPLAY_VALUESET;
	public static SetProperty ATTR_LASTIMAGE_INTERNAL_VALUESET;

	public static final String ATTR_LASTIMAGESRC = "LastImageSrc";
	public static final String ATTR_LASTCAPTION = "LastCaption";

	public final static String ATTR_LASTFONTBOLD = "LastFontBold";
	public static SetProperty ATTR_LASTFONTBOLD_DISPLAY_VALUESET;
	public static SetProperty ATTR_LASTFONTBOLD_INTERNAL_VALUESET;

	public final static String ATTR_LASTFONTCOLOR = "LastFontColor"; 
	public static final String ATTR_LASTFONTFACE = "LastFontFace"; 

	public static SetProperty ATTR_LASTFONTFACE_DISPLAY_VALUESET;
	public static SetProperty ATTR_LASTFONTFACE_INTERNAL_VALUESET;

	public static final String ATTR_LASTFONTSIZE = "LastFontSize";
	public static SetProperty ATTR_LASTFONTSIZE_DISPLAY_VALUESET;
	public static SetProperty ATTR_LASTFONTSIZE_INTERNAL_VALUESET;

	public final static String ATTR_LASTFONTITALIC = "LastFontItalic"; 
	public static SetProperty ATTR_LASTFONTITALIC_DISPLAY_VALUESET;
	public static SetProperty ATTR_LASTFONTITALIC_INTERNAL_VALUESET;

	// CSS styles
	public static final String ATTR_PREVIOUS_CSS_STYLE = "PreviousStyle";
	/**
	 * Style names are passed to the elements as CSS styles. Their choice lists come from the
	 * site's style names and are never cached.
	 */
	public static final String ATTR_NEXT_CSS_STYLE = "NextStyle";
	public static final String ATTR_FIRST_CSS_STYLE = "FirstStyle";
	public static final String ATTR_LAST_CSS_STYLE = "LastStyle";

	// Custom navigation formatting
	public static final String ATTR_PREVIOUS_FORMATTING = "PreviousFormatting";
	/**
	 * getCurrentTagAttributes passes these formatting values to each element's getAttributes, so
	 * they decide which element attributes the editor lists.
	 */
	public static final String ATTR_NEXT_FORMATTING = "NextFormatting";
	public static final String ATTR_FIRST_FORMATTING = "FirstFormatting";
	public static final String ATTR_LAST_FORMATTING = "LastFormatting";

	public RecordSetNavigator()
	{
		super("RecordSetNavigator");
	}

	/**
	 * Fills the static cache from getAttributeDisplayValueSet on the first call. Later calls, from
	 * any instance, return that same object without asking again.
	 */
	public SetProperty getAlignmentDisplayValueSet()
	{
		if (ATTR_ALIGNMENT_DISPLAY_VALUESET == null)
		{
			ATTR_ALIGNMENT_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_ALIGNMENT);
		}
		return ATTR_ALIGNMENT_DISPLAY_VALUESET;
	}

	/**
	 * The index setters read the stored value from this list, not from the display list.
	 */
	public SetProperty getAlignmentInternalValueSet()
	{
		if (ATTR_ALIGNMENT_INTERNAL_VALUESET == null)
		{
			ATTR_ALIGNMENT_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_ALIGNMENT);
		}
		return ATTR_ALIGNMENT_INTERNAL_VALUESET;
	}

	/**
	 * Stores the internal value at the given position. An index outside the list throws
	 * ArrayIndexOutOfBoundsException before anything is stored, so the old alignment stays.
	 */
	public void setAlignmentIndex(int index)
	{
		setAlignment(getAlignmentInternalValueSet().valueSet[index]);
	}

	/**
	 * Maps the stored alignment back to a position with getAttributeValueIndex. startTagAsString
	 * treats position 1 as the stacked layout.
	 */
	public int getAlignmentIndex()
	{
		return getAttributeValueIndex(getAlignmentInternalValueSet(), getAlignment());
	}

	public String getAlignment()
	{
		return getAttribute(ATTR_ALIGNMENT);
	}

	/**
	 * Only stored. startTagAsString reads it on every render, so no element needs updating.
	 */
	public void setAlignment(String value)
	{
		setAttribute(ATTR_ALIGNMENT, value);
	}

	public String getSpacing()
	{
		return getAttribute(ATTR_SPACING);
	}

	/**
	 * Stored as raw text and placed between the quotes of the table's cellspacing attribute, with
	 * no check on its content.
	 */
	public void setSpacing(String value)
	{
		setAttribute(ATTR_SPACING, value);
	}

	public SetProperty getFirstVisibleDisplayValueSet()
	{
		if (ATTR_FIRSTVISIBLE_DISPLAY_VALUESET == null)
		{
			ATTR_FIRSTVISIBLE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_FIRSTVISIBLE);
		}
		return ATTR_FIRSTVISIBLE_DISPLAY_VALUESET;
	}

	public SetProperty getFirstVisibleInternalValueSet()
	{
		if (ATTR_FIRSTVISIBLE_INTERNAL_VALUESET == null)
		{
			ATTR_FIRSTVISIBLE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_FIRSTVISIBLE);
		}
		return ATTR_FIRSTVISIBLE_INTERNAL_VALUESET;
	}

	/**
	 * Goes through setFirstVisible, so the element's visibility flag changes along with the
	 * attribute.
	 */
	public void setFirstVisibleIndex(int index)
	{
		setFirstVisible(getFirstVisibleInternalValueSet().valueSet[index]);
	}

	public int getFirstVisibleIndex()
	{
		return getAttributeValueIndex(getFirstVisibleInternalValueSet(), getFirstVisible());
	}

	public String getFirstVisible()
	{
		return getAttribute(ATTR_FIRSTVISIBLE);
	}

	/**
	 * Stores the text value first, then gives the element the boolean that isYesValue makes of it.
	 * If the element does not exist yet, getFirstNavElement creates it, and its replay calls this
	 * setter again. That nested call finds the field already set, so it does not loop.
	 */
	public void setFirstVisible(String value)
	{
		setAttribute(ATTR_FIRSTVISIBLE, value);
		getFirstNavElement().setIsVisible(isYesValue(value));
	}

	public SetProperty getFirstImageDisplayValueSet()
	{
		if (ATTR_FIRSTIMAGE_DISPLAY_VALUESET == null)
		{
			ATTR_FIRSTIMAGE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_FIRSTIMAGE);
		}
		return ATTR_FIRSTIMAGE_DISPLAY_VALUESET;
	}

	public SetProperty getFirstImageInternalValueSet()
	{
		if (ATTR_FIRSTIMAGE_INTERNAL_VALUESET == null)
		{
			ATTR_FIRSTIMAGE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_FIRSTIMAGE);
		}
		return ATTR_FIRSTIMAGE_INTERNAL_VALUESET;
	}

	public void setFirstImageIndex(int index)
	{
		setFirstImage(getFirstImageInternalValueSet().valueSet[index]);
	}

	public int getFirstImageIndex()
	{
		return getAttributeValueIndex(getFirstImageInternalValueSet(), getFirstImage());
	}

	public String getTarget()
	{
		return getAttribute(ATTR_TARGET);
	}

	/**
	 * Pushes the value to all four elements and creates any that do not exist yet, so a single
	 * call here can build every element.
	 */
	public void setTarget(String value)
	{
		setAttribute(ATTR_TARGET, value);
		getFirstNavElement().setTarget(value);
		getPreviousNavElement().setTarget(value);
		getNextNavElement().setTarget(value);
		getLastNavElement().setTarget(value);
	}

	public String getFirstImage()
	{
		return getAttribute(ATTR_FIRSTIMAGE);
	}

	/**
	 * Turns the element's image mode on or off from the yes/no text, while the text itself stays
	 * in the attribute.
	 */
	public void setFirstImage(String value)
	{
		setAttribute(ATTR_FIRSTIMAGE, value);
		getFirstNavElement().setIsImage(isYesValue(value));
	}

	public String getFirstImageSrc()
	{
		return getAttribute(ATTR_FIRSTIMAGESRC);
	}

	/**
	 * Both the attribute and the element get the new source. onPublish calls this with an asset id
	 * in text form.
	 */
	public void setFirstImageSrc(String value)
	{
		setAttribute(ATTR_FIRSTIMAGESRC, value);
		getFirstNavElement().setImageSrc(value);
	}

	public String getFirstCaption()
	{
		return getAttribute(ATTR_FIRSTCAPTION);
	}

	/**
	 * The caption is passed through unchanged. How an empty caption shows is left to the element's
	 * toHtml.
	 */
	public void setFirstCaption(String value)
	{
		setAttribute(ATTR_FIRSTCAPTION, value);
		getFirstNavElement().setCaption(value);
	}

	public SetProperty getFirstFontBoldDisplayValueSet()
	{
		if (ATTR_FIRSTFONTBOLD_DISPLAY_VALUESET == null)
		{
			ATTR_FIRSTFONTBOLD_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_FIRSTFONTBOLD);
		}
		return ATTR_FIRSTFONTBOLD_DISPLAY_VALUESET;
	}

	public SetProperty getFirstFontBoldInternalValueSet()
	{
		if (ATTR_FIRSTFONTBOLD_INTERNAL_VALUESET == null)
		{
			ATTR_FIRSTFONTBOLD_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_FIRSTFONTBOLD);
		}
		return ATTR_FIRSTFONTBOLD_INTERNAL_VALUESET;
	}

	public void setFirstFontBoldIndex(int index)
	{
		setFirstFontBold(getFirstFontBoldInternalValueSet().valueSet[index]);
	}

	public int getFirstFontBoldIndex()
	{
		return getAttributeValueIndex(getFirstFontBoldInternalValueSet(), getFirstFontBold());
	}

	public String getFirstFontBold()
	{
		return getAttribute(ATTR_FIRSTFONTBOLD);
	}

	/**
	 * Bold follows the same rule as visibility: the text is kept and isYesValue's boolean goes to
	 * the element.
	 */
	public void setFirstFontBold(String value)
	{
		setAttribute(ATTR_FIRSTFONTBOLD, value);
		getFirstNavElement().setIsBold(isYesValue(value));
	}

	public String getFirstFontColor()
	{
		return getAttribute(ATTR_FIRSTFONTCOLOR);
	}

	/**
	 * The colour is passed on exactly as given, with no format check here.
	 */
	public void setFirstFontColor(String value)
	{
		setAttribute(ATTR_FIRSTFONTCOLOR, value);
		getFirstNavElement().setFontColor(value);
	}

	public String getFirstFontSize()
	{
		// if value is null or empty then return "-1" by default
		String size = getAttribute(ATTR_FIRSTFONTSIZE);
		// Only null and the empty string fall back to the default. A value made of spaces is
		// returned as it is.
		if (size == null || "".equals(size))
			size = DEFAULT_FONT_SIZE;
		return size;
	}

	/**
	 * When the element is created, the value passed here is the getter's result, so an unset size
	 * arrives as "-1". A later direct call passes its argument unchanged, empty string included.
	 */
	public void setFirstFontSize(String value)
	{
		setAttribute(ATTR_FIRSTFONTSIZE, value);
		getFirstNavElement().setFontSize(value);
	}

	public SetProperty getFirstFontFaceDisplayValueSet()
	{
		if (ATTR_FIRSTFONTFACE_DISPLAY_VALUESET == null)
		{
			ATTR_FIRSTFONTFACE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_FIRSTFONTFACE);
		}
		return ATTR_FIRSTFONTFACE_DISPLAY_VALUESET;
	}

	public SetProperty getFirstFontFaceInternalValueSet()
	{
		if (ATTR_FIRSTFONTFACE_INTERNAL_VALUESET == null)
		{
			ATTR_FIRSTFONTFACE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_FIRSTFONTFACE);
		}
		return ATTR_FIRSTFONTFACE_INTERNAL_VALUESET;
	}

	public void setFirstFontFaceIndex(int index)
	{
		// Goes through setFirstFontFace, so the chosen face also reaches the element.
		setFirstFontFace(getFirstFontFaceInternalValueSet().valueSet[index]);
	}

	public int getFirstFontFaceIndex()
	{
		return getAttributeValueIndex(getFirstFontFaceInternalValueSet(), getFirstFontFace());
	}

	public String getFirstFontFace()
	{
		return getAttribute(ATTR_FIRSTFONTFACE);
	}

	/**
	 * The face name is stored and handed to the element as given.
	 */
	public void setFirstFontFace(String value)
	{
		setAttribute(ATTR_FIRSTFONTFACE, value);
		getFirstNavElement().setFontFace(value);
	}

	public SetProperty getFirstFontItalicDisplayValueSet()
	{
		if (ATTR_FIRSTFONTITALIC_DISPLAY_VALUESET == null)
		{
			ATTR_FIRSTFONTITALIC_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_FIRSTFONTITALIC);
		}
		return ATTR_FIRSTFONTITALIC_DISPLAY_VALUESET;
	}

	public SetProperty getFirstFontItalicInternalValueSet()
	{
		if (ATTR_FIRSTFONTITALIC_INTERNAL_VALUESET == null)
		{
			ATTR_FIRSTFONTITALIC_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_FIRSTFONTITALIC);
		}
		return ATTR_FIRSTFONTITALIC_INTERNAL_VALUESET;
	}

	public void setFirstFontItalicIndex(int index)
	{
		setFirstFontItalic(getFirstFontItalicInternalValueSet().valueSet[index]);
	}

	public int getFirstFontItalicIndex()
	{
		return getAttributeValueIndex(getFirstFontItalicInternalValueSet(), getFirstFontItalic());
	}

	public String getFirstFontItalic()
	{
		return getAttribute(ATTR_FIRSTFONTITALIC);
	}

	/**
	 * Italic is converted with isYesValue, the same way as bold.
	 */
	public void setFirstFontItalic(String value)
	{
		setAttribute(ATTR_FIRSTFONTITALIC, value);
		getFirstNavElement().setIsItalic(isYesValue(value));
	}

	public SetProperty getPreviousVisibleDisplayValueSet()
	{
		if (ATTR_PREVIOUSVISIBLE_DISPLAY_VALUESET == null)
		{
			ATTR_PREVIOUSVISIBLE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_PREVIOUSVISIBLE);
		}
		return ATTR_PREVIOUSVISIBLE_DISPLAY_VALUESET;
	}

	public SetProperty getPreviousVisibleInternalValueSet()
	{
		if (ATTR_PREVIOUSVISIBLE_INTERNAL_VALUESET == null)
		{
			ATTR_PREVIOUSVISIBLE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_PREVIOUSVISIBLE);
		}
		return ATTR_PREVIOUSVISIBLE_INTERNAL_VALUESET;
	}

	public void setPreviousVisibleIndex(int index)
	{
		setPreviousVisible(getPreviousVisibleInternalValueSet().valueSet[index]);
	}

	public int getPreviousVisibleIndex()
	{
		return getAttributeValueIndex(getPreviousVisibleInternalValueSet(), getPreviousVisible());
	}

	public String getPreviousVisible()
	{
		return getAttribute(ATTR_PREVIOUSVISIBLE);
	}

	/**
	 * Same store-then-push rule as setFirstVisible, acting on the Previous element. It creates
	 * that element on first use.
	 */
	public void setPreviousVisible(String value)
	{
		setAttribute(ATTR_PREVIOUSVISIBLE, value);
		getPreviousNavElement().setIsVisible(isYesValue(value));
	}

	public SetProperty getPreviousImageDisplayValueSet()
	{
		if (ATTR_PREVIOUSIMAGE_DISPLAY_VALUESET == null)
		{
			ATTR_PREVIOUSIMAGE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_PREVIOUSIMAGE);
		}
		return ATTR_PREVIOUSIMAGE_DISPLAY_VALUESET;
	}

	public SetProperty getPreviousImageInternalValueSet()
	{
		if (ATTR_PREVIOUSIMAGE_INTERNAL_VALUESET == null)
		{
			ATTR_PREVIOUSIMAGE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_PREVIOUSIMAGE);
		}
		return ATTR_PREVIOUSIMAGE_INTERNAL_VALUESET;
	}

	public void setPreviousImageIndex(int index)
	{
		setPreviousImage(getPreviousImageInternalValueSet().valueSet[index]);
	}

	public int getPreviousImageIndex()
	{
		return getAttributeValueIndex(getPreviousImageInternalValueSet(), getPreviousImage());
	}

	public String getPreviousImage()
	{
		return getAttribute(ATTR_PREVIOUSIMAGE);
	}

	/**
	 * Switches the Previous element between image and text mode.
	 */
	public void setPreviousImage(String value)
	{
		setAttribute(ATTR_PREVIOUSIMAGE, value);
		getPreviousNavElement().setIsImage(isYesValue(value));
	}

	public String getPreviousImageSrc()
	{
		return getAttribute(ATTR_PREVIOUSIMAGESRC);
	}

	/**
	 * onPublish also calls this, with the asset id the Previous element returns.
	 */
	public void setPreviousImageSrc(String value)
	{
		setAttribute(ATTR_PREVIOUSIMAGESRC, value);
		getPreviousNavElement().setImageSrc(value);
	}

	public String getPreviousCaption()
	{
		return getAttribute(ATTR_PREVIOUSCAPTION);
	}

	/**
	 * The Previous caption is stored and handed to its element unchanged.
	 */
	public void setPreviousCaption(String value)
	{
		setAttribute(ATTR_PREVIOUSCAPTION, value);
		getPreviousNavElement().setCaption(value);
	}

	public SetProperty getPreviousFontBoldDisplayValueSet()
	{
		if (ATTR_PREVIOUSFONTBOLD_DISPLAY_VALUESET == null)
		{
			ATTR_PREVIOUSFONTBOLD_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_PREVIOUSFONTBOLD);
		}
		return ATTR_PREVIOUSFONTBOLD_DISPLAY_VALUESET;
	}

	public SetProperty getPreviousFontBoldInternalValueSet()
	{
		if (ATTR_PREVIOUSFONTBOLD_INTERNAL_VALUESET == null)
		{
			ATTR_PREVIOUSFONTBOLD_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_PREVIOUSFONTBOLD);
		}
		return ATTR_PREVIOUSFONTBOLD_INTERNAL_VALUESET;
	}

	public void setPreviousFontBoldIndex(int index)
	{
		setPreviousFontBold(getPreviousFontBoldInternalValueSet().valueSet[index]);
	}

	public int getPreviousFontBoldIndex()
	{
		return getAttributeValueIndex(getPreviousFontBoldInternalValueSet(), getPreviousFontBold());
	}

	public String getPreviousFontBold()
	{
		return getAttribute(ATTR_PREVIOUSFONTBOLD);
	}

	/**
	 * The Previous element gets bold as a boolean. The attribute keeps the original text.
	 */
	public void setPreviousFontBold(String value)
	{
		setAttribute(ATTR_PREVIOUSFONTBOLD, value);
		getPreviousNavElement().setIsBold(isYesValue(value));
	}

	public String getPreviousFontColor()
	{
		return getAttribute(ATTR_PREVIOUSFONTCOLOR);
	}

	public void setPreviousFontColor(String value)
	{
		setAttribute(ATTR_PREVIOUSFONTCOLOR, value);
		getPreviousNavElement().setFontColor(value);
	}

	/**
	 * Same default as the First size: null or empty reads as "-1".
	 */
	public String getPreviousFontSize()
	{
		// if value is null or empty then return "-1" by default
		String size = getAttribute(ATTR_PREVIOUSFONTSIZE);
		if (size == null || "".equals(size))
			size = DEFAULT_FONT_SIZE;
		return size;
	}

	/**
	 * The size is passed on unchanged. Only the getter applies the "-1" default.
	 */
	public void setPreviousFontSize(String value)
	{
		setAttribute(ATTR_PREVIOUSFONTSIZE, value);
		getPreviousNavElement().setFontSize(value);
	}

	public SetProperty getPreviousFontFaceDisplayValueSet()
	{
		if (ATTR_PREVIOUSFONTFACE_DISPLAY_VALUESET == null)
		{
			ATTR_PREVIOUSFONTFACE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_PREVIOUSFONTFACE);
		}
		return ATTR_PREVIOUSFONTFACE_DISPLAY_VALUESET;
	}

	public SetProperty getPreviousFontFaceInternalValueSet()
	{
		if (ATTR_PREVIOUSFONTFACE_INTERNAL_VALUESET == null)
		{
			ATTR_PREVIOUSFONTFACE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_PREVIOUSFONTFACE);
		}
		return ATTR_PREVIOUSFONTFACE_INTERNAL_VALUESET;
	}

	public void setPreviousFontFaceIndex(int index)
	{
		setPreviousFontFace(getPreviousFontFaceInternalValueSet().valueSet[index]);
	}

	public int getPreviousFontFaceIndex()
	{
		return getAttributeValueIndex(getPreviousFontFaceInternalValueSet(), getPreviousFontFace());
	}

	public String getPreviousFontFace()
	{
		return getAttribute(ATTR_PREVIOUSFONTFACE);
	}

	/**
	 * The Previous face is stored and passed straight to its element.
	 */
	public void setPreviousFontFace(String value)
	{
		setAttribute(ATTR_PREVIOUSFONTFACE, value);
		getPreviousNavElement().setFontFace(value);
	}

	public SetProperty getPreviousFontItalicDisplayValueSet()
	{
		if (ATTR_PREVIOUSFONTITALIC_DISPLAY_VALUESET == null)
		{
			ATTR_PREVIOUSFONTITALIC_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_PREVIOUSFONTITALIC);
		}
		return ATTR_PREVIOUSFONTITALIC_DISPLAY_VALUESET;
	}

	public SetProperty getPreviousFontItalicInternalValueSet()
	{
		if (ATTR_PREVIOUSFONTITALIC_INTERNAL_VALUESET == null)
		{
			ATTR_PREVIOUSFONTITALIC_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_PREVIOUSFONTITALIC);
		}
		return ATTR_PREVIOUSFONTITALIC_INTERNAL_VALUESET;
	}

	public void setPreviousFontItalicIndex(int index)
	{
		setPreviousFontItalic(getPreviousFontItalicInternalValueSet().valueSet[index]);
	}

	public int getPreviousFontItalicIndex()
	{
		return getAttributeValueIndex(getPreviousFontItalicInternalValueSet(), getPreviousFontItalic());
	}

	public String getPreviousFontItalic()
	{
		return getAttribute(ATTR_PREVIOUSFONTITALIC);
	}

	/**
	 * The Previous italic setting reaches its element as a boolean.
	 */
	public void setPreviousFontItalic(String value)
	{
		setAttribute(ATTR_PREVIOUSFONTITALIC, value);
		getPreviousNavElement().setIsItalic(isYesValue(value));
	}

	public SetProperty getNextVisibleDisplayValueSet()
	{
		if (ATTR_NEXTVISIBLE_DISPLAY_VALUESET == null)
		{
			ATTR_NEXTVISIBLE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_NEXTVISIBLE);
		}
		return ATTR_NEXTVISIBLE_DISPLAY_VALUESET;
	}

	public SetProperty getNextVisibleInternalValueSet()
	{
		if (ATTR_NEXTVISIBLE_INTERNAL_VALUESET == null)
		{
			ATTR_NEXTVISIBLE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_NEXTVISIBLE);
		}
		return ATTR_NEXTVISIBLE_INTERNAL_VALUESET;
	}

	public void setNextVisibleIndex(int index)
	{
		setNextVisible(getNextVisibleInternalValueSet().valueSet[index]);
	}

	public int getNextVisibleIndex()
	{
		return getAttributeValueIndex(getNextVisibleInternalValueSet(), getNextVisible());
	}

	public String getNextVisible()
	{
		return getAttribute(ATTR_NEXTVISIBLE);
	}

	/**
	 * Next visibility: the text is stored and the element receives isYesValue's result.
	 */
	public void setNextVisible(String value)
	{
		setAttribute(ATTR_NEXTVISIBLE, value);
		getNextNavElement().setIsVisible(isYesValue(value));
	}

	public SetProperty getNextImageDisplayValueSet()
	{
		if (ATTR_NEXTIMAGE_DISPLAY_VALUESET == null)
		{
			ATTR_NEXTIMAGE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_NEXTIMAGE);
		}
		return ATTR_NEXTIMAGE_DISPLAY_VALUESET;
	}

	public SetProperty getNextImageInternalValueSet()
	{
		if (ATTR_NEXTIMAGE_INTERNAL_VALUESET == null)
		{
			ATTR_NEXTIMAGE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_NEXTIMAGE);
		}
		return ATTR_NEXTIMAGE_INTERNAL_VALUESET;
	}

	public void setNextImageIndex(int index)
	{
		setNextImage(getNextImageInternalValueSet().valueSet[index]);
	}

	public int getNextImageIndex()
	{
		return getAttributeValueIndex(getNextImageInternalValueSet(), getNextImage());
	}

	public String getNextImage()
	{
		return getAttribute(ATTR_NEXTIMAGE);
	}

	/**
	 * Switches the Next element between image and text mode.
	 */
	public void setNextImage(String value)
	{
		setAttribute(ATTR_NEXTIMAGE, value);
		getNextNavElement().setIsImage(isYesValue(value));
	}

	public String getNextImageSrc()
	{
		return getAttribute(ATTR_NEXTIMAGESRC);
	}

	/**
	 * onPublish may replace this source with the Next element's new asset id.
	 */
	public void setNextImageSrc(String value)
	{
		setAttribute(ATTR_NEXTIMAGESRC, value);
		getNextNavElement().setImageSrc(value);
	}

	public String getNextCaption()
	{
		return getAttribute(ATTR_NEXTCAPTION);
	}

	/**
	 * The Next caption is stored and handed to its element unchanged.
	 */
	public void setNextCaption(String value)
	{
		setAttribute(ATTR_NEXTCAPTION, value);
		getNextNavElement().setCaption(value);
	}

	public SetProperty getNextFontBoldDisplayValueSet()
	{
		if (ATTR_NEXTFONTBOLD_DISPLAY_VALUESET == null)
		{
			ATTR_NEXTFONTBOLD_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_NEXTFONTBOLD);
		}
		return ATTR_NEXTFONTBOLD_DISPLAY_VALUESET;
	}

	public SetProperty getNextFontBoldInternalValueSet()
	{
		if (ATTR_NEXTFONTBOLD_INTERNAL_VALUESET == null)
		{
			ATTR_NEXTFONTBOLD_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_NEXTFONTBOLD);
		}
		return ATTR_NEXTFONTBOLD_INTERNAL_VALUESET;
	}

	public void setNextFontBoldIndex(int index)
	{
		setNextFontBold(getNextFontBoldInternalValueSet().valueSet[index]);
	}

	public int getNextFontBoldIndex()
	{
		return getAttributeValueIndex(getNextFontBoldInternalValueSet(), getNextFontBold());
	}

	public String getNextFontBold()
	{
		return getAttribute(ATTR_NEXTFONTBOLD);
	}

	/**
	 * The Next element gets bold as a boolean. The attribute keeps the original text.
	 */
	public void setNextFontBold(String value)
	{
		setAttribute(ATTR_NEXTFONTBOLD, value);
		getNextNavElement().setIsBold(isYesValue(value));
	}

	public String getNextFontColor()
	{
		return getAttribute(ATTR_NEXTFONTCOLOR);
	}

	public void setNextFontColor(String value)
	{
		setAttribute(ATTR_NEXTFONTCOLOR, value);
		getNextNavElement().setFontColor(value);
	}

	/**
	 * Same default as the other sizes: null or empty reads as "-1".
	 */
	public String getNextFontSize()
	{
		// if value is null or empty then return "-1" by default
		String size = getAttribute(ATTR_NEXTFONTSIZE);
		if (size == null || "".equals(size))
			size = DEFAULT_FONT_SIZE;
		return size;
	}

	/**
	 * The Next size is passed on unchanged. Only the getter applies the default.
	 */
	public void setNextFontSize(String value)
	{
		setAttribute(ATTR_NEXTFONTSIZE, value);
		getNextNavElement().setFontSize(value);
	}

	public SetProperty getNextFontFaceDisplayValueSet()
	{
		if (ATTR_NEXTFONTFACE_DISPLAY_VALUESET == null)
		{
			ATTR_NEXTFONTFACE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_NEXTFONTFACE);
		}
		return ATTR_NEXTFONTFACE_DISPLAY_VALUESET;
	}

	public SetProperty getNextFontFaceInternalValueSet()
	{
		if (ATTR_NEXTFONTFACE_INTERNAL_VALUESET == null)
		{
			ATTR_NEXTFONTFACE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_NEXTFONTFACE);
		}
		return ATTR_NEXTFONTFACE_INTERNAL_VALUESET;
	}

	public void setNextFontFaceIndex(int index)
	{
		setNextFontFace(getNextFontFaceInternalValueSet().valueSet[index]);
	}

	public int getNextFontFaceIndex()
	{
		return getAttributeValueIndex(getNextFontFaceInternalValueSet(), getNextFontFace());
	}

	public String getNextFontFace()
	{
		return getAttribute(ATTR_NEXTFONTFACE);
	}

	/**
	 * The Next face is stored and passed straight to its element.
	 */
	public void setNextFontFace(String value)
	{
		setAttribute(ATTR_NEXTFONTFACE, value);
		getNextNavElement().setFontFace(value);
	}

	public SetProperty getNextFontItalicDisplayValueSet()
	{
		if (ATTR_NEXTFONTITALIC_DISPLAY_VALUESET == null)
		{
			ATTR_NEXTFONTITALIC_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_NEXTFONTITALIC);
		}
		return ATTR_NEXTFONTITALIC_DISPLAY_VALUESET;
	}

	public SetProperty getNextFontItalicInternalValueSet()
	{
		if (ATTR_NEXTFONTITALIC_INTERNAL_VALUESET == null)
		{
			ATTR_NEXTFONTITALIC_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_NEXTFONTITALIC);
		}
		return ATTR_NEXTFONTITALIC_INTERNAL_VALUESET;
	}

	public void setNextFontItalicIndex(int index)
	{
		setNextFontItalic(getNextFontItalicInternalValueSet().valueSet[index]);
	}

	public int getNextFontItalicIndex()
	{
		return getAttributeValueIndex(getNextFontItalicInternalValueSet(), getNextFontItalic());
	}

	public String getNextFontItalic()
	{
		return getAttribute(ATTR_NEXTFONTITALIC);
	}

	/**
	 * The Next italic setting reaches its element as a boolean.
	 */
	public void setNextFontItalic(String value)
	{
		setAttribute(ATTR_NEXTFONTITALIC, value);
		getNextNavElement().setIsItalic(isYesValue(value));
	}

	public SetProperty getLastVisibleDisplayValueSet()
	{
		if (ATTR_LASTVISIBLE_DISPLAY_VALUESET == null)
		{
			ATTR_LASTVISIBLE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_LASTVISIBLE);
		}
		return ATTR_LASTVISIBLE_DISPLAY_VALUESET;
	}

	public SetProperty getLastVisibleInternalValueSet()
	{
		if (ATTR_LASTVISIBLE_INTERNAL_VALUESET == null)
		{
			ATTR_LASTVISIBLE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_LASTVISIBLE);
		}
		return ATTR_LASTVISIBLE_INTERNAL_VALUESET;
	}

	public void setLastVisibleIndex(int index)
	{
		setLastVisible(getLastVisibleInternalValueSet().valueSet[index]);
	}

	public int getLastVisibleIndex()
	{
		return getAttributeValueIndex(getLastVisibleInternalValueSet(), getLastVisible());
	}

	public String getLastVisible()
	{
		return getAttribute(ATTR_LASTVISIBLE);
	}

	/**
	 * Last visibility: the text is stored and the element receives isYesValue's result.
	 */
	public void setLastVisible(String value)
	{
		setAttribute(ATTR_LASTVISIBLE, value);
		getLastNavElement().setIsVisible(isYesValue(value));
	}

	public SetProperty getLastImageDisplayValueSet()
	{
		if (ATTR_LASTIMAGE_DISPLAY_VALUESET == null)
		{
			ATTR_LASTIMAGE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_LASTIMAGE);
		}
		return ATTR_LASTIMAGE_DISPLAY_VALUESET;
	}

	public SetProperty getLastImageInternalValueSet()
	{
		if (ATTR_LASTIMAGE_INTERNAL_VALUESET == null)
		{
			ATTR_LASTIMAGE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_LASTIMAGE);
		}
		return ATTR_LASTIMAGE_INTERNAL_VALUESET;
	}

	public void setLastImageIndex(int index)
	{
		setLastImage(getLastImageInternalValueSet().valueSet[index]);
	}

	public int getLastImageIndex()
	{
		return getAttributeValueIndex(getLastImageInternalValueSet(), getLastImage());
	}

	public String getLastImage()
	{
		return getAttribute(ATTR_LASTIMAGE);
	}

	/**
	 * Switches the Last element between image and text mode.
	 */
	public void setLastImage(String value)
	{
		setAttribute(ATTR_LASTIMAGE, value);
		getLastNavElement().setIsImage(isYesValue(value));
	}

	public String getLastImageSrc()
	{
		return getAttribute(ATTR_LASTIMAGESRC);
	}

	/**
	 * onPublish may replace this source with the Last element's new asset id.
	 */
	public void setLastImageSrc(String value)
	{
		setAttribute(ATTR_LASTIMAGESRC, value);
		getLastNavElement().setImageSrc(value);
	}

	public String getLastCaption()
	{
		return getAttribute(ATTR_LASTCAPTION);
	}

	/**
	 * The Last caption is stored and handed to its element unchanged.
	 */
	public void setLastCaption(String value)
	{
		setAttribute(ATTR_LASTCAPTION, value);
		getLastNavElement().setCaption(value);
	}

	public SetProperty getLastFontBoldDisplayValueSet()
	{
		if (ATTR_LASTFONTBOLD_DISPLAY_VALUESET == null)
		{
			ATTR_LASTFONTBOLD_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_LASTFONTBOLD);
		}
		return ATTR_LASTFONTBOLD_DISPLAY_VALUESET;
	}

	public SetProperty getLastFontBoldInternalValueSet()
	{
		if (ATTR_LASTFONTBOLD_INTERNAL_VALUESET == null)
		{
			ATTR_LASTFONTBOLD_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_LASTFONTBOLD);
		}
		return ATTR_LASTFONTBOLD_INTERNAL_VALUESET;
	}

	public void setLastFontBoldIndex(int index)
	{
		setLastFontBold(getLastFontBoldInternalValueSet().valueSet[index]);
	}

	public int getLastFontBoldIndex()
	{
		return getAttributeValueIndex(getLastFontBoldInternalValueSet(), getLastFontBold());
	}

	public String getLastFontBold()
	{
		return getAttribute(ATTR_LASTFONTBOLD);
	}

	/**
	 * The Last element gets bold as a boolean. The attribute keeps the original text.
	 */
	public void setLastFontBold(String value)
	{
		setAttribute(ATTR_LASTFONTBOLD, value);
		getLastNavElement().setIsBold(isYesValue(value));
	}

	public String getLastFontColor()
	{
		return getAttribute(ATTR_LASTFONTCOLOR);
	}

	public void setLastFontColor(String value)
	{
		setAttribute(ATTR_LASTFONTCOLOR, value);
		getLastNavElement().setFontColor(value);
	}

	/**
	 * Same default as the other sizes: null or empty reads as "-1".
	 */
	public String getLastFontSize()
	{
		// if value is null or empty then return "-1" by default
		String size = getAttribute(ATTR_LASTFONTSIZE);
		if (size == null || "".equals(size))
			size = DEFAULT_FONT_SIZE;
		return size;
	}

	/**
	 * The Last size is passed on unchanged. Only the getter applies the default.
	 */
	public void setLastFontSize(String value)
	{
		setAttribute(ATTR_LASTFONTSIZE, value);
		getLastNavElement().setFontSize(value);
	}

	public SetProperty getLastFontFaceDisplayValueSet()
	{
		if (ATTR_LASTFONTFACE_DISPLAY_VALUESET == null)
		{
			ATTR_LASTFONTFACE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_LASTFONTFACE);
		}
		return ATTR_LASTFONTFACE_DISPLAY_VALUESET;
	}

	public SetProperty getLastFontFaceInternalValueSet()
	{
		if (ATTR_LASTFONTFACE_INTERNAL_VALUESET == null)
		{
			ATTR_LASTFONTFACE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_LASTFONTFACE);
		}
		return ATTR_LASTFONTFACE_INTERNAL_VALUESET;
	}

	public void setLastFontFaceIndex(int index)
	{
		setLastFontFace(getLastFontFaceInternalValueSet().valueSet[index]);
	}

	public int getLastFontFaceIndex()
	{
		return getAttributeValueIndex(getLastFontFaceInternalValueSet(), getLastFontFace());
	}

	public String getLastFontFace()
	{
		return getAttribute(ATTR_LASTFONTFACE);
	}

	/**
	 * The Last face is stored and passed straight to its element.
	 */
	public void setLastFontFace(String value)
	{
		setAttribute(ATTR_LASTFONTFACE, value);
		getLastNavElement().setFontFace(value);
	}

	public SetProperty getLastFontItalicDisplayValueSet()
	{
		if (ATTR_LASTFONTITALIC_DISPLAY_VALUESET == null)
		{
			ATTR_LASTFONTITALIC_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_LASTFONTITALIC);
		}
		return ATTR_LASTFONTITALIC_DISPLAY_VALUESET;
	}

	public SetProperty getLastFontItalicInternalValueSet()
	{
		if (ATTR_LASTFONTITALIC_INTERNAL_VALUESET == null)
		{
			ATTR_LASTFONTITALIC_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_LASTFONTITALIC);
		}
		return ATTR_LASTFONTITALIC_INTERNAL_VALUESET;
	}

	public void setLastFontItalicIndex(int index)
	{
		setLastFontItalic(getLastFontItalicInternalValueSet().valueSet[index]);
	}

	public int getLastFontItalicIndex()
	{
		return getAttributeValueIndex(getLastFontItalicInternalValueSet(), getLastFontItalic());
	}

	public String getLastFontItalic()
	{
		return getAttribute(ATTR_LASTFONTITALIC);
	}

	/**
	 * The Last italic setting reaches its element as a boolean.
	 */
	public void setLastFontItalic(String value)
	{
		setAttribute(ATTR_LASTFONTITALIC, value);
		getLastNavElement().setIsItalic(isYesValue(value));
	}

	/**
	 * The font-size lists for all four elements sit here, apart from their other font settings,
	 * and follow the same static cache pattern.
	 */
	public SetProperty getFirstFontSizeDisplayValueSet()
	{
		if (ATTR_FIRSTFONTSIZE_DISPLAY_VALUESET == null)
		{
			ATTR_FIRSTFONTSIZE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_FIRSTFONTSIZE);
		}
		return ATTR_FIRSTFONTSIZE_DISPLAY_VALUESET;
	}

	public SetProperty getFirstFontSizeInternalValueSet()
	{
		if (ATTR_FIRSTFONTSIZE_INTERNAL_VALUESET == null)
		{
			ATTR_FIRSTFONTSIZE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_FIRSTFONTSIZE);
		}
		return ATTR_FIRSTFONTSIZE_INTERNAL_VALUESET;
	}

	public void setFirstFontSizeIndex(int index)
	{
		setFirstFontSize(getFirstFontSizeInternalValueSet().valueSet[index]);
	}

	/**
	 * Looks up getFirstFontSize's result, so an unset size is searched for as "-1" in the internal
	 * list.
	 */
	public int getFirstFontSizeIndex()
	{
		return getAttributeValueIndex(getFirstFontSizeInternalValueSet(), getFirstFontSize());
	}

	public SetProperty getPreviousFontSizeDisplayValueSet()
	{
		if (ATTR_PREVIOUSFONTSIZE_DISPLAY_VALUESET == null)
		{
			ATTR_PREVIOUSFONTSIZE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_PREVIOUSFONTSIZE);
		}
		return ATTR_PREVIOUSFONTSIZE_DISPLAY_VALUESET;
	}

	public SetProperty getPreviousFontSizeInternalValueSet()
	{
		if (ATTR_PREVIOUSFONTSIZE_INTERNAL_VALUESET == null)
		{
			ATTR_PREVIOUSFONTSIZE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_PREVIOUSFONTSIZE);
		}
		return ATTR_PREVIOUSFONTSIZE_INTERNAL_VALUESET;
	}

	public void setPreviousFontSizeIndex(int index)
	{
		setPreviousFontSize(getPreviousFontSizeInternalValueSet().valueSet[index]);
	}

	public int getPreviousFontSizeIndex()
	{
		// Looks up the defaulted Previous size, so an unset size is matched as "-1".
		return getAttributeValueIndex(getPreviousFontSizeInternalValueSet(), getPreviousFontSize());
	}

	public SetProperty getNextFontSizeDisplayValueSet()
	{
		if (ATTR_NEXTFONTSIZE_DISPLAY_VALUESET == null)
		{
			ATTR_NEXTFONTSIZE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_NEXTFONTSIZE);
		}
		return ATTR_NEXTFONTSIZE_DISPLAY_VALUESET;
	}

	public SetProperty getNextFontSizeInternalValueSet()
	{
		if (ATTR_NEXTFONTSIZE_INTERNAL_VALUESET == null)
		{
			ATTR_NEXTFONTSIZE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_NEXTFONTSIZE);
		}
		return ATTR_NEXTFONTSIZE_INTERNAL_VALUESET;
	}

	public void setNextFontSizeIndex(int index)
	{
		setNextFontSize(getNextFontSizeInternalValueSet().valueSet[index]);
	}

	public int getNextFontSizeIndex()
	{
		// Looks up the defaulted Next size, so an unset size is matched as "-1".
		return getAttributeValueIndex(getNextFontSizeInternalValueSet(), getNextFontSize());
	}

	public SetProperty getLastFontSizeDisplayValueSet()
	{
		if (ATTR_LASTFONTSIZE_DISPLAY_VALUESET == null)
		{
			ATTR_LASTFONTSIZE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_LASTFONTSIZE);
		}
		return ATTR_LASTFONTSIZE_DISPLAY_VALUESET;
	}

	public SetProperty getLastFontSizeInternalValueSet()
	{
		if (ATTR_LASTFONTSIZE_INTERNAL_VALUESET == null)
		{
			ATTR_LASTFONTSIZE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_LASTFONTSIZE);
		}
		return ATTR_LASTFONTSIZE_INTERNAL_VALUESET;
	}

	public void setLastFontSizeIndex(int index)
	{
		setLastFontSize(getLastFontSizeInternalValueSet().valueSet[index]);
	}

	public int getLastFontSizeIndex()
	{
		// Looks up the defaulted Last size, so an unset size is matched as "-1".
		return getAttributeValueIndex(getLastFontSizeInternalValueSet(), getLastFontSize());
	}


//
// Iterator name
//

	public String getIteratorName()
	{
		return getAttribute(ATTR_ITERATORNAME);
	}

	public void setIteratorName(String value)
	{
		// Only stored. startTagAsString and onPublish read it back each time, and
		// isReadyForPublishEx refuses to publish while it is null or empty.
		setAttribute(ATTR_ITERATORNAME, value);
	}
	
	/**
	 * Rebuilt on every call. It takes the tags that findTag returns for the iterator class named
	 * by the tag library, keeps the start tags, and reads each one's NameAttr through
	 * BeanInspector. The list follows findTag's order and keeps duplicates. With no iterators it
	 * is empty.
	 */
	public SetProperty getIteratorNameDisplayValueSet()
	{
		TagSupport[] tsArray = findTag(((DBTagLibraryInfo) getTagLibrary()).getRSIteratorImpl());

		// The zero-length typed array only tells toArray to return a String[]. toArray allocates a
		// right-sized array whenever the list has entries.
		String[] sArray = new String[0];
		ArrayList al = new ArrayList();
		for (int i = 0; i < tsArray.length; i++)
		{
			// Only start tags are asked for NameAttr. Null or empty names are dropped, so the list
			// can be shorter than the number of iterator tags.
			if (tsArray[i].isStart())
			{
				BeanInspector beanInsp = new BeanInspector(tsArray[i]);
				String rsName = (String) beanInsp.getByName ("NameAttr");
				if ((rsName != null) && (!rsName.equals("")))
					al.add(rsName);
			}
		}
		String[] list = (String[]) al.toArray(sArray);
				
		return new SetProperty(list);
	}

	/**
	 * The guard turns an empty list into a no-op, but a non-empty list still throws for an index
	 * past its end. The list is rebuilt here, so the index must refer to the current iterators,
	 * not to a list shown earlier.
	 */
	public void setIteratorNameIndex(int index)
	{
		SetProperty sp = getIteratorNameDisplayValueSet();
		if ((sp.valueSet != null) && (sp.valueSet.length > 0) )
			setIteratorName(sp.valueSet[index]);
	}

	/**
	 * A linear search over a freshly built list that returns the first match. With duplicate names
	 * the earliest position wins. It returns -1 when the stored name is null or no iterator
	 * carries it.
	 */
	public int getIteratorNameIndex()
	{
		String currentValue = getIteratorName();
		
		SetProperty sp = getIteratorNameDisplayValueSet();
		for (int i =0; i < sp.valueSet.length; i++)
		{
			if (sp.valueSet[i].equals(currentValue))
				return i;
		}
		return -1;
	}

	/**
	 * Runs the base install first and returns its title unchanged. The iterator name is filled in
	 * only when findTag reports one or two iterator tags and one of them is a start tag.
	 */
	public String onInstall(DAssetManager assetManager, String name)
	{
		String title = super.onInstall(assetManager, name);
		
		TagSupport[] tsArray = findTag(((DBTagLibraryInfo) getTagLibrary()).getRSIteratorImpl());

		//Find starting and stopping tag
		//Check whether this navigator is inside the RSIterator, if so, set IteratorName attribute
		if ((tsArray.length == 1) || (tsArray.length == 2))
		{
			// Index 0 wins when it is a start tag, and index 1 is checked only otherwise. -1 means
			// no start tag was picked and nothing is set.
			int i = -1;
			if  (tsArray[0].isStart())
				i = 0;
			else
			{
				if (tsArray[1].isStart())
				i = 1;
			}
			if (i != -1)
			{
				BeanInspector beanInsp = new BeanInspector(tsArray[i]);
				String iteratorName = (String) beanInsp.getByName ("NameAttr");
				// A missing or empty NameAttr leaves any iterator name already stored untouched.
				if ((iteratorName != null) && (iteratorName.length() > 0))
					setIteratorName(iteratorName);
			}
		}
		
		return title;
	}

	/**
	 * Has no body, so this class leaves the array it receives in the order it arrives.
	 */
	protected void sortAttributesList(TagAttributeInfo[] attrsArray)
	{
	}

	/**
	 * Builds the list of attributes the editor shows. Four shared entries come first. Then, for
	 * each element, its Visible entry is followed by whatever attributes the element returns for
	 * its formatting value. The element lists are fetched in First, Next, Previous, Last order but
	 * laid out as First, Previous, Next, Last.
	 */
	protected TagAttributeInfo[] getCurrentTagAttributes()
	{
		TagAttributeInfo[] first = getFirstNavElement().getAttributes(getFirstFormatting());
		TagAttributeInfo[] next = getNextNavElement().getAttributes(getNextFormatting());
		TagAttributeInfo[] previous = getPreviousNavElement().getAttributes(getPreviousFormatting());
		TagAttributeInfo[] last = getLastNavElement().getAttributes(getLastFormatting());

		// Eight fixed slots: iterator name, alignment, spacing and target, plus one Visible entry
		// per element. Example: element lists of 6, 4, 4 and 6 give 8 + 20 = 28 slots, and
		// currentPos stops at exactly 28.
		int attrsNo = 3 + 5
			+ first.length + next.length
			+ previous.length + last.length;
		
		// Adding a fixed entry means raising this count too, or the copy loops below run past the
		// end of the array.
		TagAttributeInfo[] all = new TagAttributeInfo[attrsNo];

		// Iterator
		all[0] = getAttributeInfoByName(ATTR_ITERATORNAME);

		// Basic
		all[1] = getAttributeInfoByName(ATTR_ALIGNMENT);
		all[2] = getAttributeInfoByName(ATTR_SPACING);
		all[3] = getAttributeInfoByName(ATTR_TARGET);

		// First tag
		int currentPos = 4;
		// currentPos starts after the four shared entries and moves up once per stored item, so
		// each block lands directly after the one before it. For First with 6 entries, positions 4
		// to 10 are filled and the Previous block starts at 11.
		all[currentPos++] = getAttributeInfoByName(ATTR_FIRSTVISIBLE);
		for (int i = 0; i < first.length; i++)
			all[currentPos++] = first[i];

		// Previous tag
		all[currentPos++] = getAttributeInfoByName(ATTR_PREVIOUSVISIBLE);
		for (int i = 0; i < previous.length; i++)
			all[currentPos++] = previous[i];

		// Next tag
		all[currentPos++] = getAttributeInfoByName(ATTR_NEXTVISIBLE);
		for (int i = 0; i < next.length; i++)
			all[currentPos++] = next[i];

		// Last tag
		all[currentPos++] = getAttributeInfoByName(ATTR_LASTVISIBLE);
		for (int i = 0; i < last.length; i++)
			all[currentPos++] = last[i];


		return all;
	}

	/**
	 * Creates the element by reflection from the class the tag library names, so the tag library
	 * decides the concrete type. newInstance needs an accessible no-argument constructor. On
	 * InstantiationException or IllegalAccessException the exception handler is told and null is
	 * returned.
	 */
	private RSNavElement initializeNavElement(String name)
	{
		RSNavElement navElement = null;
		
		Class navElemImpl = ((DBTagLibraryInfo) getTagLibrary()).getRSNavElementImpl();
		try
		{
			navElement = (RSNavElement) navElemImpl.newInstance();
			// Parent and name are set before the element is returned, so the setter replay in the
			// getters already works on a named, attached element.
			navElement.setParent(this);
			navElement.setName(name);
		}
		catch (InstantiationException ie)
		{
			getExceptionHandler().handleException(ie);
		}
		catch (IllegalAccessException iae)
		{
			getExceptionHandler().handleException(iae);
		}

		return navElement;
	}

	/**
	 * Assigns the field before replaying the stored attributes through the setters. Each of those
	 * setters calls this getter again, and because the field is already set they reach the new
	 * element instead of starting another creation. The replay brings a new or deserialized
	 * element in line with the attributes.
	 */
	public RSNavElement getFirstNavElement()
	{
		if (firstNavElem == null)
		{
			firstNavElem = initializeNavElement("First");
			setFirstVisible(getFirstVisible());
			setFirstImage(getFirstImage());
			setFirstFontBold(getFirstFontBold());
			setFirstFontItalic(getFirstFontItalic());
			setFirstFontFace(getFirstFontFace());
			setFirstFontColor(getFirstFontColor());
			setFirstCaption(getFirstCaption());
			setFirstImageSrc(getFirstImageSrc());
			// The size setter receives getFirstFontSize's result, so an unset size reaches the
			// element as "-1".
			setFirstFontSize(getFirstFontSize());
			// setTarget hands the target on to the elements that exist; a new one copies it here.
			firstNavElem.setTarget(getTarget());
		}
		return firstNavElem;
	}

	/**
	 * Same creation and replay as getFirstNavElement, for the element named Previous. The field
	 * must likewise be set before the setters run.
	 */
	public RSNavElement getPreviousNavElement()
	{
		if (previousNavElem == null)
		{
			previousNavElem = initializeNavElement("Previous");
			setPreviousVisible(getPreviousVisible());
			setPreviousImage(getPreviousImage());
			setPreviousFontBold(getPreviousFontBold());
			setPreviousFontItalic(getPreviousFontItalic());
			setPreviousFontFace(getPreviousFontFace());
			setPreviousFontColor(getPreviousFontColor());
			setPreviousCaption(getPreviousCaption());
			setPreviousImageSrc(getPreviousImageSrc());
			setPreviousFontSize(getPreviousFontSize());
			previousNavElem.setTarget(getTarget());
		}
		return previousNavElem;
	}

	/**
	 * Same creation and replay again, for the element named Next. The target is copied after the
	 * replay.
	 */
	public RSNavElement getNextNavElement()
	{
		if (nextNavElem == null)
		{
			nextNavElem = initializeNavElement("Next");
			setNextVisible(getNextVisible());
			setNextImage(getNextImage());
			setNextFontBold(getNextFontBold());
			setNextFontItalic(getNextFontItalic());
			setNextFontFace(getNextFontFace());
			setNextFontColor(getNextFontColor());
			setNextCaption(getNextCaption());
			setNextImageSrc(getNextImageSrc());
			setNextFontSize(getNextFontSize());
			nextNavElem.setTarget(getTarget());
		}
		return nextNavElem;
	}

	/**
	 * The last of the four lazy getters, creating and replaying the element named Last.
	 */
	public RSNavElement getLastNavElement()
	{
		if (lastNavElem == null)
		{
			lastNavElem = initializeNavElement("Last");
			setLastVisible(getLastVisible());
			setLastImage(getLastImage());
			setLastFontBold(getLastFontBold());
			setLastFontItalic(getLastFontItalic());
			setLastFontFace(getLastFontFace());
			setLastFontColor(getLastFontColor());
			setLastCaption(getLastCaption());
			setLastImageSrc(getLastImageSrc());
			setLastFontSize(getLastFontSize());
			lastNavElem.setTarget(getTarget());
		}
		return lastNavElem;
	}

	/**
	 * Renders the whole navigator as one borderless table. The four cells follow First, Previous,
	 * Next, Last order, and each holds that element's HTML for the current iterator name. Calling
	 * the element getters here also creates any element that is still missing.
	 */
	protected String startTagAsString()
	{
		StringBuffer sb = new StringBuffer();

		// Read once, so all four elements render against the same iterator name.
		final String rsName = getIteratorName();
		
		sb.append("<table border=\"0\" cellpadding=\"0\" cellspacing=\""
			+ getSpacing() + "\">");

		// First
		sb.append("<tr>");
		sb.append("<td nowrap>" + getFirstNavElement().toHtml(rsName) + "</td>"); 
		// Alignment position 1 closes the row after each cell and opens a new one, stacking the
		// cells in a column. Any other position keeps all four in one row. With position 1 the
		// output has four rows of one cell each.
		if (getAlignmentIndex() == 1)
		{
			sb.append("</tr>");
			sb.append("<tr>");
		}

		// Previous
		sb.append("<td nowrap>" + getPreviousNavElement().toHtml(rsName) + "</td>"); 
		if (getAlignmentIndex() == 1)
		{
			sb.append("</tr>");
			sb.append("<tr>");
		}

		// Next
		sb.append("<td nowrap>" + getNextNavElement().toHtml(rsName) + "</td>");
		if (getAlignmentIndex() == 1)
		{
			sb.append("</tr>");
			sb.append("<tr>");
		}

		// Last
		sb.append("<td nowrap>" + getLastNavElement().toHtml(rsName) + "</td>");

		// Closes whichever row is open, either the single row or the fourth one.
		sb.append("</tr>");
		sb.append("</table>");
		
		return sb.toString();
	}

	/**
	 * The start tag produces all the markup, so nothing follows it.
	 */
	protected String endTagAsString()
	{
		return "";
	}

	// empty implementation
	protected void addStartEndTagParam(CStringArray aNames, CStringArray aTypes)
	{
	}

	/**
	 * Publishes nothing unless an iterator name is set, and that early return also skips the base
	 * onPublish. Otherwise removeAssets runs, each element publishes in turn, and the base class
	 * publishes last.
	 */
	public void onPublish(DAssetManager asm, int context, String publishProfileName)
	{
		if (!isReadyForPublishEx())
		{
			return;
		}
		// Runs only once the navigator is ready, and before any element publishes.
		removeAssets();

		try
		{
			// Each element returns a new asset id or -1. A real id replaces that element's image
			// source with its decimal text, so id 42 is stored as "42", and the setter passes it
			// on to the element.
			int newAssetId = getFirstNavElement().onPublish(asm, context);
			if (newAssetId != -1)
				setFirstImageSrc("" + newAssetId);
		
			newAssetId = getPreviousNavElement().onPublish(asm, context);
			if (newAssetId != -1)
				setPreviousImageSrc("" + newAssetId);
		
			newAssetId = getNextNavElement().onPublish(asm, context);
			if (newAssetId != -1)
				setNextImageSrc("" + newAssetId);
		
			newAssetId = getLastNavElement().onPublish(asm, context);
			if (newAssetId != -1)
				setLastImageSrc("" + newAssetId);
		}
		catch (Throwable t)
		{
			// A failure in one element skips the elements after it. The error goes to the
			// exception handler, and execution continues to the base publish with whatever sources
			// were already updated.
			getExceptionHandler().handleException(t);
		}

		// Runs after the image sources are rewritten, so the base publish sees the new asset ids
		// in the attributes.
		super.onPublish(asm, context, publishProfileName);
	}

	/**
	 * Needs a non-empty iterator name. Otherwise it reports the incomplete-navigator message key
	 * through onPublishError and returns false.
	 */
	protected boolean isReadyForPublishEx()
	{
		String name = getIteratorName();
		if ((name != null) && (!name.equals("")))
			return true;
		else
		{
			onPublishError("label.publish.error.incompleteNavigator");
			return false;
		}
	}

// First context
	
	public SetProperty getFirstFormattingDisplayValueSet()
	{
		// Not cached, unlike the static lists above: each call asks getAttributeDisplayValueSet
		// again.
		return getAttributeDisplayValueSet(ATTR_FIRST_FORMATTING);
	}

	public SetProperty getFirstFormattingInternalValueSet()
	{
		return getAttributeInternalValueSet(ATTR_FIRST_FORMATTING);
	}

	public void setFirstFormattingIndex(int index)
	{
		// Stores the internal value at the given position. An out-of-range index throws before
		// anything is stored.
		setFirstFormatting(getFirstFormattingInternalValueSet().valueSet[index]);
	}

	public int getFirstFormattingIndex()
	{
		return getAttributeValueIndex(getFirstFormattingDisplayValueSet(), getFirstFormatting());
	}

	public String getFirstFormatting()
	{
		return getAttribute(ATTR_FIRST_FORMATTING);
	}

	public void setFirstFormatting(String value)
	{
		// Only stored, not pushed to the element. It takes effect when getCurrentTagAttributes
		// next passes it to the element's getAttributes.
		setAttribute(ATTR_FIRST_FORMATTING, value);
	}
	
	public SetProperty getFirstStyleDisplayValueSet()
	{
		// Built fresh from the site's style names on each call, with a blank first entry.
		return getStyleNames();
	}

	public SetProperty getFirstStyleInternalValueSet()
	{
		// Returns a list with the same entries as the display one, so a position names the same
		// style in both.
		return getFirstStyleDisplayValueSet();
	}

	public void setFirstStyleIndex(int index)
	{
		// Index 0 stores the empty string and other indexes store a site style name. With site
		// styles "header" and "footer", the list is "", "header", "footer", and index 2 stores
		// "footer".
		setFirstStyle(getFirstStyleInternalValueSet().valueSet[index]);
	}

	public int getFirstStyleIndex()
	{
		return getAttributeValueIndex(getFirstStyleDisplayValueSet(), getFirstStyle());
	}

	public String getFirstStyle()
	{
		return getAttribute(ATTR_FIRST_CSS_STYLE);
	}

	public void setFirstStyle(String value)
	{
		// Stores the name and sets it as the First element's CSS style, creating that element if
		// needed.
		setAttribute(ATTR_FIRST_CSS_STYLE, value);
		getFirstNavElement().setCssStyle(value);
	}

// Last context


	public SetProperty getLastFormattingDisplayValueSet()
	{
		return getAttributeDisplayValueSet(ATTR_LAST_FORMATTING);
	}

	public SetProperty getLastFormattingInternalValueSet()
	{
		// Same uncached lookup as the First formatting list, for the Last element.
		return getAttributeInternalValueSet(ATTR_LAST_FORMATTING);
	}

	public void setLastFormattingIndex(int index)
	{
		setLastFormatting(getLastFormattingInternalValueSet().valueSet[index]);
	}

	public int getLastFormattingIndex()
	{
		return getAttributeValueIndex(getLastFormattingDisplayValueSet(), getLastFormatting());
	}

	public String getLastFormatting()
	{
		return getAttribute(ATTR_LAST_FORMATTING);
	}

	public void setLastFormatting(String value)
	{
		// Like setFirstFormatting, only stored. It is read again when the editor's attribute list
		// is rebuilt.
		setAttribute(ATTR_LAST_FORMATTING, value);
	}


	public SetProperty getLastStyleDisplayValueSet()
	{
		return getStyleNames();
	}

	public SetProperty getLastStyleInternalValueSet()
	{
		return getLastStyleDisplayValueSet();
	}

	public void setLastStyleIndex(int index)
	{
		// Same blank-first style list as First, so index 0 clears the Last element's style.
		setLastStyle(getLastStyleInternalValueSet().valueSet[index]);
	}

	public int getLastStyleIndex()
	{
		return getAttributeValueIndex(getLastStyleDisplayValueSet(), getLastStyle());
	}

	public String getLastStyle()
	{
		return getAttribute(ATTR_LAST_CSS_STYLE);
	}

	public void setLastStyle(String value)
	{
		// The style name goes into the attribute and onto the Last element.
		setAttribute(ATTR_LAST_CSS_STYLE, value);
		getLastNavElement().setCssStyle(value);
	}

	

// Next context


	public SetProperty getNextFormattingDisplayValueSet()
	{
		return getAttributeDisplayValueSet(ATTR_NEXT_FORMATTING);
	}

	public SetProperty getNextFormattingInternalValueSet()
	{
		return getAttributeInternalValueSet(ATTR_NEXT_FORMATTING);
	}

	public void setNextFormattingIndex(int index)
	{
		// Takes the Next formatting value from the internal list. An out-of-range index throws.
		setNextFormatting(getNextFormattingInternalValueSet().valueSet[index]);
	}

	public int getNextFormattingIndex()
	{
		return getAttributeValueIndex(getNextFormattingDisplayValueSet(), getNextFormatting());
	}

	public String getNextFormatting()
	{
		return getAttribute(ATTR_NEXT_FORMATTING);
	}

	public void setNextFormatting(String value)
	{
		// Only stored. getCurrentTagAttributes hands it to the Next element's getAttributes.
		setAttribute(ATTR_NEXT_FORMATTING, value);
	}


	public SetProperty getNextStyleDisplayValueSet()
	{
		return getStyleNames();
	}

	public SetProperty getNextStyleInternalValueSet()
	{
		return getNextStyleDisplayValueSet();
	}

	public void setNextStyleIndex(int index)
	{
		// Index 0 selects the blank entry, and later positions select site styles shifted up by
		// one.
		setNextStyle(getNextStyleInternalValueSet().valueSet[index]);
	}

	public int getNextStyleIndex()
	{
		return getAttributeValueIndex(getNextStyleDisplayValueSet(), getNextStyle());
	}

	public String getNextStyle()
	{
		return getAttribute(ATTR_NEXT_CSS_STYLE);
	}

	public void setNextStyle(String value)
	{
		// The style name goes into the attribute and onto the Next element.
		setAttribute(ATTR_NEXT_CSS_STYLE, value);
		getNextNavElement().setCssStyle(value);
	}



// Previous context


	public SetProperty getPreviousFormattingDisplayValueSet()
	{
		return getAttributeDisplayValueSet(ATTR_PREVIOUS_FORMATTING);
	}

	public SetProperty getPreviousFormattingInternalValueSet()
	{
		return getAttributeInternalValueSet(ATTR_PREVIOUS_FORMATTING);
	}

	public void setPreviousFormattingIndex(int index)
	{
		// Takes the Previous formatting value from the internal list. An out-of-range index
		// throws.
		setPreviousFormatting(getPreviousFormattingInternalValueSet().valueSet[index]);
	}

	public int getPreviousFormattingIndex()
	{
		return getAttributeValueIndex(getPreviousFormattingDisplayValueSet(), getPreviousFormatting());
	}

	public String getPreviousFormatting()
	{
		return getAttribute(ATTR_PREVIOUS_FORMATTING);
	}

	public void setPreviousFormatting(String value)
	{
		// Only stored. getCurrentTagAttributes hands it to the Previous element's getAttributes.
		setAttribute(ATTR_PREVIOUS_FORMATTING, value);
	}


	public SetProperty getPreviousStyleDisplayValueSet()
	{
		return getStyleNames();
	}

	public SetProperty getPreviousStyleInternalValueSet()
	{
		return getPreviousStyleDisplayValueSet();
	}

	public void setPreviousStyleIndex(int index)
	{
		// Same blank-first style list, so index 0 clears the Previous element's style.
		setPreviousStyle(getPreviousStyleInternalValueSet().valueSet[index]);
	}

	public int getPreviousStyleIndex()
	{
		return getAttributeValueIndex(getPreviousStyleDisplayValueSet(), getPreviousStyle());
	}

	public String getPreviousStyle()
	{
		return getAttribute(ATTR_PREVIOUS_CSS_STYLE);
	}

	public void setPreviousStyle(String value)
	{
		// The style name goes into the attribute and onto the Previous element.
		setAttribute(ATTR_PREVIOUS_CSS_STYLE, value);
		getPreviousNavElement().setCssStyle(value);
	}



	// Site CSS style names, preceded by a blank entry
	private SetProperty getStyleNames()
	{
		// A new DSite is created on every call, and its style names fill positions 1 onward.
		String[] styleNames = (new DSite()).getCssStyleNames();
		// One extra slot lets index 0 hold the blank entry for no style. Site styles move up by
		// one, so three site names give a four-entry list.
		String[] withBlank = new String[styleNames.length + 1];
		withBlank[0] = "";
		for (int i = 0; i < styleNames.length; i++)
		{
			String styleName = styleNames[i];
			withBlank[i + 1] = styleName;
		}
		return new SetProperty(withBlank);
	}


}
