package com.almenix.nfc.api.tagtext;

import com.almenix.nfc.api.DDrawObj;
import com.almenix.nfc.api.DDrawPicture;
import com.almenix.nfc.api.DLayout;
import com.almenix.nfc.api.DRect;
import com.almenix.nfc.api.util.ExceptionHandler;
import com.almenix.nfc.api.util.ExceptionHandlerImpl;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
Tag viewer implementation class.
Implementation of <code>TagViewer</code> interface.
@see TagViewer
*/
public class TagViewerImpl implements TagViewer, Serializable
{
// Fields 
static final long serialVersionUID = 1L;
public static final int TEXT_VIEW_WIDTH = 100; 
public static final int ICON_VIEW_WIDTH = 22; 
public static final int ICON_VIEW_HEIGHT = 14; 

/**
 * Serialized with the viewer; writeObject reads its rectangle whenever a tag is attached, so it
 * has to be set before an instance attached to a tag is serialized.
 */
DDrawPicture drawObj = null;
/**
 * Width of the text view, remembered while the icon view is shown so that switching back to text
 * restores it.
 */
private int width = TEXT_VIEW_WIDTH;
/**
 * View type last applied to drawObj; invalidate compares it with the tag's current type to detect
 * a switch between icon and text view.
 */
private String currentView = "";
/**
 * Not serialized, so after deserialization it is null until setViewedTag is called; init and
 * invalidate dereference it without a check.
 */
private transient TagSupport viewedTag = null;
private transient ExceptionHandlerImpl defaultExcpHandler = null;

/**
 * TagViewerImpl default constructor.
 */
public TagViewerImpl()
{
}

/**
 * TagViewerImpl constructor.
 */
public TagViewerImpl(TagSupport viewedTag)
{
	this.viewedTag = viewedTag;
}

/**
 * Returns the viewedTag.
 * @return TagSupport the viewedTag.
 */
public TagSupport getViewedTag()
{
	return viewedTag;
}

/**
 * Sets the viewedTag.
 * @param viewedTag the viewedTag to set.
 */
public void setViewedTag(TagSupport viewedTag)
{
	this.viewedTag = viewedTag;
}

// Implements TagViewer interface               

/**
 * Initializes the view.
 */
public void init(DLayout layout, DRect aRect)
{
	try
	{
		drawObj = new DDrawPicture();
		drawObj.setAltTag(" ");
		drawObj.setStretch(2);
		// VIEW_TYPE_ICON is the icon view; any other type starts at the default text width with a
		// height of 20.
		if(viewedTag.getTagViewType().equals(TagViewInfo.VIEW_TYPE_ICON))
		{
			drawObj.SetSize(ICON_VIEW_WIDTH, ICON_VIEW_HEIGHT);
		}
		else
		{
			drawObj.SetSize(TEXT_VIEW_WIDTH, 20);
		}
		
		width = TEXT_VIEW_WIDTH;
		// Recorded before invalidate so that the first invalidate does not see an icon-to-text
		// switch and override the size just set.
		currentView = viewedTag.getTagViewType();

		layout.AddObject(drawObj);
		
		invalidate();
	}
	catch (Throwable t)
	{
		getExceptionHandler().handleException(t);
	}
}

/**
 * Invalidates the view. All necessary properties are reset on the draw object.
 */
public void invalidate()
{
	try
	{
		if(viewedTag.getTagViewType().equals(TagViewInfo.VIEW_TYPE_ICON))
		{
			// Leaving the text view: keep its current width so that a later switch back to text
			// can restore it.
			if(!currentView.equals(TagViewInfo.VIEW_TYPE_ICON))
			{
				DRect rect = drawObj.getObjectRect();
				width = rect.getRight()-rect.getLeft();
			}
			drawObj.SetSize(ICON_VIEW_WIDTH, ICON_VIEW_HEIGHT);
			drawObj.setUsePictureText(false);
			drawObj.SetStyle(1, 1);
			drawObj.setImageFile(drawObj.getCodeBase()+"tagicon.gif");
			
			currentView = TagViewInfo.VIEW_TYPE_ICON;
		}
		else
		{
			if(currentView.equals(TagViewInfo.VIEW_TYPE_ICON))
			{
				// Only on a switch from icon to text is the saved width restored; otherwise the
				// user-set size is left as is.
				drawObj.SetSize(width, 20);
			}
			drawObj.SetStyle(1, 0);
			drawObj.setImageFile(drawObj.getCodeBase()+"transparent.gif");
			drawObj.setUsePictureText(true);
			getDesignView();
			drawObj.setPictureText(getDesignView());
		}

		// Re-read from the tag so that a text-to-text change (name-only to full) is also
		// recorded.
		currentView = viewedTag.getTagViewType();

		drawObj.Invalidate(false);      
	}
	catch (Throwable t)
	{
		getExceptionHandler().handleException(t);
	}
}

private void writeObject(ObjectOutputStream out)
throws IOException
{
   // Captures the live text-view width so that it survives serialization; in icon view the
   // rectangle is only the icon size, so the earlier saved width is kept.
   if(viewedTag!=null && !viewedTag.getTagViewType().equals(TagViewInfo.VIEW_TYPE_ICON))
   {
      DRect rect = drawObj.getObjectRect();
      width = rect.getRight()-rect.getLeft();
   }
   out.defaultWriteObject();
}

private void readObject(ObjectInputStream in)
throws IOException, ClassNotFoundException
{   
   in.defaultReadObject();
}

/**
 * Text for the text views: VIEW_TYPE_NAMEONLY gives the bare open or close tag, such as
 * "<c:out>" or "</out>"; VIEW_TYPE_FULL gives the tag's own toString; VIEW_TYPE_ICON and
 * unknown types give an empty string.
 */
private String getDesignView()
{
	String tagViewType = viewedTag.getTagViewType();
	if(tagViewType.equals(TagViewInfo.VIEW_TYPE_ICON))
	{
		return "";		
	}
	else if(tagViewType.equals(TagViewInfo.VIEW_TYPE_NAMEONLY))
	{
		String ns = viewedTag.getTagLibrary().getPrefixString();
		String tagName = viewedTag.getTagName();
		if(viewedTag.isStart())
		{
			if(ns.equals(""))
			{
				return new StringBuffer().append("<").append(tagName).append(">").toString();
				
			}
			else
			{
				return new StringBuffer().append("<").append(ns).append(":").append(tagName).append(">").toString();				
			}
		}
		else
		{
			if(ns.equals(""))
			{
				return new StringBuffer().append("</").append(tagName).append(">").toString();				
				
			}
			else
			{
				return new StringBuffer().append("</").append(ns).append(":").append(tagName).append(">").toString();				
			}
		}
	}
	else if(tagViewType.equals(TagViewInfo.VIEW_TYPE_FULL))
	{
		return viewedTag.toString();
	}
	else
	{
      Throwable t = new Throwable ("Unknown view type: ");
		t.printStackTrace();		
		return "";		
	}
}

/**
 * Returns the drawObj.
 * @return DDrawObj the drawObj.
 */
public DDrawObj getDrawObj()
{
	return drawObj;
}

/**
 * Sets the drawObj.
 * @param drawObj the drawObj to set.
 */
public void setDrawObj(DDrawObj drawObj)
{
	// Callers must pass a DDrawPicture, or the cast throws ClassCastException.
	this.drawObj = (DDrawPicture)drawObj;
}

public ExceptionHandler getExceptionHandler()
{
   // Created lazily because the handler is transient and is null after deserialization.
   if(defaultExcpHandler==null)
   {
      defaultExcpHandler = new ExceptionHandlerImpl();
   }
   return defaultExcpHandler;
}
}
