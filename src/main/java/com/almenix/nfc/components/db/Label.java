package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DSite;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;

/**
* @tag Label
* @tagtitle Label
* @breadcrumbs :Presentation:Label
* @tagdescription The Label tag displays a single field from a Recordset tag as
* text or HTML. It allows fixed formatting to be applied to the text (such as 
* fonts etc.). It is generally used to display text in a grid.
*
*/
public abstract class Label extends DataField {

  static final long serialVersionUID = 8722140942202498923L;
  
  public static final String DEFAULT_FONT_SIZE = "-1";

  /**
  * @attribute 1 required default=""
  * @attributedescription This property allows you to pick a Recordset to use
  * within the Grid.
  */
  public static final String[] ATTR_RECORDSET_STRINGARRAY_VALUESET =
  {
    "" };
  public static SetProperty ATTR_RECORDSET_VALUESET = 
      new SetProperty( ATTR_RECORDSET_STRINGARRAY_VALUESET );

  /**
  * @attribute 2 required default=No
  * @attributedescription Set to YES if the Label is to be bold
  */
  public static final String ATTR_FONTBOLD = "FontBold";
  public static SetProperty ATTR_FONTBOLD_DISPLAY_VALUESET = null;
  public static SetProperty ATTR_FONTBOLD_INTERNAL_VALUESET = null;

  /**
  * @attribute 3 default=Arial
  * @attributedescription Provides a name for the font in which the Label appears by default.
  */
  public static final String ATTR_FONTFACE = "FontFace";
  public static SetProperty ATTR_FONTFACE_DISPLAY_VALUESET = null;
  public static SetProperty ATTR_FONTFACE_INTERNAL_VALUESET = null;

  /**
  * @attribute 4 applicability=Yes required default=No
  * @attributedescription If Yes, the Label will be italic style by default.
  */
  public static final String ATTR_FONTITALIC = "FontItalic";
  public static SetProperty ATTR_FONTITALIC_DISPLAY_VALUESET = null;
  public static SetProperty ATTR_FONTITALIC_INTERNAL_VALUESET = null;

  /**
  * @attribute 5 required default=-1
  * @attributedescription Use this attribute to assign a font size to the Label.
  */
  public static final String ATTR_FONTSIZE = "FontSize";
  public static SetProperty ATTR_FONTSIZE_DISPLAY_VALUESET = null;
  public static SetProperty ATTR_FONTSIZE_INTERNAL_VALUESET = null;

  /**
  * @attribute 6 required default=#000000
  * @attributedescription Assign a font color to a Label here.
  */
  public static final String ATTR_FONTCOLOR = "FontColor";

  /**
  * @attribute 7 required default=DHTML
  * @attributedescription Set to DHTML to allow TagUI driven formatting and set to
  * HTML for ASPLite formatting.
  */
  public static final String ATTR_FORMATTING = "Formatting";

  /**
  * @attribute 8 applicability=No required default=""
  * @attributedescription Use the Style property to apply a default format 
  * to a Label, selected from a list Styles contained in an external cascading 
  * style sheet file.
  */
  public static final String ATTR_CSS_STYLE = "Style";

   private transient TextImageElement textImgElement = null;


  public Label() 
  {
    super( "Label" );
  }

  public SetProperty getFormattingDisplayValueSet()
  {
    return getAttributeDisplayValueSet( ATTR_FORMATTING );
  }

  public SetProperty getFormattingInternalValueSet()
  {
    return getAttributeInternalValueSet( ATTR_FORMATTING );
  }

  public void setFormattingIndex( int index )
  {
    // The index must be within the internal value set, or an ArrayIndexOutOfBoundsException is
    // thrown.
    setFormatting( getFormattingInternalValueSet().valueSet[ index ] );
  }

  public int getFormattingIndex()
  {
    return getAttributeValueIndex( getFormattingDisplayValueSet(), getFormatting() );
  }

  public String getFormatting()
  {
    return getAttribute( ATTR_FORMATTING );
  }

  public void setFormatting( String value )
  {
    setAttribute( ATTR_FORMATTING, value );
  }

  public SetProperty getStyleDisplayValueSet()
  {
    // Reads the style names on every call rather than caching them, unlike the font value sets.
    final String[] styleNames = new DSite().getCssStyleNames();
    String[] withBlank = new String[styleNames.length + 1];
    // Slot 0 is a blank entry so no style can be chosen; site names move up one, so index i here
    // is name i-1.
    withBlank[0]="";
    for( int i = 0; i < styleNames.length; i++ ) {
      final String styleName = styleNames[i];
      withBlank[i+1]=styleName;
    }
    return new SetProperty( withBlank );
  }

