/*
 * Holds the display settings of one named element of a parent tag that shows either a text caption
 * or an image, and turns them into tag attributes and HTML. getAttributes looks up the parent's
 * attribute descriptors by the element name, onPublish registers the image with the asset manager
 * and stores its URL, and toHtml renders the element. For an image, onPublish has to run before
 * toHtml, since toHtml writes imageURL and only onPublish sets it.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.api.util.InspectorAdapter;

public class TextImageElement 
{
	/**
	 * Publish directory for images, with backslash separators; returned by
	 * getImagesPublishDirectory, which subclasses may override.
	 */
	protected static String IMAGES_DIRECTORY = 			 "assets\\images\\dbcomp";
	//---------Instance Vars Section
	protected TagSupport 								  parent;
	
	protected String 			   							 name = "";
	
	private String 													target = "";
	
	protected boolean 										isVisible = true;
	protected boolean 										isImage = false;
	protected boolean											  isBold =	false;
	protected boolean                       isItalic = false;
	protected String 												cssStyle = "";
	protected String									   		fontFace = "";
	protected String 										  fontSize = "";
	protected String											 fontColor       = "";
	protected String			 									   caption = "";
	protected String			 							 beforeCaption = "";
	protected String			  							 afterCaption = "";
	/**
	 * Expected to hold a numeric asset id, which onPublish parses.
	 */
	protected String												imageSrc;	
	protected String										      alt = ""; 
	/**
	 * Set only by onPublish; null until then.
	 */
	protected String												imageURL;
	
	
	public TextImageElement()
	{	}
	 
	public TextImageElement(TagSupport parent, String name)
	{
		this.parent = parent;
		this.name = name;
	}

	public void setParent(TagSupport parent)
	{
		this.parent = parent; 
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public void setIsVisible(boolean isVisible)
	{
		this.isVisible = isVisible;
	}
	
	public boolean isVisible()
	{
		return isVisible;
	}
	
	public void setIsImage(boolean isImage)
	{
		this.isImage = isImage;
	}
	
	public boolean isImage()
	{
		return isImage;
	}
	
	public void setIsItalic(boolean isItalic)
	{
		this.isItalic = isItalic;
	}
	
	public boolean isItalic()
	{
		return isItalic;
	}
		
	public void setIsBold(boolean isBold)
	{
		this.isBold = isBold;
	}
	
	public boolean isBold()
	{
		return isBold;
	}
		
	public void setImageSrc(String imageSrc)
	{
		this.imageSrc = imageSrc;	
	}
	
	public void setFontFace(String fontFace)
	{
		this.fontFace = fontFace;
	}
	
	public void setFontColor(String fontColor)
	{
		this.fontColor = fontColor;
	}
	
	public void setFontSize(String fontSize)
	{
		this.fontSize = fontSize;
	}
	
	public void setCaption(String caption)
	{
		this.caption = caption;
	}
	
	/**
	 * Descriptors are looked up on the parent as name plus a suffix, e.g. name "header" gives
	 * "headerImage" at index 0. A visible image yields 2 entries (Image, ImageSrc), visible text
	 * yields 9 (Image plus the formatting, style, caption and font ones), and a hidden element
	 * yields an empty array, never null. The parent must be set for a visible element.
	 */
	public TagAttributeInfo[] getAttributes()
	{
		TagAttributeInfo[] attrs =  null;
			
		if(isVisible())
		{
			if(isImage())
			{
				attrs = new TagAttributeInfo[2];
				//attrs[0] is assign below
				attrs[1] = parent.getAttributeInfoByName(name + "ImageSrc");		
			}
			else
			{
				attrs = new TagAttributeInfo[9];
			
				attrs[1] = parent.getAttributeInfoByName(name + "Formatting");		
				attrs[2] = parent.getAttributeInfoByName(name + "Style");				
				attrs[3] = parent.getAttributeInfoByName(name + "Caption");
				attrs[4] = parent.getAttributeInfoByName(name + "FontColor");
				attrs[5] = parent.getAttributeInfoByName(name + "FontFace");
				attrs[6] = parent.getAttributeInfoByName(name + "FontItalic");
				attrs[7] = parent.getAttributeInfoByName(name + "FontBold");
				attrs[8] = parent.getAttributeInfoByName(name + "FontSize");
			}
			
			// Index 0 is filled after the branch so both layouts share it.
			attrs[0] = parent.getAttributeInfoByName(name + "Image");
		}
		else
		{
			attrs = new TagAttributeInfo[0];
		}

		return attrs;
	}
	
	/**
	 * Only images are published: returns the new asset id, or -1 for text. A non-numeric imageSrc
	 * throws NumberFormatException.
	 */
	public int onPublish(DAssetManager assMan, int context)
	{
		if(isImage())
		{
			int assetId;
			
			assetId = Integer.parseInt(imageSrc);
			
			String assetName = assMan.GetAssetName(assetId);

			// The old asset is removed and re-added under the publish directory, first as a
			// "SubDir" asset and then as an "Image" asset; only the id from the second call is
			// kept.
			assMan.RemoveAsset(assetId);				
			
			assMan.AddAsset(assetName, "SubDir", getImagesPublishDirectory());
			assetId = assMan.AddAsset(assetName, "Image", getImagesPublishDirectory());
			
			// Context 1 uses the full location with each '|' turned into ':'; any other context
			// uses the relative location.
			if (context == 1) 
			{
				imageURL = assMan.GetAssetLocation(assetId,context,0);
				imageURL = imageURL.replace('|',':');
			}
			else
			{
				imageURL = assMan.GetAssetRelativeLocation(assetId,context,0);
			}
		
			return assetId;
		}
	
		return -1;
	}
	
	public String toHtml()
	{
		if(!isVisible())
		{
			return "";
		}
		
		if(isImage())
		{
			return "<img alt=\"" + alt + "\" border=\"0\" src=\"" + imageURL + "\">";
		}
		
		StringBuffer sb = new StringBuffer();
		
		// A null or empty cssStyle selects inline b, i and font tags; otherwise the text goes into
		// a span with that class.
		boolean isHtmlFormat = (cssStyle == null || "".equals(cssStyle));
		
		if(isHtmlFormat)
		{
			if(isBold())
			{
				sb.append("<b>");		
			}
				
			if(isItalic())
			{
				sb.append("<i>");					
			}
			
			sb.append("<font");
						
			if(!fontFace.equals(""))
			{
				sb.append(" face=\"" + fontFace + "\"");
			}
			
			if(!fontColor.equals(""))
			{
				// The stored colour goes through convertBGRtoHex and gets a '#' prefix.
				sb.append(" color=\"#" + InspectorAdapter.convertBGRtoHex(fontColor) + "\"");
			}
			
			if(!fontSize.equals(""))
			{
				sb.append(" size=\"" + fontSize + "\"");
			}
		
			
			sb.append(">");
		}
		else
		{
			String cl = cssStyle;
			// A leading dot from a CSS selector is dropped, so ".title" becomes class="title".
			if(cssStyle.startsWith("."))
			{
				cl = cssStyle.substring(1);
			}
			sb.append("<span class=\"" + cl + "\">");
		}
		
		sb.append(beforeCaption);
		
		sb.append(caption);
			
		sb.append(afterCaption);
			
		// Closing tags mirror the opening ones in reverse, e.g. bold, italic and face "Arial"
		// around "Hi" give <b><i><font face="Arial">Hi</font></i></b>.
		if(isHtmlFormat)
		{
			sb.append("</font>");

			if(isItalic())
			{
				sb.append("</i>");					
			}
				
			if(isBold())
			{
				sb.append("</b>");
			}
		}
		else
		{
			sb.append("</span>");
		}		
		
		return sb.toString();
	}

	public void setBeforeCaption(String string)
	{
		beforeCaption = string;
	}

	public void setAfterCaption(String string)
	{
		afterCaption = string;
	}

	protected String getImagesPublishDirectory()
	{
		return IMAGES_DIRECTORY;
	}

	public void setTarget(String target)
	{
		this.target = target;
	}

	public String getTarget()
	{
		return target;
	}
	
	public String getAlt()
	{
		return alt;
	}
	
	public void setAlt(String s)
	{
		alt = s;
	}

	public String getCssStyle()
	{
		return cssStyle;
	}

	public void setCssStyle(String cssStyle)
	{
		this.cssStyle = cssStyle;
	}
}
