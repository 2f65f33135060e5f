package com.almenix.nfc.api.tagtext;

import com.almenix.nfc.api.SetProperty;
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
        An abstract, templated, tag.<br/>
        Concrete subclasses supply the template through <code>getTagTemplate()</code>.<br/>
        The template is used for:
        <ul>
        <li>Creating the start tag string</li>
        <li>Discovering the tag attributes information</li>
        </ul>
        Template keys are prefixed by the tag name, e.g.:<br/>
        <i>product.tag.attribute.0=name,false,string,defaultValue</i><br/>
        Each attribute entry holds four comma separated parts: the attribute name, the required flag,
        the type and the default value (which may be empty).<br/>
        Display labels, default values and value sets can also be specified in the inspector resources,
        e.g. <i>tag.attribute.code.label=Code</i>.
        <p/>The tag template properties read by this class are:
        <ul>
        <li>tag.insertionPoint - the target area where the tag is to be placed.<br/>The valid choices are <i>head</i>, <i>top</i> and <i>local</i> (default).</li>
        <li>tag.template - the tag template used for the start tag output; if not set, the start tag is generated from the attributes found in the tag template</li>
        <li>tag.attribute.* - the tag attribute definitions</li>
        </ul>
        */
public abstract class TemplateTag extends TagSupport
{
        static final long serialVersionUID = 1L;

        public static final String KEY_TAG_INSERTION_POINT="tag.insertionPoint";
        public static final String KEY_TAG_TEMPLATE="tag.template";
        public static final String KEY_TAG_ATTRIBUTE_PREFIX="tag.attribute";
        public static final String INSERTION_POINT_TOP = "top";
        public static final String INSERTION_POINT_HEAD = "head";
        public static final String INSERTION_POINT_LOCAL = "local";
        
