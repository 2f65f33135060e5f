/*
 * Models a data-bound link tag whose settings live as named string attributes, read and written
 * through the inherited getAttribute and setAttribute. Choice-type settings get paired display and
 * internal value sets plus index accessors that map a list position to a stored value and back.
 * Setters that affect appearance also push the value into a lazily built TextImageElement, which
 * is transient and is rebuilt from the stored attributes on first use. getCurrentTagAttributes
 * picks which attributes are exposed, depending on the dynamic-caption and formatting settings.
 * onPublish lets that element publish its image before the inherited publish step runs.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DSite;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.components.db.metadata.Field;
import com.almenix.nfc.components.db.util.FieldsUtil;

import java.util.ArrayList;

/**
 * This class, Link, represents a &lt;dba:Link&gt;
 * tag on a web page.
 */


public abstract class Link extends DataField
{
	static final long serialVersionUID = 6433592494356220045L;
	
	/**
	 * Returned by getFontSize when no FontSize attribute is stored or it is empty, so callers
	 * never get null or "" for the size.
	 */
	public static final String DEFAULT_FONT_SIZE = "-1";
	
	public static final String[] ATTR_RECORDSET_STRINGARRAY_VALUESET =  {""} ;
	public static SetProperty  ATTR_RECORDSET_VALUESET = new SetProperty(ATTR_RECORDSET_STRINGARRAY_VALUESET);
	public static final String ATTR_CAPTION = "Caption";
	public static final String ATTR_FONTBOLD = "FontBold";
	/**
	 * These null fields are lazy caches filled on first call to the matching getter. Being static,
	 * the first computed set is shared by every Link instance and is never recomputed afterwards.
	 */
	public static SetProperty  ATTR_FONTBOLD_DISPLAY_VALUESET = null;
	public static SetProperty  ATTR_FONTBOLD_INTERNAL_VALUESET = null;
	public static final String ATTR_FONTFACE = "FontFace";
	public static SetProperty  ATTR_FONTFACE_DISPLAY_VALUESET = null;
	public static SetProperty  ATTR_FONTFACE_INTERNAL_VALUESET = null;
	public static final String ATTR_FONTITALIC = "FontItalic";
	public static SetProperty  ATTR_FONTITALIC_DISPLAY_VALUESET = null;
	public static SetProperty  ATTR_FONTITALIC_INTERNAL_VALUESET = null;
	public static final String ATTR_FONTSIZE = "FontSize";
	public static SetProperty  ATTR_FONTSIZE_DISPLAY_VALUESET = null;
	public static SetProperty  ATTR_FONTSIZE_INTERNAL_VALUESET = null;
	public static final String ATTR_FONTCOLOR = "FontColor";
	public static final String ATTR_IMAGE = "Image";
	public static SetProperty  ATTR_IMAGE_DISPLAY_VALUESET = null;
	public static SetProperty  ATTR_IMAGE_INTERNAL_VALUESET = null;
	public static final String ATTR_IMAGESRC = "ImageSrc";	
	public static final String ATTR_PROTOCOL = "Protocol";
	public static SetProperty  ATTR_PROTOCOL_DISPLAY_VALUESET =  null;
	public static SetProperty  ATTR_PROTOCOL_INTERNAL_VALUESET = null;
	public static final String ATTR_TARGET = "Target";
	public static final String ATTR_BASEURL = "BaseURL";
	public static final String ATTR_CAPTIONFIELD = "CaptionField";
	public static final String ATTR_FORMATTING = "Formatting";
	public static final String ATTR_CSS_STYLE = "Style";
	public static final String ATTR_USE_DYNAMIC_CAPTION = "UseDynamicCaption";
	
	/**
	 * Transient, so it is not serialized and is null again after deserialization;
	 * getTextImageElement rebuilds it and resyncs it from the attributes.
	 */
	private transient TextImageElement textImgElement = null;
	
