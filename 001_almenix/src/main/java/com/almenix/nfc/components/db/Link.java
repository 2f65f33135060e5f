/*
 * Defines a link tag bound to a data field. Its properties are kept as tag attributes, and the
 * visual ones are also pushed into a lazily built TextImageElement. Each setter writes its
 * attribute first and then updates the element. The index getters and setters translate between a
 * position in a fixed SetProperty value list and the stored string. getCurrentTagAttributes merges
 * the link's own attributes with those the element reports, and onPublish lets the element publish
 * its image before the superclass publishes the tag.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;

/**
 * Desc: A simple link tag, which can be parametrized for multiple uses
 */
public abstract class Link extends DataField
{
	/**
	 * Returned by getFontSize when the attribute is unset or empty; it is the second entry of the
	 * font size list, so an unset size reads back as index 1.
	 */
	public static final String DEFAULT_FONT_SIZE = "-1";
	public static final String[] ATTR_RECORDSET_STRINGARRAY_VALUESET = {""};
	public static SetProperty ATTR_RECORDSET_VALUESET = new SetProperty(ATTR_RECORDSET_STRINGARRAY_VALUESET);
	public static final String ATTR_CAPTION = "Caption";
	public static final String ATTR_FONTBOLD = "FontBold";
	public static final String[] ATTR_FONTBOLD_STRINGARRAY_VALUESET = {"no", "yes"};
	public static SetProperty ATTR_FONTBOLD_VALUESET = new SetProperty(ATTR_FONTBOLD_STRINGARRAY_VALUESET);
	public static final String ATTR_FONTFACE = "FontFace";
	public static final String[] ATTR_FONTFACE_STRINGARRAY_VALUESET = {"Arial", "Verdana", "Trebuchet"};
	public static SetProperty ATTR_FONTFACE_VALUESET = new SetProperty(ATTR_FONTFACE_STRINGARRAY_VALUESET);
	public static final String ATTR_FONTITALIC = "FontItalic";
	public static final String[] ATTR_FONTITALIC_STRINGARRAY_VALUESET = {"no", "yes"};
	public static SetProperty ATTR_FONTITALIC_VALUESET = new SetProperty(ATTR_FONTITALIC_STRINGARRAY_VALUESET);
	public static final String ATTR_FONTSIZE = "FontSize";
	public static final String[] ATTR_FONTSIZE_STRINGARRAY_VALUESET = {"-2", "-1", "+0", "+1", "+2", "+3", "+4"};
	public static SetProperty ATTR_FONTSIZE_VALUESET = new SetProperty(ATTR_FONTSIZE_STRINGARRAY_VALUESET);
	public static final String ATTR_FONTCOLOR = "FontColor";
	public static final String ATTR_IMAGE = "Image";
	public static final String[] ATTR_IMAGE_STRINGARRAY_VALUESET = {"no", "yes"};
	public static SetProperty ATTR_IMAGE_VALUESET = new SetProperty(ATTR_IMAGE_STRINGARRAY_VALUESET);
	// if using an external img source, this is the url
	public static final String ATTR_IMAGESRC = "ImageSrc";
	public static final String ATTR_PROTOCOL = "Protocol";
	public static final String[] ATTR_PROTOCOL_STRINGARRAY_VALUESET = {"", "file:///", "ftp://", "gopher://", "http://",
	"https://", "javascript:", "mailto:", "news:", "shttp://", "rlogin://", "snews://", "shttp://", "telnet://", "wais://"};
	public static SetProperty ATTR_PROTOCOL_VALUESET = new SetProperty(ATTR_PROTOCOL_STRINGARRAY_VALUESET);
	public static final String ATTR_TARGET = "Target";
	public static final String ATTR_BASEURL = "BaseURL";


	// instance fields
	private transient TextImageElement textImageElement = null;

	public Link()
	{
		super("Link");
	}

	/////////////////////////////////////////////////////////////////////
	// Properties
	/////////////////////////////////////////////////////////////////////
	public String getCaption()
	{
		return getAttribute(ATTR_CAPTION);
	}

	/**
	 * The attribute is written before getTextImageElement is called, so if that call builds the
	 * element, the rebuild already reads the new caption.
	 */
	public void setCaption(String caption)
	{
		setAttribute(ATTR_CAPTION, caption);
		getTextImageElement().setCaption(caption);
	}

	public SetProperty getFontBoldValueSet()
	{
		return ATTR_FONTBOLD_VALUESET;
	}

	public String getFontColor()
	{
		return getAttribute(ATTR_FONTCOLOR);
	}

	public void setFontColor(String color)
	{
		setAttribute(ATTR_FONTCOLOR, color);
		getTextImageElement().setFontColor(color);
	}