        protected transient TagInfo tagInfo = null;
        /**
         * Maps attribute name to its numeric suffix in the template key; rebuilt by
         * initAttributes, and null until then.
         */
        protected transient Hashtable attributesIndex = null;
        /**
         * Serialized, so label-to-name mappings recorded by getAttributeDisplayLabel persist with
         * the tag.
         */
        protected Hashtable namesMap;
/**
 * TemplateTag constructor
 */
public TemplateTag()
{
}

/**
 * TemplateTag constructor
 */
public TemplateTag(String tagName)
{
   this.tagName = tagName;
}

/**
 * Returns this tag resource properties object. The tag properties object can be
 * retrieved as a ResourceBundle or as a PropertyResourceBundle object.
 * getTagTemplate() method is used by TemplateTag's properties related getters/setters
 * for retrieving tags information from the template.
 * getTagTemplate() may return null if there is no associated properties resources.
 */
public abstract ResourceBundle getTagTemplate();

/**
 * Returns the tag's writer<br/>
 * If the 'insertionPoint' property of the tag template is set, a particular TagWriter
 * object will be returned or a TagWriter instance pointing to the tag local position
 * otherwise.
 */
public TagWriter getTagWriter()
{
	// The writer is created once and cached; a later change to the insertion point has no effect
	// on an existing writer.
	if(out==null)
	{
      String insertionPoint = getProperty(TemplateTag.KEY_TAG_INSERTION_POINT);
      // getProperty returns "" (never null) when the key is missing, so a missing or unrecognized
      // insertion point falls back to the inline writer.
      if(insertionPoint.equals(TemplateTag.INSERTION_POINT_TOP))
      {
         out = new TagTopWriter(getTagViewer().getDrawObj());
      }
      else if(insertionPoint.equals(TemplateTag.INSERTION_POINT_HEAD))
      {
         out = new TagHeadWriter(getTagViewer().getDrawObj());
      }
      else
		{
			out = new TagInlineWriter(getTagViewer().getDrawObj());
		}
	}
	return out;
}

/**
 * Processes the start tag<br/>
 * Gets the output writer, generates and prints the open tag characters.
 */
public int doStartTag()
{
   try
   {
      getTagWriter().println(startTagAsString());
   }
   catch (Throwable t)
   {
      getExceptionHandler().handleException(t);
   }
	return SKIP_BODY;
}

/**
 * Processes the end tag<br/>
 * Generates and prints the close tag characters.
 */
public int doEndTag()
{
   try
   {
      getTagWriter().println(endTagAsString());
   }
   catch (Throwable t)
   {
      t.printStackTrace();
   }
	// The start and end tags return different codes; callers tell the two phases apart by the
	// value.
	return EVAL_PAGE;
}

/**
 * Generates the start tag and returns it as a string
 */
protected String startTagAsString()
{
	StringBuffer sb = new StringBuffer();
	try
	{
      String template = getProperty(TemplateTag.KEY_TAG_TEMPLATE);
		String ns = getTagLibrary().getPrefixString();
		(ns.equals("") ? sb.append("<"): sb.append(new StringBuffer().append("<").append(ns).append(":").toString())).append(tagName);
      if(template!=null && !template.equals(""))
      {
         // Attribute values are passed to the template by their template index.
         String[] args = null;
         // getTagInfo runs initAttributes on first use, which also fills attributesIndex and
         // replaces tagData.
         if(getTagInfo() != null && getTagData() != null)
   		{
            TagAttributeInfo[] taiArray = getCurrentTagAttributes();
            // The array length is the attribute count, so template indices must run from 0 to
            // count-1; an index of -1 or one past the end throws, which the outer catch reports.
            // Indices with no attribute stay null in args.
            args = new String[taiArray.length];
            for (int i=0; i<taiArray.length; i++)
            {
               if(taiArray[i] != null)
               {
                  String value = getTagData().getAttributeString(taiArray[i].getName());
                  int index = getAttributeIndex(taiArray[i].getName());
                  // Argument slot follows the template key suffix, not enumeration order: with
                  // attribute.1=code the value goes to {1}.
                  args[index] = value!=null ? value: "";
               }
            }
         }
         if(args==null) args = new String[0];
         sb.append(NOFMessageFormat.format(template, args));
      }
      else if(getTagInfo() != null && getTagData() != null)
		{
			TagAttributeInfo[] taiArray = getCurrentTagAttributes();
			for(int i=0; i<taiArray.length; i++)
			{
				if(taiArray[i] != null)
				{
					String value = getTagData().getAttributeString(taiArray[i].getName());
               // Without a template, empty attributes are left out entirely; for example name="x"
               // plus an empty code gives <p:tag name="x">.
               if( value!=null && !value.equals(""))
               {
                  sb.append(" ").append(taiArray[i].getName()).append("=\"");
                  sb.append(value);
                  sb.append("\"");
               }
				}
			}
		}
		sb.append(">");
	}
	catch(Throwable t)
	{
		// On failure the partial text built so far is still returned, possibly without the closing
		// ">".
		getExceptionHandler().handleException(t);
	}
	return sb.toString();
}

/**
 * Generates the end tag and returns it as a string
 */
protected String endTagAsString()
{
	String ns = getTagLibrary().getPrefixString();
	if(ns.equals(""))
	{
		return new StringBuffer().append("</").append(tagName).append(">").toString();
	}
	return new StringBuffer().append("</").append(ns).append(":").append(tagName).append(">").toString();
}

// Operations

/**
   Sets a new string value for the corresponding attribute from the tag data object.
   @param name the name of the attribute to set
   @param value the new value for the attribute
*/
protected void setAttribute(String name, String value)
{
   getTagData().setAttribute(name, value);
}

/**
   Retrieves the string value of the corresponding attribute from the tag data object.
   @param name the name of the attribute to retrieve
   @return String the value of the attribute or an empty string if there was no data stored
*/
protected String getAttribute(String name)
{
   String value = getTagData().getAttributeString(name);
   return value != null ? value : "";
}

/**
 * Gets the tag property for the specified property name.
 */
public String getProperty(String propertyName)
{
   PropertyResourceBundle settings = (PropertyResourceBundle)getTagTemplate();
   // A missing template gives "" rather than null, so callers may call equals directly.
   if(settings==null)return "";

	String value = "";
	try
	{
      // Template keys are scoped by tag name, so "tag.template" is looked up as
      // "<tagName>.tag.template".
      propertyName = new StringBuffer().append(tagName).append(".").append(propertyName).toString();
      value = settings!=null && settings.handleGetObject(propertyName)!=null ? (String)settings.handleGetObject(propertyName) : "";
	}
	catch(MissingResourceException mre)
	{
		mre.printStackTrace();
	}
	return value;
}

protected String getDisplayProperty(String propName)
{
	String prop = propName;
	ResourceBundle rb = getInspectorResources();
	if(rb!=null)
	{
		String key = "";
		try
		{
			key = new StringBuffer().append("tag.").append(getTagName()).append(".").append(propName).toString();
			prop = rb.getString(key);
		}
		// Missing resources are accepted silently, default properties will be used in this case.
		catch(MissingResourceException mre)
		{
		}
	}
	return prop;

}

// Overwrites TagSupport methods.

public String toString()
{
	// Tag type START_TAG is a start tag and prints the full open tag with attributes; every other type
	// prints the close tag.
	if(getTagType().equals(START_TAG))
	{
		return startTagAsString();
	}
	return endTagAsString();
}

/**
 * Gets this tag's information
 */
public TagInfo getTagInfo()
{
	// If the template is null or initialization fails, tagInfo stays null and initialization is
	// retried on each call.
	if(tagInfo==null)
	{
		try
		{
			initAttributes();
		}
		catch(Throwable t)
		{
			getExceptionHandler().handleException(t);
		}
	}
	return tagInfo;
}

/**
   Retrieves the template's zero bazed index for the supplied attribute name
   @return the index or -1 if there is no such attribute
*/
public int getAttributeIndex(String name)
{
   Integer index = null;
   if(attributesIndex != null)
   {   
      index = (Integer)attributesIndex.get(name);
   }
   return index!=null ? index.intValue() : -1;
}

protected void initAttributes()
{
   PropertyResourceBundle settings = (PropertyResourceBundle)getTagTemplate();
   if(settings==null)return;
	
   // Values already entered are carried over into the freshly built TagData, so re-initializing
   // does not lose edits.
   TagData previousTagData = tagData;
   Hashtable attributes = new Hashtable();
   attributesIndex = new Hashtable();
   tagData = new TagData(attributes);

   TagAttributeInfo[] taiArray = new TagAttributeInfo[0];
   ArrayList al = new ArrayList();   
   // Searches for every attribute:
   // ... attribute.<index>=name,required,type,defaultValue
   // and stores the tag attributes in a TagAttributeInfo object,as parts of a TagInfo object.
   String attrPrefix = new StringBuffer().append(tagName).append(".").append(TemplateTag.KEY_TAG_ATTRIBUTE_PREFIX).append(".").toString();
   // Enumerates all the keys of the template.
   Enumeration e = settings.getKeys();
   while(e.hasMoreElements())
   {
	  String key = (String)e.nextElement();
	  if(key==null || !key.startsWith(attrPrefix))continue;
	  try
	  {
   	     // Limit 4 keeps commas inside the default value: "n,false,string,a,b" gives the default
   	     // "a,b". Fewer than four parts is rejected, and a trailing empty default still yields
   	     // four parts.
   	     String[] parts = ((String)settings.handleGetObject(key)).split(",", 4);
		  if(parts.length!=4)
		  {
			  // A malformed entry is only logged and skipped; the remaining attributes are still
			  // read.
			  throw new TLDParsingException("Stream corrupted!");
		  }
		  // Default value will be set later if none found.
        TagAttributeInfo newAttr = new TagAttributeInfo(parts[0], Boolean.valueOf(parts[1]).booleanValue(), parts[2], false);
        al.add(newAttr);
        // The key suffix becomes the template argument index; a non-numeric suffix throws
        // NumberFormatException, which the TLDParsingException catch does not handle.
        String index = key.substring(attrPrefix.length()); 
        // Remembers the current attribute index: 
        attributesIndex.put(parts[0], new Integer(index));
        // Retrieve the previous value, if any. Otherwise use the template default value or the inspector default value.
   	  String savedValue = previousTagData==null ? null : previousTagData.getAttributeString(newAttr.getName());         
   	  if(savedValue != null)
   	  {
   		  attributes.put(newAttr.getName(), savedValue);
   	  }
   	  else
   	  {
   		  // Priority: saved value, then the template default, then the inspector default, and
   		  // finally "".
   		  if(parts[3]!=null && !parts[3].equals(""))
   		  {
   			  attributes.put(newAttr.getName(), parts[3]);
   		  }
   		  else
   		  {
   			  attributes.put(newAttr.getName(), getAttributeDefaultValue(newAttr.getName()));
   		  }
   	  }
	  }
	 catch(TLDParsingException pe)
	 {
	   pe.printStackTrace();
	 }
  }

  // Without inspector resources (tag libraries other than DB) the tag name is the display name.
  tagInfo = new TagInfo(tagName, getClass().getName(), "", "", getTagLibrary(), null, (TagAttributeInfo[])al.toArray(taiArray), getInspectorResources()!=null ? getDisplayProperty("label") : tagName, "", "", null);
}

// Inspector related methods.

/**
 * Retrieves display labels for the server objects's attributes (an alias, if specified, or the
 * real attribute name otherwise)
 * @param name the attribute's name
 * @return an alias for the attribute
 */
protected String getAttributeDisplayLabel(String name)
{
   String label = getAttributeProperty(name, "label");
   if(label==null)
   {
      label = name;
   }
   else if(!label.equals(name))
   {
      // Records the reverse mapping so that getAttributeName can turn a label shown in the
      // inspector back into the attribute name.
      getAttributesNamesMap().put(label, name);
   }
   return label;
}

/**
 * Retrieves the default value for the server objects's attributes.
 * @param name the attribute name or label
 * @return the attribute's default value
 */
protected String getAttributeDefaultValue(String name)
{
   String defaultValue = getAttributeProperty(name, "defaultValue", true);
   return defaultValue != null ? defaultValue : "";
}

/**
 * Retrieves the display value set for the tag object's attributes if any specified
 * @param name the attribute's name or label
 * @return a SetProperty object containing the display values to be
 *         used in the property editors for custom tags
 */
protected SetProperty getAttributeDisplayValueSet(String name)
{
   String value = getAttributeProperty(name, "displayValueSet", true);
   if(value != null)
   {
      // Value sets in the resources are separated by "^": "a^b^c" gives three entries.
      String[] parts = value.split("\\^");
      return new SetProperty(parts);
   }
   else
   {
      return new SetProperty(new String[]{});
   }
}

/**
 * Retrieves the internal value set for the tag object's attributes if any specified
 * @param name the attribute's name or label
 * @return a SetProperty object containing the internal values to be
 *         used in the property editors for custom tags
 */
protected SetProperty getAttributeInternalValueSet(String name)
{
   String value = getAttributeProperty(name, "internalValueSet", true);
   if(value != null)
   {
      String[] parts = value.split("\\^");
      return new SetProperty(parts);
   }
   else
   {
      return new SetProperty(new String[]{});
   }
}

/**
 * Retrieves the specified attribute resource from the inspector resources.
 * @param name the attribute name
 * @param type the kind of resource, e.g. label or defaultValue
 * @return the attribute's resource
 */
protected String getAttributeProperty(String name, String type)
{
   return getAttributeProperty(name, type, false);
}

/**
 * Retrieves the specified attribute resource from the inspector resources.
 * @param name the attribute name
 * @param type the kind of resource, e.g. label or defaultValue
 * @param tryFully a flag indicating if, when 'tag.attribute.<name>.<type>' is missing,
 *                 the lookup should be retried as '<tag.name>.tag.attribute.<name>.<type>'(fully qualified name)
 * @return the attribute's resource
 */
protected String getAttributeProperty(String name, String type, boolean tryFully)
{
   String prop = null;
   ResourceBundle rb = getInspectorResources();
   if(rb!=null)
   {
      try
      {
         prop = rb.getString("tag.attribute."+name+"."+type);
      }
      // Missing resources are accepted silently, default properties will be used in this case.
      catch(MissingResourceException mre)
      {
			if(tryFully)
			{
				try
				{
					prop = rb.getString(getTagName()+".tag.attribute."+name+"."+type);
				}
				catch(MissingResourceException e)
				{
				}
			}
      }
   }
   return prop;
}

/**
 * Retrieves the attributes names hashtable to be used for attributes labels
 * to attributes internal names mapping.
 * @return the attributes names hashtable.
 */
protected Hashtable getAttributesNamesMap()
{
   if(namesMap==null)
   {
      namesMap = new Hashtable();
   }
   return namesMap;
}

/**
 * Retrieves the attribute's name for a given attribute's label
 * @param label the attribute's label
 */
protected String getAttributeName(String label)
{
   String name = (String)getAttributesNamesMap().get(label);
   return name!=null ? name : label;
}

/**
 * Retrieves the attribute's index in the attribute's value set, or 0 if not found
 * @param sp the propagated or standard sp for the attribute
 * @param value the attribute's value
 */
protected int getAttributeValueIndex(SetProperty sp, String value)
{
   // An exact match wins; otherwise the value is looked up through a "fixedValue" alias, and the
   // fallback is 0, the first entry, so an unknown value never yields -1.
   for(int i=0; i<sp.valueSet.length; i++)
   {
      if(sp.valueSet[i].equals(value))
      {
         return i;
      }
   }
   String fixedValue = null;
   ResourceBundle rb = getInspectorResources();
   if(rb!=null)
   {
      try
      {
         fixedValue = rb.getString("tag.attribute.fixedValue."+value);
      }
      // Missing resources are accepted silently, default properties will be used in this case.
      catch(MissingResourceException mre)
      {
      }
   }
   if(fixedValue!=null)
   {
      for(int i=0; i<sp.valueSet.length; i++)
      {
         if(sp.valueSet[i].equals(fixedValue))
         {
            return i;
         }
      }
   }
   return 0;
}


}
