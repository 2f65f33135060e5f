package com.almenix.nfc.api.tagtext;

import com.almenix.nfc.api.io.TagHeadWriter;
import com.almenix.nfc.api.io.TagInlineWriter;
import com.almenix.nfc.api.io.TagTopWriter;
import com.almenix.nfc.api.io.TagWriter;
import com.almenix.text.NOFMessageFormat;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Builds a tag's HTML from a resource bundle whose keys are all prefixed by the tag name.
 * Attribute definitions, their template order, the insertion point and the display name all come
 * from that bundle.
 */
public abstract class TemplateTag extends TagSupport {

	public static final String KEY_TAG_DISPLAY_NAME = "tag.label.displayName";
	public static final String KEY_TAG_INSERTION_POINT = "tag.insertionPoint";
	public static final String KEY_TAG_TEMPLATE = "tag.template";
	public static final String KEY_TAG_ATTRIBUTE_PREFIX = "tag.attribute";

	// Insertion points for generated tag html
	public static final String INSERTION_POINT_TOP = "top";
	public static final String INSERTION_POINT_HEAD = "head";
	public static final String INSERTION_POINT_LOCAL = "local";
	
	/**
	 * TagInfo for this tag
	 */
	protected transient TagInfo tagInfo = null;
	
	/**
	 * Maps each attribute name to its order in the tag template
	 */
	protected transient Hashtable attributesIndex = null;
	
    public TemplateTag() {
    };

	public TemplateTag(String strName) {
		super();
		tagName = strName;
	}

	/**
	 * Abstract method declaration.  Subclass must implement this method.
	 */
	public abstract ResourceBundle getTagTemplate();

	
	/**
	 * Returns a tag writer based on the tag's insertion point property.
	 * An inline writer is used if the insertion point is neither top nor head.
	 */
	public TagWriter getTagWriter() {
		
		// The writer is picked once and cached in out. A later change to the insertion point
		// property has no effect on an existing writer.
		if( out == null ) {
			String strInsertionPoint = getProperty( TemplateTag.KEY_TAG_INSERTION_POINT );
			// getProperty never returns null (missing keys give ""), so equals is safe here.
			if( strInsertionPoint.equals( INSERTION_POINT_TOP ) ) {
				out = new TagTopWriter( getTagViewer().getDrawObj() );
			}
			else if( strInsertionPoint.equals( INSERTION_POINT_HEAD ) ) {
				out = new TagHeadWriter( getTagViewer().getDrawObj() );
			}
			else {
				out = new TagInlineWriter( getTagViewer().getDrawObj() );
				}
		}
		return out;
	}

	/**
	 * Writes the start tag and returns 0.
	 */
	public int doStartTag() {

		try {
			getTagWriter().println( startTagAsString() );
		}
		catch (Throwable x) {
			getExceptionHandler().handleException(x);
		}
		return 0;
	}