	/**
	 * Maps a list position to its string, so 1 gives "yes"; an index outside 0..1 throws
	 * ArrayIndexOutOfBoundsException from the array access.
	 */
	public void setFontBoldIndex(int i)
	{
		setFontBold(ATTR_FONTBOLD_VALUESET.valueSet[i]);
	}

	/**
	 * Linear search of the value list; it returns -1 when the stored value is null or is not one
	 * of the listed strings, since equals(null) is false.
	 */
	public int getFontBoldIndex()
	{
		String fontBold = getFontBold();
		for (int j = 0; j < ATTR_FONTBOLD_VALUESET.valueSet.length; j++)
			if (ATTR_FONTBOLD_VALUESET.valueSet[j].equals(fontBold)) return j;
		return -1;
	}

	public String getFontBold()
	{
		return getAttribute(ATTR_FONTBOLD);
	}

	/**
	 * The element's bold flag is true only when the value equals DBTag.getYesValue(); any other
	 * string is stored as given but clears the flag.
	 */
	public void setFontBold(String fontbold)
	{
		setAttribute(ATTR_FONTBOLD, fontbold);
		getTextImageElement().setIsBold(fontbold.equals(DBTag.getYesValue()));
	}

	public String getFontFace()
	{
		return getAttribute(ATTR_FONTFACE);
	}

	public void setFontFace(String face)
	{
		setAttribute(ATTR_FONTFACE, face);
		getTextImageElement().setFontFace(face);
	}

	public SetProperty getFontFaceValueSet()
	{
		return ATTR_FONTFACE_VALUESET;
	}

	public void setFontFaceIndex(int i)
	{
		setFontFace(ATTR_FONTFACE_VALUESET.valueSet[i]);
	}

	public int getFontFaceIndex()
	{
		String fontFace = getFontFace();
		for (int j = 0; j < ATTR_FONTFACE_VALUESET.valueSet.length; j++)
			if (ATTR_FONTFACE_VALUESET.valueSet[j].equals(fontFace)) return j;
		return -1;
	}

	public SetProperty getFontItalicValueSet()
	{
		return ATTR_FONTITALIC_VALUESET;
	}

	public void setFontItalicIndex(int i)
	{
		setFontItalic(ATTR_FONTITALIC_VALUESET.valueSet[i]);
	}

	public int getFontItalicIndex()
	{
		String fontItalic = getFontItalic();
		for (int j = 0; j < ATTR_FONTITALIC_VALUESET.valueSet.length; j++)
			if (ATTR_FONTITALIC_VALUESET.valueSet[j].equals(fontItalic)) return j;
		return -1;
	}

	public String getFontItalic()
	{
		return getAttribute(ATTR_FONTITALIC);
	}

	public void setFontItalic(String italic)
	{
		setAttribute(ATTR_FONTITALIC, italic);
		getTextImageElement().setIsItalic(italic.equals(DBTag.getYesValue()));
	}

	/**
	 * Falls back to DEFAULT_FONT_SIZE without writing it back, so the attribute itself stays
	 * unset.
	 */
	public String getFontSize()
	{
		String fSize = getAttribute(ATTR_FONTSIZE);
		if (fSize == null || "".equals(fSize)) fSize = DEFAULT_FONT_SIZE;
		return fSize;
	}

	public void setFontSize(String size)
	{
		setAttribute(ATTR_FONTSIZE, size);
		getTextImageElement().setFontSize(size);
	}

	public SetProperty getFontSizeValueSet()
	{
		return ATTR_FONTSIZE_VALUESET;
	}

	public void setFontSizeIndex(int i)
	{
		setFontSize(ATTR_FONTSIZE_VALUESET.valueSet[i]);
	}

	/**
	 * Compares against the defaulted size, so "+2" gives 4 and an unset size gives 1.
	 */
	public int getFontSizeIndex()
	{
		String fontSize = getFontSize();
		for (int j = 0; j < ATTR_FONTSIZE_VALUESET.valueSet.length; j++)
			if (ATTR_FONTSIZE_VALUESET.valueSet[j].equals(fontSize)) return j;
		return -1;
	}

	public SetProperty getImageValueSet()
	{
		return ATTR_IMAGE_VALUESET;
	}

	public void setImageIndex(int i)
	{
		setImage(ATTR_IMAGE_VALUESET.valueSet[i]);
	}

	public int getImageIndex()
	{
		String image = getImage();
		for (int j = 0; j < ATTR_IMAGE_VALUESET.valueSet.length; j++)
			if (ATTR_IMAGE_VALUESET.valueSet[j].equals(image)) return j;
		return -1;
	}