  public SetProperty getStyleInternalValueSet()
  {
   return getStyleDisplayValueSet();
  }

  public void setStyleIndex( int index )
  {
    setStyle( getStyleInternalValueSet().valueSet[ index ] );
  }

  public int getStyleIndex()
  {
    return getAttributeValueIndex( getStyleDisplayValueSet(), getStyle() );
  }

  public String getStyle()
  {
    return getAttribute( ATTR_CSS_STYLE );
  }

  public void setStyle( String value )
  {
    setAttribute( ATTR_CSS_STYLE, value );
    getTextImageElement().setCssStyle( value );
  }

  public SetProperty getFontBoldDisplayValueSet()
  {
    // Cached in a static field on first use and shared by every Label; later changes to the
    // attribute's value set are not picked up.
    if( ATTR_FONTBOLD_DISPLAY_VALUESET == null )
    {
      ATTR_FONTBOLD_DISPLAY_VALUESET = getAttributeDisplayValueSet( ATTR_FONTBOLD );
    }
    return ATTR_FONTBOLD_DISPLAY_VALUESET;
  }

  public SetProperty getFontBoldInternalValueSet()
  {
    if( ATTR_FONTBOLD_INTERNAL_VALUESET == null )
    {
      ATTR_FONTBOLD_INTERNAL_VALUESET = getAttributeInternalValueSet( ATTR_FONTBOLD );
    }
    return ATTR_FONTBOLD_INTERNAL_VALUESET;
  }

  public void setFontBoldIndex( int index )
  {
    setFontBold( getFontBoldInternalValueSet().valueSet[ index ] );
  }

  public int getFontBoldIndex()
  {
    // Font lookups search the internal set, while Formatting and Style look up their index in the
    // display set.
    return getAttributeValueIndex( getFontBoldInternalValueSet(), getFontBold() );
  }

  public String getFontBold()
  {
    return getAttribute( ATTR_FONTBOLD );
  }

  public void setFontBold( String value )
  {
    setAttribute( ATTR_FONTBOLD, value );
    // Any value that DBTag.isYesValue rejects, including null, makes the element non-bold.
    getTextImageElement().setIsBold( DBTag.isYesValue( value ) );
  }

  public String getFontFace()
  {
    return getAttribute( ATTR_FONTFACE );
  }

  public void setFontFace( String value )
  {
    setAttribute( ATTR_FONTFACE, value );
    getTextImageElement().setFontFace( value );
  }

  public SetProperty getFontFaceDisplayValueSet()
  {
    if( ATTR_FONTFACE_DISPLAY_VALUESET == null )
    {
      ATTR_FONTFACE_DISPLAY_VALUESET = getAttributeDisplayValueSet( ATTR_FONTFACE );
    }
    return ATTR_FONTFACE_DISPLAY_VALUESET;
  }

  public SetProperty getFontFaceInternalValueSet()
  {
    if( ATTR_FONTFACE_INTERNAL_VALUESET == null )
    {
      ATTR_FONTFACE_INTERNAL_VALUESET = getAttributeInternalValueSet( ATTR_FONTFACE );
    }
    return ATTR_FONTFACE_INTERNAL_VALUESET;
  }

  public void setFontFaceIndex( int index )
  {
    setFontFace( getFontFaceInternalValueSet().valueSet[ index ] );
  }

  public int getFontFaceIndex()
  {
    return getAttributeValueIndex( getFontFaceInternalValueSet(), getFontFace() );
  }

  public SetProperty getFontItalicDisplayValueSet()
  {
    if( ATTR_FONTITALIC_DISPLAY_VALUESET == null )
    {
      ATTR_FONTITALIC_DISPLAY_VALUESET = getAttributeDisplayValueSet( ATTR_FONTITALIC );
    }
    return ATTR_FONTITALIC_DISPLAY_VALUESET;
  }

  public SetProperty getFontItalicInternalValueSet()
  {
    if( ATTR_FONTITALIC_INTERNAL_VALUESET == null )
    {
      ATTR_FONTITALIC_INTERNAL_VALUESET = getAttributeInternalValueSet( ATTR_FONTITALIC );
    }
    return ATTR_FONTITALIC_INTERNAL_VALUESET;
  }

  public void setFontItalicIndex( int index )
  {
    setFontItalic( getFontItalicInternalValueSet().valueSet[ index ] );
  }

  public int getFontItalicIndex()
  {
    return getAttributeValueIndex( getFontItalicInternalValueSet(), getFontItalic() );
  }

