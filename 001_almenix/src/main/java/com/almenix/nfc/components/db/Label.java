/*
 * An abstract data-bound text tag whose font attributes (bold, italic, face, size, color) are
 * stored as tag attributes and mirrored into a lazily created TextImageElement. Each font setter
 * writes its attribute and then pushes the value into that element. The index getters and setters
 * map positions in fixed static value lists to those strings for list-style editors.
 * getTextImageElement seeds a new element by replaying every current font attribute through the
 * setters.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;

public abstract class Label extends DataField {

	/**
	 * Used when no FontSize is stored. "-1" sits at index 1 of the font-size list, so an unset
	 * size still has a valid index.
	 */
	public static final String DEFAULT_FONT_SIZE = "-1";
	
	public final static String[] ATTR_RECORDSET_STRINGARRAY_VALUESET = new String[] {
		""  
	};

	public static SetProperty ATTR_RECORDSET_VALUESET = new SetProperty(
	ATTR_RECORDSET_STRINGARRAY_VALUESET);

	public final static String ATTR_FONTBOLD = "FontBold";
	
	public final static String[] ATTR_FONTBOLD_STRINGARRAY_VALUESET = new String[] {
		"no",
		"yes"  
	};

	public static SetProperty ATTR_FONTBOLD_VALUESET = new SetProperty(
	ATTR_FONTBOLD_STRINGARRAY_VALUESET);
	
	public final static String ATTR_FONTFACE = "FontFace";
	
	public final static String[] ATTR_FONTFACE_STRINGARRAY_VALUESET = new String[] {
	    "Arial",
	    "Verdana",
	    "Trebuchet"  
	};

	public static SetProperty ATTR_FONTFACE_VALUESET = new SetProperty(
	ATTR_FONTFACE_STRINGARRAY_VALUESET);
	
	public final static String ATTR_FONTITALIC = "FontItalic";
	
	public final static String[] ATTR_FONTITALIC_STRINGARRAY_VALUESET = new String[] {
	    "no",
	    "yes"  
	};

	public static SetProperty ATTR_FONTITALIC_VALUESET = new SetProperty(
	ATTR_FONTITALIC_STRINGARRAY_VALUESET);
	
	public final static String ATTR_FONTSIZE = "FontSize";
	
	public final static String[] ATTR_FONTSIZE_STRINGARRAY_VALUESET = new String[] {
		"-2", "-1", "+0", "+1", "+2", "+3", "+4"  
	};

	public static SetProperty ATTR_FONTSIZE_VALUESET = new SetProperty(
	ATTR_FONTSIZE_STRINGARRAY_VALUESET);

	public final static String ATTR_FONTCOLOR = "FontColor";
	/**
	 * Marked transient, so it is not serialized with the tag. It is rebuilt on first use by
	 * getTextImageElement.
	 */
	private transient TextImageElement textImageElement = null;
	
	public Label() {
		super("Label");
	}

	public SetProperty getFontBoldValueSet() {
		return ATTR_FONTBOLD_VALUESET;
	}

	public String getFontColor() {
		return getAttribute(ATTR_FONTCOLOR);
	}

	public void setFontColor(String theStringValue) {
		setAttribute(ATTR_FONTCOLOR, theStringValue);
		// Calling getTextImageElement here creates and seeds the element on first use, so every
		// setter relies on it.
		getTextImageElement().setFontColor(theStringValue);
	}

	/**
	 * Index 0 stores "no" and index 1 stores "yes". Any other index is outside the two-entry list.
	 */
	public void setFontBoldIndex(int index) {
		setFontBold(ATTR_FONTBOLD_VALUESET.valueSet[index]);
	}

	public int getFontBoldIndex() {
		String currentValue = getFontBold();
		for (int i = 0; i < ATTR_FONTBOLD_VALUESET.valueSet.length; i++) {
			if (ATTR_FONTBOLD_VALUESET.valueSet[i].equals(currentValue)) {
				return i;
			}
		}
		return -1;
	}

	public String getFontBold() {
		return getAttribute(ATTR_FONTBOLD);
	}

	/**
	 * The element is set to bold only when the value equals DBTag.getYesValue(). Any other string
	 * turns bold off.
	 */
	public void setFontBold(String theStringValue) {
		setAttribute(ATTR_FONTBOLD, theStringValue);
		getTextImageElement().setIsBold(theStringValue.equals(DBTag.getYesValue()));
	}

	public String getFontFace() {
		return getAttribute(ATTR_FONTFACE);
	}

	public void setFontFace(String theStringValue) {
		setAttribute(ATTR_FONTFACE, theStringValue);
		getTextImageElement().setFontFace(theStringValue);
	}

	public SetProperty getFontFaceValueSet() {
		return ATTR_FONTFACE_VALUESET;
	}

	public void setFontFaceIndex(int index) {
		setFontFace(ATTR_FONTFACE_VALUESET.valueSet[index]);
	}

	public int getFontFaceIndex() {
		String currentValue = getFontFace();
		for (int i = 0; i < ATTR_FONTFACE_VALUESET.valueSet.length; i++) {
			if (ATTR_FONTFACE_VALUESET.valueSet[i].equals(currentValue)) {
				return i;
			}
		}
		return -1;
	}

	public SetProperty getFontItalicValueSet() {
		return ATTR_FONTITALIC_VALUESET;
	}

	public void setFontItalicIndex(int index) {
		setFontItalic(ATTR_FONTITALIC_VALUESET.valueSet[index]);
	}

	public int getFontItalicIndex() {
		String currentValue = getFontItalic();
		for (int i = 0; i < ATTR_FONTITALIC_VALUESET.valueSet.length; i++) {
			if (ATTR_FONTITALIC_VALUESET.valueSet[i].equals(currentValue)) {
				return i;
			}
		}
		return -1;
	}

	public String getFontItalic() {
		return getAttribute(ATTR_FONTITALIC);
	}

	public void setFontItalic(String theStringValue) {
		setAttribute(ATTR_FONTITALIC, theStringValue);
		getTextImageElement().setIsItalic(theStringValue.equals(DBTag.getYesValue()));
	}

	/**
	 * A null or empty stored size is reported as DEFAULT_FONT_SIZE, though the attribute itself
	 * stays unset.
	 */
	public String getFontSize() {
		String fontSizeValue = getAttribute(ATTR_FONTSIZE);
		if (fontSizeValue == null || "".equals(fontSizeValue)) {
			fontSizeValue = DEFAULT_FONT_SIZE;
		}
		return fontSizeValue;
	}

	public void setFontSize(String theStringValue) {
		setAttribute(ATTR_FONTSIZE, theStringValue);
		getTextImageElement().setFontSize(theStringValue);
	}

	public SetProperty getFontSizeValueSet() {
		return ATTR_FONTSIZE_VALUESET;
	}

	/**
	 * For example, index 3 stores "+1", and index 0 stores "-2".
	 */
	public void setFontSizeIndex(int index) {
		setFontSize(ATTR_FONTSIZE_VALUESET.valueSet[index]);
	}

	/**
	 * With no stored size, getFontSize returns "-1", so this returns 1. A value outside the list
	 * returns -1.
	 */
	public int getFontSizeIndex() {
		String currentValue = getFontSize();
		for (int i = 0; i < ATTR_FONTSIZE_VALUESET.valueSet.length; i++) {
			if (ATTR_FONTSIZE_VALUESET.valueSet[i].equals(currentValue)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The field is assigned before the setters run, which matters because each setter calls back
	 * into this method. With the field already set, those calls return the new element instead of
	 * recursing endlessly.
	 */
	protected TextImageElement getTextImageElement() {
		if (textImageElement == null){
			textImageElement = new TextImageElement();
			textImageElement.setParent(this);
			// Each replay re-stores the current attribute value unchanged and copies it into the
			// new element.
			setFontBold(getFontBold());
			setFontItalic(getFontItalic());
			setFontFace(getFontFace());
			setFontColor(getFontColor());
			setFontSize(getFontSize());
		}
		return textImageElement;
	}

    /**
     * Returns seven attribute descriptors in a fixed order: Recordset, DataField, FontColor,
     * FontFace, FontBold, FontItalic, FontSize. The array size must grow with any attribute added
     * here.
     */
    @Override
    protected TagAttributeInfo[] getCurrentTagAttributes() {
		TagAttributeInfo[] currentTagAttributes = new TagAttributeInfo[7]; 
		currentTagAttributes[0] = getAttributeInfoByName(ATTR_RSNAME);
		currentTagAttributes[1] = getAttributeInfoByName(ATTR_DATAFIELD);
		currentTagAttributes[2] = getAttributeInfoByName(ATTR_FONTCOLOR);
		currentTagAttributes[3] = getAttributeInfoByName(ATTR_FONTFACE);
		currentTagAttributes[4] = getAttributeInfoByName(ATTR_FONTBOLD);
		currentTagAttributes[5] = getAttributeInfoByName(ATTR_FONTITALIC);
		currentTagAttributes[6] = getAttributeInfoByName(ATTR_FONTSIZE);
		return currentTagAttributes;
	}
	
} // End of Label class