	/**
	 * Writes the end tag and returns 6.
	 */
	public int doEndTag() {
		
		try {
			getTagWriter().println(endTagAsString());
		}
		catch (Throwable x) {
			x.printStackTrace();
		}
		return 6;
	}
	
	
	/**
	 * Returns the tag as a formatted html string
	 */
	protected String startTagAsString() {
		
		String[] attrValues = null;
		StringBuffer htmlStr = new StringBuffer();

		String templateStr = null;
		
		try {
			templateStr = getProperty( KEY_TAG_TEMPLATE );
			String prefix = getTagLibrary().getPrefixString();
			
			if( prefix.equals("") )
			{  
				htmlStr.append("<").append( tagName );
			}
			else
			{
				htmlStr.append("<").append( prefix ).append(":").append( tagName );
			}

			// Apply the template if not empty
			if (templateStr != null && !templateStr.equals("")) {
				// get the attribute values
				if( getTagInfo() != null && getTagData() != null ) {
					TagAttributeInfo[] tAI = getCurrentTagAttributes();
					attrValues = new String[ tAI.length ];
					for ( int i=0; i<tAI.length; i++ ) {
						if(tAI[i] == null) {
							continue;
						}
						String strVal = getTagData().getAttributeString( tAI[i].getName() );
						// The slot comes from attributesIndex, so order numbers must run from 0 to
						// length-1. An unknown name gives -1, and the resulting exception is
						// caught below, leaving the string without its closing ">".
						attrValues[ getAttributeIndex( tAI[i].getName() ) ] = strVal != null ? strVal : "";
						}
				}
				// if the TagData wasn't initialized,
				// make sure the attrValues isn't null so that the format() call works
				if (attrValues == null) {
					// Gives format a non-null argument list when no attribute values could be
					// read.
					attrValues = new String[0];
				}
				htmlStr.append( NOFMessageFormat.format( templateStr, attrValues ) );
			} else {
				// otherwise just output the attributes/values
				if( getTagInfo() != null && getTagData() != null ) {
					TagAttributeInfo[] tAI = getCurrentTagAttributes();
					for ( int i=0; i<tAI.length; i++ ) {
						if(tAI[i] == null) {
							continue;
						}
						String strVal = getTagData().getAttributeString( tAI[i].getName() );
						// Without a template, unset or empty attributes are left out of the start
						// tag entirely.
						if (strVal != null && !strVal.equals("")) {
							htmlStr.append( " " ).append( tAI[i].getName() ).append("=\"");
							htmlStr.append( strVal );
							htmlStr.append("\"");
						}
					}
				}
			}
			htmlStr.append(">");
		} catch (Throwable x) {
			getExceptionHandler().handleException(x);
		}
		return htmlStr.toString();
	}

	
	/**
	 * Returns the end of tag as a formatted html string 
	 */
	protected String endTagAsString() {
		String prefix = getTagLibrary().getPrefixString();
		if( prefix.equals("") )
		{
			return "</" + tagName + ">";
		}
		else
		{
			return "</" + prefix + ":" + tagName + ">";
		}
	}
	
	/**
	 * Sets the value of an attribute in the tag data.
	 */
	protected void setAttribute(String name, String value) {
		getTagData().setAttribute(name, value);
	}
	