	public Link()
	{
		super("Link");
	}
	
	/**
	 * Unlike the font, image and protocol sets, the UseDynamicCaption and Formatting value sets
	 * are not cached and are looked up on every call.
	 */
	public SetProperty getUseDynamicCaptionDisplayValueSet()
	{
		return getAttributeDisplayValueSet(ATTR_USE_DYNAMIC_CAPTION);
	}
	
	public SetProperty getUseDynamicCaptionInternalValueSet()
	{
		return getAttributeInternalValueSet(ATTR_USE_DYNAMIC_CAPTION);
	}
	
	/**
	 * The index must lie within the internal value set, or the array access throws
	 * ArrayIndexOutOfBoundsException. The same holds for every set*Index method below.
	 */
	public void setUseDynamicCaptionIndex(int index) 
	{
		setUseDynamicCaption(getUseDynamicCaptionInternalValueSet().valueSet[index]);
	}
	
	public int getUseDynamicCaptionIndex() 
	{
		// Finds the position of the stored value within the internal set, so it pairs with
		// setUseDynamicCaptionIndex, which reads the same set.
		return getAttributeValueIndex(getUseDynamicCaptionInternalValueSet(), getUseDynamicCaption());
	}
	
	public String getUseDynamicCaption()
	{
		return getAttribute(ATTR_USE_DYNAMIC_CAPTION);
	}

	public void setUseDynamicCaption(String value)
	{
		setAttribute(ATTR_USE_DYNAMIC_CAPTION, value);
	}
	
	public String getCaptionField()
	{
		return getAttribute(ATTR_CAPTIONFIELD);
	}
	
	public void setCaptionField(String value)
	{
		//null or empty values are ignored
		if (value != null && !"".equals(value))
		{
			setAttribute(ATTR_CAPTIONFIELD, value);
			setCaption("");
		}
	}
	
	//lists the recordset's fields as caption field choices
	public SetProperty getCaptionFieldDisplayValueSet()
	{
		// Typed empty array used only so toArray returns a String[] of the right size.
		String[] sArray = new String[0];
		ArrayList valueSet = new ArrayList();
		
		try
		{
			// With no recordset, or when an exception is passed to the handler, the result is an
			// empty choice list or whatever was gathered before the failure, never null.
			RSObject rs = getRecordsetObj();
			
			if (rs != null)
			{
				// Field names come out in the display order produced by FieldsUtil for the
				// connector's catalog, so list positions depend on that sort.
				ArrayList fields = FieldsUtil.sortForDisplay(rs.getFieldsList(), getConnector().getCatalog());
				
				for (int i=0; i<fields.size(); i++)
				{
					valueSet.add(fields.get(i).toString());
				}
			}
		}
		catch(Exception e)
		{
			getExceptionHandler().handleException(e);
		}
		
		String[] list = (String[])valueSet.toArray(sArray);
		
		return new SetProperty(list);
	}
	
	public void setCaptionFieldIndex(int index)
	{
		// Rebuilds the field list on each call, so the index refers to the recordset's fields as
		// they are now. An empty list leaves the caption field unchanged.
		SetProperty sp = getCaptionFieldDisplayValueSet();
		
		if (sp.valueSet != null && sp.valueSet.length > 0)
		{
			setCaptionField(sp.valueSet[index]);
		}
	}
	
	/**
	 * Returns -1 when no field is set or the stored name is not among the recordset's current
	 * fields; for example, with fields {"A","B"} and a stored "B", the result is 1.
	 */
	public int getCaptionFieldIndex()
	{
		String currentValue = getCaptionField();
		
		SetProperty sp = getCaptionFieldDisplayValueSet();
		
		if (sp.valueSet != null && sp.valueSet.length > 0)
		{
			for (int i=0; i<sp.valueSet.length; i++)
			{
				if (sp.valueSet[i].equals(currentValue))
				{
					return i;
				}
			}
		}
		
		return -1;
	}
	