	public String getImage()
	{
		return getAttribute(ATTR_IMAGE);
	}

	/**
	 * As with setFontBold, the element shows an image only for the yes value.
	 */
	public void setImage(String image)
	{
		setAttribute(ATTR_IMAGE, image);
		getTextImageElement().setIsImage(image.equals(DBTag.getYesValue()));
	}

	public String getImageSrc()
	{
		return getAttribute(ATTR_IMAGESRC);
	}

	public void setImageSrc(String url)
	{
		setAttribute(ATTR_IMAGESRC, url);
		getTextImageElement().setImageSrc(url);
	}



	public SetProperty getProtocolValueSet()
	{
		return ATTR_PROTOCOL_VALUESET;
	}

	public void setProtocolIndex(int i)
	{
		setProtocol(ATTR_PROTOCOL_VALUESET.valueSet[i]);
	}

	public int getProtocolIndex()
	{
		String protocol = getProtocol();
		for (int j = 0; j < ATTR_PROTOCOL_VALUESET.valueSet.length; j++)
			if (ATTR_PROTOCOL_VALUESET.valueSet[j].equals(protocol)) return j;
		return -1;
	}

	public String getProtocol()
	{
		return getAttribute(ATTR_PROTOCOL);
	}

	/**
	 * Protocol, target and base URL are stored only as attributes; none of them is passed to the
	 * element.
	 */
	public void setProtocol(String protocol)
	{
		setAttribute(ATTR_PROTOCOL, protocol);
	}

	public String getTarget()
	{
		return getAttribute(ATTR_TARGET);
	}

	public void setTarget(String target)
	{
		setAttribute(ATTR_TARGET, target);
	}

	public String getBaseURL()
	{
		return getAttribute(ATTR_BASEURL);
	}

	public void setBaseURL(String url)
	{
		setAttribute(ATTR_BASEURL, url);
	}


	/////////////////////////////////////////////////////////////////////
	// Text/image element
	/////////////////////////////////////////////////////////////////////
	protected TextImageElement getTextImageElement()
	{
		// The field is assigned before the setters run because each setter calls back into this
		// method; with the field still null, each call would start another build and never return.
		if (textImageElement == null)
		{
			textImageElement = new TextImageElement();
			textImageElement.setParent(this);
			// Re-applies every stored attribute through its own setter so a new element matches
			// the tag's state, including one rebuilt after deserialization, since the field is
			// transient. Each setter also rewrites the same value into its attribute.
			setImage(getImage());
			setFontBold(getFontBold());
			setFontItalic(getFontItalic());
			setFontFace(getFontFace());
			setFontColor(getFontColor());
			setFontSize(getFontSize());
			setCaption(getCaption());
			setImageSrc(getImageSrc());
		}
		return textImageElement;
	}

	/**
	 * Left empty, so the array from getCurrentTagAttributes is not reordered here.
	 */
	protected void sortAttributesList(TagAttributeInfo[] attributes)
	{
	}

	protected TagAttributeInfo[] getCurrentTagAttributes()
	{
		TagAttributeInfo[] tmpMyAttributes = getTextImageElement().getAttributes();
		// Five fixed slots come first, then the element's attributes in their own order; with
		// three element attributes the array has 8 entries, and those three land at 5, 6 and 7.
		TagAttributeInfo[] newAttributes = new TagAttributeInfo[5 + tmpMyAttributes.length];
		newAttributes[0] = getAttributeInfoByName("Recordset");
		newAttributes[1] = getAttributeInfoByName("DataField");
		newAttributes[2] = getAttributeInfoByName(ATTR_TARGET);
		newAttributes[3] = getAttributeInfoByName(ATTR_PROTOCOL);
		newAttributes[4] = getAttributeInfoByName(ATTR_BASEURL);
		int j = 5;
		for (int i = 0; i < tmpMyAttributes.length; i++)
			newAttributes[j++] = tmpMyAttributes[i];

		return newAttributes;
	}

	/////////////////////////////////////////////////////////////////////
	// Overrides
	/////////////////////////////////////////////////////////////////////
	public void onPublish(DAssetManager assetManager,int forWhat)
	{
		try
		{
			// The element reports -1 when it has no id to give. Otherwise the id replaces ImageSrc
			// as its decimal string, so 42 becomes "42", and that setter also updates the element.
			int id = getTextImageElement().onPublish(assetManager,forWhat);
			if (id != -1) setImageSrc("" + id);
		}
		catch (Throwable e)
		{
			getExceptionHandler().handleException(e);
		}
		// Runs whether or not the element's publishing failed, since any failure above goes to the
		// exception handler.
		super.onPublish(assetManager,forWhat);
	}
}