	/**
	 * Returns the value of an attribute, or an empty string if it is not set.
	 */
	protected String getAttribute(String name) {
		String strVal = getTagData().getAttributeString(name);
		return strVal != null ? strVal : ""; 
	}
	
	
	public String getProperty(String strKey) {

		PropertyResourceBundle tagTemplate = (PropertyResourceBundle) getTagTemplate();
		if( tagTemplate == null ) {
			return "";
		}
		
		String retVal = "";
		try {
			// For example, tag "img" and key "tag.template" look up "img.tag.template".
			strKey = tagName + "." + strKey;
			// handleGetObject reads only this bundle, so keys in a parent bundle are not seen.
			if( tagTemplate != null && tagTemplate.handleGetObject( strKey ) != null) {
				retVal = (String)tagTemplate.handleGetObject( strKey );
			}
			else {
				retVal = "";
			}
		}
		catch (MissingResourceException e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Returns this tag as a formatted string
	 */
	public String toString() {
		// Tag type "0" renders the start tag; any other type renders the end tag.
		if( getTagType().equals( "0" ) ) {
			return startTagAsString();
		}
		else {
			return endTagAsString();
		}
	}
	
    public TagInfo getTagInfo() {
    	// Initialised lazily. If the template is null, tagInfo stays null and initialisation is
    	// tried again on every call.
    	if( tagInfo == null ) {
			try {
				initAttributes();
			}
			catch (Throwable x) {
				getExceptionHandler().handleException(x);
			}
    	}
    	return tagInfo;
    }

    /**
     * Returns the attribute's order in tag
     */
    public int getAttributeIndex(String strName) {
    	Integer idx = null;
    	if( attributesIndex != null ) {
    		idx = (Integer)attributesIndex.get(strName);
    	}
    	return idx != null ? idx.intValue() : -1;
    	
    }

	/**
	 * Builds a TagInfo for this tag from the attribute entries of the tag template.
	 */
	protected void initAttributes() {
		// get the array of attributes from tag.properties
		
		PropertyResourceBundle tagTemplate = (PropertyResourceBundle) getTagTemplate();
		if( tagTemplate == null ) {
			return;
		}
		
		// The previous tag data is kept so values already set replace the template defaults when
		// attributes are rebuilt.
		TagData oldTagData = this.tagData;
		Hashtable h = new Hashtable();
		attributesIndex = new Hashtable();
		this.tagData = new TagData( h );
		
		TagAttributeInfo[] taia = new TagAttributeInfo[0];
		ArrayList taiList = new ArrayList();

		// With tag "img", the key "img.tag.attribute.2" matches and its suffix "2" becomes the
		// attribute's order.
		String strTagAttrRoot = tagName + "." + KEY_TAG_ATTRIBUTE_PREFIX + ".";
		
		Enumeration eProps = tagTemplate.getKeys();
		while(eProps.hasMoreElements()) {
			String strPropKey = (String) eProps.nextElement();
			if( strPropKey == null || !strPropKey.startsWith( strTagAttrRoot ) ) {
				continue;
			}
			try {
				// The attribute template pattern means that the
				// value of the property should contain a comma delimited
				// String containing the following info:
				// 	AttributeName, Required, InputType, AttributeDefaultValue
				String strTemp = (String)tagTemplate.handleGetObject( strPropKey );
				// The limit of 4 keeps commas inside the default value. For example,
				// "alt,false,Text,a,b" gives the default "a,b".
				String[] strAttrTemplate = strTemp.split( ",", 4 );
				if( strAttrTemplate.length != 4 ) {
					// A malformed entry is logged and skipped, and the remaining attributes are
					// still read.
					throw new TLDParsingException("Stream corrupted!");
				}

				// create a new TagAttributeInfo and add it to the list
				TagAttributeInfo tempTagAI = new TagAttributeInfo( strAttrTemplate[0], Boolean.valueOf( strAttrTemplate[1] ).booleanValue(), strAttrTemplate[2], false );
				taiList.add( tempTagAI );
				
				// extract the order of the attribute from the key
				String strOrder = strPropKey.substring( strTagAttrRoot.length() );
				// A non-numeric suffix throws NumberFormatException, which this catch does not
				// handle. It aborts the whole initialisation, and getTagInfo catches it.
				attributesIndex.put( strAttrTemplate[0], new Integer( strOrder ) );
				
				// if we have an existing TagData load existing TagData in place of defaults
				String existingVal = oldTagData == null ? null : oldTagData.getAttributeString( tempTagAI.getName() );
				if( existingVal != null ) {
					h.put( tempTagAI.getName(), existingVal );
				}
				else if( strAttrTemplate[2].equals( "Set" ) ) {
					// The 4th argument of the template will be of the following format:
					// Name|Value
					int idx = strAttrTemplate[3].indexOf( "|" );
					// For "Set" types the default is the part before the first "|": "Left|l" gives
					// "Left". A leading "|" or no "|" gives "".
					if( idx > 0 ) {
						h.put( tempTagAI.getName(), strAttrTemplate[3].substring( 0, idx ) );
					}
					else {
						h.put( tempTagAI.getName(), "" );
					}
				} else {
					// Default is stored in the 4th argument of the template
					h.put( tempTagAI.getName(), strAttrTemplate[3] );
				}
			}
			catch (TLDParsingException e) {
				e.printStackTrace();
			}
		}	
		
		// Bundle keys come back in no fixed order, so this array's order need not match template
		// order. getAttributeIndex supplies the position.
		tagInfo = new TagInfo(
				tagName,					// tag name
				this.getClass().getName(),	// tag class name
				"",							// body content
				"",							// info string
				this.getTagLibrary(),		// the taglibrary info
				null,						// tei
				(TagAttributeInfo[])taiList.toArray( taia ),		// TagAttributeInfo[]
				getProperty( KEY_TAG_DISPLAY_NAME ),			// display name
				"",							// large icon
				"",							// small icon
				null);						// TagVariableInfo[]
	}

}