	public String getPublishedCaptionField()
	{
		String labelField = getCaptionField();
		// The stored value is passed through Field.getAliasNameFromQualifiedName before it is used
		// for publishing.
		labelField = Field.getAliasNameFromQualifiedName(labelField);
		return labelField;
	}
	
	public String getCaption()
	{
		return getAttribute(ATTR_CAPTION);
	}
	
	/**
	 * Only a non-empty value is stored and copied to the text/image element; null or "" leaves
	 * both the attribute and the element as they were.
	 */
	public void setCaption(String value)
	{
		if (value != null && !"".equals(value))
		{		
			setAttribute(ATTR_CAPTION, value);
			getTextImageElement().setCaption(value);
			
			setCaptionField(null);
		}
	}
	
	public String getFontColor()
	{
		return getAttribute(ATTR_FONTCOLOR);
	}
	
	public void setFontColor(String value)
	{
		// The colour is stored as given, with no check, and also copied to the element.
		setAttribute(ATTR_FONTCOLOR, value);
		getTextImageElement().setFontColor(value);
	}
	
	public SetProperty getFontBoldDisplayValueSet()
	{
		// The first call fills the shared static cache; later calls on any instance return that
		// same object.
		if (ATTR_FONTBOLD_DISPLAY_VALUESET == null)
		{
			ATTR_FONTBOLD_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_FONTBOLD);
		}
		