  public String getFontItalic()
  {
    return getAttribute( ATTR_FONTITALIC );
  }

  public void setFontItalic( String value )
  {
    setAttribute( ATTR_FONTITALIC, value );
    getTextImageElement().setIsItalic( DBTag.isYesValue( value ) );
  }

  public String getFontSize()
  {
    String size = getAttribute( ATTR_FONTSIZE );
    // Null and "" both read back as DEFAULT_FONT_SIZE, "-1".
    if( size == null || "".equals( size ) )
      size = DEFAULT_FONT_SIZE;
    return size;
  }

  public void setFontSize( String value )
  {
    setAttribute( ATTR_FONTSIZE, value );
    getTextImageElement().setFontSize( value );
  }

  public SetProperty getFontSizeDisplayValueSet()
  {
    if( ATTR_FONTSIZE_DISPLAY_VALUESET == null )
    {
      ATTR_FONTSIZE_DISPLAY_VALUESET = getAttributeDisplayValueSet( ATTR_FONTSIZE );
    }
    return ATTR_FONTSIZE_DISPLAY_VALUESET;
  }

  public SetProperty getFontSizeInternalValueSet()
  {
    if( ATTR_FONTSIZE_INTERNAL_VALUESET == null )
    {
      ATTR_FONTSIZE_INTERNAL_VALUESET = getAttributeInternalValueSet( ATTR_FONTSIZE );
    }
    return ATTR_FONTSIZE_INTERNAL_VALUESET;
  }

  public void setFontSizeIndex( int index )
  {
    setFontSize( getFontSizeInternalValueSet().valueSet[ index ] );
  }

  public int getFontSizeIndex()
  {
    return getAttributeValueIndex( getFontSizeInternalValueSet(), getFontSize() );
  }

  public String getFontColor()
  {
    return getAttribute( ATTR_FONTCOLOR );
  }

  public void setFontColor( String value )
  {
    setAttribute( ATTR_FONTCOLOR, value );
    getTextImageElement().setFontColor( value );
  }

    /**
     * Created lazily; the transient field is null again after deserialization, so the element is
     * rebuilt here on first use.
     */
    protected TextImageElement getTextImageElement() {
         if (textImgElement == null) {
             textImgElement = new TextImageElement();
             textImgElement.setParent( this );
             // Each setter both rewrites its attribute and pushes the value into the element; this
             // works without recursion only because the field is assigned before these calls.
             setFontBold( getFontBold() ); // sync with attribute
             setFontItalic( getFontItalic() ); // sync with attribute
             setFontFace( getFontFace() ); // sync with attribute
             setFontColor( getFontColor() ); // sync with attribute
             // getFontSize substitutes "-1" for an empty or missing size, so this call stores "-1"
             // back into the attribute.
             setFontSize( getFontSize() ); // sync with attribute
             setStyle( getStyle() ); // sync with attribute
             setFormatting( getFormatting() ); // sync with attribute
         }
         return textImgElement;
    }

  protected TagAttributeInfo[] getCurrentTagAttributes()
  {
    // Sized for the larger HTML branch: 3 shared plus 5 font entries make 8. The other branch uses
    // 4 slots and leaves the last 4 null.
    final TagAttributeInfo[] allAttributes = new TagAttributeInfo[8];
    int i = 0;
    allAttributes[ i++ ] = getAttributeInfoByName("Recordset");
    allAttributes[ i++ ] = getAttributeInfoByName("DataField");
    allAttributes[ i++ ] = getAttributeInfoByName(ATTR_FORMATTING);
    // Only the exact value "HTML" shows the font attributes; any other value, including null,
    // shows the CSS Style attribute instead.
    if( "HTML".equals( getFormatting() ) )
    {
      allAttributes[ i++ ] = getAttributeInfoByName(ATTR_FONTCOLOR);
      allAttributes[ i++ ] = getAttributeInfoByName(ATTR_FONTFACE);
      allAttributes[ i++ ] = getAttributeInfoByName(ATTR_FONTBOLD);
      allAttributes[ i++ ] = getAttributeInfoByName(ATTR_FONTITALIC);
      allAttributes[ i++ ] = getAttributeInfoByName(ATTR_FONTSIZE);
    }else
    {
      allAttributes[ i++ ] = getAttributeInfoByName(ATTR_CSS_STYLE);
    }


    return allAttributes;
  }
  
  /**
   * Left empty so attributes keep the order they were added in getCurrentTagAttributes.
   */
  protected void sortAttributesList( TagAttributeInfo[] attrsArray )
  {
    // no attributes sorting
  }
  
   
}