		return ATTR_FONTBOLD_DISPLAY_VALUESET;
	}
	
	public SetProperty getFontBoldInternalValueSet()
	{
		if (ATTR_FONTBOLD_INTERNAL_VALUESET == null)
		{
			ATTR_FONTBOLD_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_FONTBOLD);
		}
		
		return ATTR_FONTBOLD_INTERNAL_VALUESET;
	}

	public void setFontBoldIndex(int index) 
	{
		setFontBold(getFontBoldInternalValueSet().valueSet[index]);
	}
	
	public int getFontBoldIndex() 
	{
		return getAttributeValueIndex(getFontBoldInternalValueSet(), getFontBold());
	}
	
	public String getFontBold()
	{
		return getAttribute(ATTR_FONTBOLD);
	}
	
	/**
	 * The element gets a boolean from DBTag.isYesValue, while the attribute keeps the original
	 * string.
	 */
	public void setFontBold(String value)
	{
		setAttribute(ATTR_FONTBOLD, value);
		getTextImageElement().setIsBold(DBTag.isYesValue(value));
	}
	
	public String getFontFace()
	{
		return getAttribute(ATTR_FONTFACE);
	}
	
	public void setFontFace(String value)
	{
		setAttribute(ATTR_FONTFACE, value);
		getTextImageElement().setFontFace(value);
	}

	public SetProperty getFontFaceDisplayValueSet()
	{
		if (ATTR_FONTFACE_DISPLAY_VALUESET == null)
		{
			ATTR_FONTFACE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_FONTFACE);
		}
		
		return ATTR_FONTFACE_DISPLAY_VALUESET;
	}
	
	public SetProperty getFontFaceInternalValueSet()
	{
		if (ATTR_FONTFACE_INTERNAL_VALUESET == null)
		{
			ATTR_FONTFACE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_FONTFACE);
		}
		
		return ATTR_FONTFACE_INTERNAL_VALUESET;
	}
	
	public void setFontFaceIndex(int index) 
	{
		setFontFace(getFontFaceInternalValueSet().valueSet[index]);
	}
	
	public int getFontFaceIndex() 
	{
		return getAttributeValueIndex(getFontFaceInternalValueSet(), getFontFace());
	}
	
	public SetProperty getFontItalicDisplayValueSet()
	{
		if (ATTR_FONTITALIC_DISPLAY_VALUESET == null)
		{
			ATTR_FONTITALIC_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_FONTITALIC);
		}
		
		return ATTR_FONTITALIC_DISPLAY_VALUESET;
	}
	
	public SetProperty getFontItalicInternalValueSet()
	{
		if (ATTR_FONTITALIC_INTERNAL_VALUESET == null)
		{
			ATTR_FONTITALIC_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_FONTITALIC);
		}
		
		return ATTR_FONTITALIC_INTERNAL_VALUESET;
	}

	public void setFontItalicIndex(int index) 
	{
		setFontItalic(getFontItalicInternalValueSet().valueSet[index]);
	}
	
	public int getFontItalicIndex() 
	{
		return getAttributeValueIndex(getFontItalicInternalValueSet(), getFontItalic());
	}
	
	public String getFontItalic()
	{
		return getAttribute(ATTR_FONTITALIC);
	}
	
	public void setFontItalic(String value)
	{
		setAttribute(ATTR_FONTITALIC, value);
		getTextImageElement().setIsItalic(DBTag.isYesValue(value));
	}
	
	public String getFontSize()
	{
		// For example, with no FontSize stored this returns "-1". So getFontSizeIndex looks up
		// "-1" in the internal set rather than null.
		String size = getAttribute(ATTR_FONTSIZE);
		
		if (size == null || "".equals(size))
		{
			size = DEFAULT_FONT_SIZE;
		}
		
		return size;
	}
	
	public void setFontSize(String value)
	{
		setAttribute(ATTR_FONTSIZE, value);
		getTextImageElement().setFontSize(value);
	}
	
	public SetProperty getFontSizeDisplayValueSet()
	{
		if (ATTR_FONTSIZE_DISPLAY_VALUESET == null)
		{
			ATTR_FONTSIZE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_FONTSIZE);
		}
		
		return ATTR_FONTSIZE_DISPLAY_VALUESET;
	}
	
	public SetProperty getFontSizeInternalValueSet()
	{
		if (ATTR_FONTSIZE_INTERNAL_VALUESET == null)
		{
			ATTR_FONTSIZE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_FONTSIZE);
		}
		
		return ATTR_FONTSIZE_INTERNAL_VALUESET;
	}
	
	public void setFontSizeIndex(int index) 
	{
		setFontSize(getFontSizeInternalValueSet().valueSet[index]);
	}
	
	public int getFontSizeIndex() 
	{
		return getAttributeValueIndex(getFontSizeInternalValueSet(), getFontSize());
	}
	
	public SetProperty getImageDisplayValueSet()
	{
		if (ATTR_IMAGE_DISPLAY_VALUESET == null)
		{
			ATTR_IMAGE_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_IMAGE);
		}
		
		return ATTR_IMAGE_DISPLAY_VALUESET;
	}
	
	public SetProperty getImageInternalValueSet()
	{
		if (ATTR_IMAGE_INTERNAL_VALUESET == null)
		{
			ATTR_IMAGE_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_IMAGE);
		}
		
		return ATTR_IMAGE_INTERNAL_VALUESET;
	}

	public void setImageIndex(int index) 
	{
		setImage(getImageInternalValueSet().valueSet[index]);
	}
	
	public int getImageIndex() 
	{
		return getAttributeValueIndex(getImageInternalValueSet(), getImage());
	}
	
	public String getImage()
	{
		return getAttribute(ATTR_IMAGE);
	}
	
	public void setImage(String value)
	{
		setAttribute(ATTR_IMAGE, value);
		// Image is a yes/no style switch for the element; the picture location is held separately
		// in ImageSrc.
		getTextImageElement().setIsImage(DBTag.isYesValue(value));
	}
	
	public String getImageSrc()
	{
		return getAttribute(ATTR_IMAGESRC);
	}

	public void setImageSrc(String value)
	{
		setAttribute(ATTR_IMAGESRC, value);
		getTextImageElement().setImageSrc(value);
	}
	
	public SetProperty getProtocolDisplayValueSet()
	{
		if (ATTR_PROTOCOL_DISPLAY_VALUESET == null)
		{
			ATTR_PROTOCOL_DISPLAY_VALUESET = getAttributeDisplayValueSet(ATTR_PROTOCOL);
		}
		
		return ATTR_PROTOCOL_DISPLAY_VALUESET;
	}
	
	public SetProperty getProtocolInternalValueSet()
	{
		if (ATTR_PROTOCOL_INTERNAL_VALUESET == null)
		{
			ATTR_PROTOCOL_INTERNAL_VALUESET = getAttributeInternalValueSet(ATTR_PROTOCOL);
		}
		
		return ATTR_PROTOCOL_INTERNAL_VALUESET;
	}
	
	public void setProtocolIndex(int index) 
	{
		setProtocol(getProtocolInternalValueSet().valueSet[index]);
	}
	
	public int getProtocolIndex() 
	{
		return getAttributeValueIndex(getProtocolInternalValueSet(), getProtocol());
	}
	
	public String getProtocol()
	{
		return getAttribute(ATTR_PROTOCOL);
	}

	/**
	 * Protocol, Target and BaseURL are kept only as attributes; their setters do not touch the
	 * text/image element.
	 */
	public void setProtocol(String value)
	{
		setAttribute(ATTR_PROTOCOL, value);
	}
	
	public String getTarget()
	{
		return getAttribute(ATTR_TARGET);
	}

	public void setTarget(String value)
	{
		setAttribute(ATTR_TARGET, value);
	}
	
	public String getBaseURL()
	{
		return getAttribute(ATTR_BASEURL);
	}

	public void setBaseURL(String value)
	{
		setAttribute(ATTR_BASEURL, value);
	}
	
	public SetProperty getFormattingDisplayValueSet()
	{
		return getAttributeDisplayValueSet(ATTR_FORMATTING);
	}
	
	public SetProperty getFormattingInternalValueSet()
	{
		return getAttributeInternalValueSet(ATTR_FORMATTING);
	}
	
	public void setFormattingIndex(int index) 
	{
		setFormatting(getFormattingInternalValueSet().valueSet[index]);
	}
	
	public int getFormattingIndex() 
	{
		// Looks the stored value up in the display set, whereas setFormattingIndex reads the
		// internal set.
		return getAttributeValueIndex(getFormattingDisplayValueSet(), getFormatting());
	}
	
	public String getFormatting()
	{
		return getAttribute(ATTR_FORMATTING);
	}

	public void setFormatting(String value)
	{
		setAttribute(ATTR_FORMATTING, value);
	}
	
	public SetProperty getStyleDisplayValueSet()
	{
		// A new DSite is created on each call, so the list reflects the site's current CSS style
		// names.
		String[] styleNames = new DSite().getCssStyleNames();
		String[] withBlank = new String[styleNames.length + 1];
		
		// A leading blank entry makes index 0 mean no style. For example, styles {"a","b"} become
		// {"", "a", "b"}, and setStyleIndex(0) stores "".
		withBlank[0] = "";
		
		for (int i = 0; i < styleNames.length; i++)
		{
			String styleName = styleNames[i];
			withBlank[i + 1] = styleName;
		}
		
		return new SetProperty(withBlank);
	}
	
	public SetProperty getStyleInternalValueSet()
	{
		// Display and internal sets are the same array contents, so stored style values are the
		// CSS names themselves.
		return getStyleDisplayValueSet();
	}
	
	public void setStyleIndex(int index) 
	{
		setStyle(getStyleInternalValueSet().valueSet[index]);
	}
	
	public int getStyleIndex() 
	{
		return getAttributeValueIndex(getStyleDisplayValueSet(), getStyle());
	}
	
	public String getStyle()
	{
		return getAttribute(ATTR_CSS_STYLE);
	}

	public void setStyle(String value)
	{
		setAttribute(ATTR_CSS_STYLE, value);
		getTextImageElement().setCssStyle(value);
	}

	protected TextImageElement getTextImageElement()
	{
		if (textImgElement == null)
		{
			// The field is assigned before the setters below run. Each of them calls
			// getTextImageElement again, and this ordering lets those calls return the new
			// instance instead of building another.
			textImgElement = new TextImageElement();
			textImgElement.setParent(this);
			
			//make sure transient instance in synch with a loaded link
			setImage(getImage());  
			// Each getter-to-setter round trip rewrites the attribute with its current value and
			// copies it to the new element. An empty caption is skipped by setCaption's own check.
			setFontBold(getFontBold());
			setFontItalic(getFontItalic());
			setFontFace(getFontFace());
			setFontColor(getFontColor());
			setFontSize(getFontSize());
			setCaption(getCaption());
			setImageSrc(getImageSrc());
			setFormatting(getFormatting());
		}

		return textImgElement;
	}
	
	protected void sortAttributesList(TagAttributeInfo[] attrs)
	{
		//keeps the attribute order given by getCurrentTagAttributes
	}
	
	protected TagAttributeInfo[] getCurrentTagAttributes()
	{
		//pick up any static attribs in the formatting object
		getTextImageElement().getAttributes();

		// Fifteen slots are reserved, but at most 13 are filled (9 when Formatting is not "HTML");
		// the slots after the last filled one stay null.
		TagAttributeInfo[] all = new TagAttributeInfo[15];		
		int idx = 0;
		
		all[idx++] = getAttributeInfoByName("Recordset");
		all[idx++] = getAttributeInfoByName("DataField");
			
		all[idx++] = getAttributeInfoByName(ATTR_USE_DYNAMIC_CAPTION);
		
		// The match is exact and case-sensitive, so only the literal "yes" exposes CaptionField;
		// any other value, including null, exposes Caption.
		if ("yes".equals(getUseDynamicCaption()))
		{
			all[idx++] = getAttributeInfoByName(ATTR_CAPTIONFIELD);
		}
		else
		{
			all[idx++] = getAttributeInfoByName(ATTR_CAPTION);
		}

		all[idx++] = getAttributeInfoByName(ATTR_TARGET);
		all[idx++] = getAttributeInfoByName(ATTR_PROTOCOL);
		all[idx++] = getAttributeInfoByName(ATTR_BASEURL);
		all[idx++] = getAttributeInfoByName(ATTR_FORMATTING);
		
		//HTML formatting uses the font attributes, otherwise a CSS style
		if ("HTML".equals(getFormatting()))
		{
			all[idx++] = getAttributeInfoByName(ATTR_FONTCOLOR);
			all[idx++] = getAttributeInfoByName(ATTR_FONTFACE);
			all[idx++] = getAttributeInfoByName(ATTR_FONTBOLD);		
			all[idx++] = getAttributeInfoByName(ATTR_FONTITALIC);
			all[idx++] = getAttributeInfoByName(ATTR_FONTSIZE);
		}
		else
		{
			all[idx++] = getAttributeInfoByName(ATTR_CSS_STYLE);
		}
				
		return all;
	}
	
	@Override
	public void onPublish(DAssetManager asm, final int context, final String publishProfileName)
	{
		try
		{
			// A return of -1 means no new asset was created, and ImageSrc is then left untouched.
			int newAssetId = getTextImageElement().onPublish(asm, context);
	        
			//set the ImageSrc attribute if a new asset was published
			if (newAssetId != -1)
			{
				// The asset id is stored as its decimal string; for example, 42 becomes "42".
				setImageSrc(""+newAssetId);
			}
		}
		catch(Throwable t)
		{
			getExceptionHandler().handleException(t);
		}
		
        // Runs after the ImageSrc update, so the inherited publish sees the new asset id.
        super.onPublish(asm, context, publishProfileName);
	}
}
