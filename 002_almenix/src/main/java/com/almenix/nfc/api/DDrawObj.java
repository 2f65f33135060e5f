/*
 * Gives Java code a handle on a drawing object that lives in the native layer. Each getter and
 * setter passes instanceID and a property name such as "get(Name)" or "set(Name)" to NFXPort, so
 * the property values live on the native side. Subclasses first call the int constructor with 0
 * and then assign their own native handle. The only state kept in Java is the handle and the
 * cached position rectangle.
 */
package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * A base class for drawing objects.
 *
 */
public class DDrawObj implements Externalizable
{
	/**
	 * Handle of the native object; every NFXPort call passes it, and finalize releases whatever
	 * value it holds when the wrapper is collected.
	 */
	int instanceID;
	
	/**
	 * Wraps an existing handle without creating a native object; passing 0 lets a subclass create
	 * its own native instance afterwards.
	 */
	protected DDrawObj(int objectID)
	{
		instanceID = objectID;
	}

	/**
	 * Initializes a new instance of the DDrawObject.
	 */
	public DDrawObj()
	{
		// Asks the native layer to create an object by registered name and class id, and keeps the
		// returned handle.
		instanceID = NFXPort.newInstance("NFX.DDrawObj", "{6A13D19A-FF02-11D1-83ED-00A0249C9C5E}");
	}

	protected void finalize()
	{
		// The wrapper owns the handle, so copying instanceID into another wrapper would lead to a
		// second release of the same handle.
		NFXPort.releaseInstance(instanceID);
	}

	public String getAltTag()
	{
		return NFXPort.CallString(instanceID, null, "get(AltTag)");
	}

	public int getBackColor()
	{
		return NFXPort.CallInt(instanceID, null, "get(BackColor)");
	}

	public String getCodeBase()
	{
		return NFXPort.CallString(instanceID, null, "get(CodeBase)");
	}

	public String getHTMLAfter()
	{
		return NFXPort.CallString(instanceID, null, "get(HTMLAfter)");
	}

	public String getHTMLBefore()
	{
		return NFXPort.CallString(instanceID, null, "get(HTMLBefore)");
	}

	public String getHTMLBetween()
	{
		return NFXPort.CallString(instanceID, null, "get(HTMLBetween)");
	}
	protected int getInstanceID()
	{
		return instanceID;
	}

/**
 * A contained layout object (used in Layout Mode).
 */
public DLayout getLayout()
{
	// The result is cast, so a native value of any other type throws ClassCastException here.
	return (DLayout) NFXPort.CallObject(instanceID, null, "get(Layout)");
}

	public String getName()
	{
		return NFXPort.CallString(instanceID, null, "get(Name)");
	}

/**
 * The object's rectangle, relative to the origin of the document
 */
public DRect getObjectRect()
{
	return (DRect) NFXPort.CallObject(instanceID, null, "get(ObjectRect)");
}

/**
 * Returns a new page object.
 */
public DPage getPage()
{
	// Ignores instanceID and builds a fresh DPage on each call, so two calls never return the same
	// object.
	return new DPage();
}
	public String getPictureText()
	{
		return NFXPort.CallString(instanceID, null, "get(PictureText)");
	}

	/**
	 * True to use picture text in a tool tip
	 */
	public boolean getUsePictureText()
	{
		return NFXPort.CallBool(instanceID, null, "get(UsePictureText)");
	}

/**
 * Redraw the given object
 */
public void Invalidate(boolean bErase)
{
	Object args[] = new Object[1];
		// Arguments travel as an Object array, so primitives are boxed before the call.
		args[0] = new Boolean(bErase);
	NFXPort.Call(instanceID, args, "Invalidate");
	return;
}

	public void readExternal(ObjectInput arg) throws IOException
	{
		Object args[] = new Object[1];
		args[0] = arg;
		// The stream goes to the native object instead of being read field by field in Java.
		NFXPort.Call(instanceID, args, "readExternal");
	}

/**
 * Sets Action Tab to show regardless of current setting for Page
 */
public void setActionEnabled(boolean show)
{
	Object args[] = new Object[1];
		args[0] = new Boolean(show);
	// The native method name differs from the Java one.
	NFXPort.Call(instanceID, args, "showActionTab");
	return;
}

/**
 * The tooltip displayed for small browsers and break points
 */
public void setAltTag(String altTag)
{
	Object args[] = new Object[1];
		args[0] = altTag;
	NFXPort.Call(instanceID, args, "set(AltTag)");
	return;
}
	public void setBackColor(int color)
	{
		Object args[] = new Object[1];
		args[0] = new Integer(color);
		NFXPort.Call(instanceID, args, "set(BackColor)");
		return;
	}
	public void setHTMLAfter(String HTMLAfter)
	{
		Object args[] = new Object[1];
		args[0] = HTMLAfter;
		NFXPort.Call(instanceID, args, "set(HTMLAfter)");
		return;
	}
	public void setHTMLBefore(String HTMLBefore)
	{
		Object args[] = new Object[1];
		args[0] = HTMLBefore;
		NFXPort.Call(instanceID, args, "set(HTMLBefore)");
		return;
	}
	public void setHTMLBetween(String HTMLBetween)
	{
		Object args[] = new Object[1];
		args[0] = HTMLBetween;
		NFXPort.Call(instanceID, args, "set(HTMLBetween)");
		return;
	}

	public void setName(String name)
	{
		Object args[] = new Object[1];
		args[0] = name;
		NFXPort.Call(instanceID, args, "set(Name)");
		return;
	}
	public void setObjectRect(DRect rect)
	{
		Object args[] = new Object[1];
		args[0] = rect;
		NFXPort.Call(instanceID, args, "set(ObjectRect)");
		return;
	}
	public void setPictureText(String PictureText)
	{
		Object args[] = new Object[1];
		args[0] = PictureText;
		NFXPort.Call(instanceID, args, "set(PictureText)");
		return;
	}

/**
 * The default position of an object in a CSS view.
 */
public void SetPositionRect(int x, int y, int width, int height)
{
        // Caches the values before forwarding them, so Java callers can read them without a native
        // call; X1 and Y1 hold width and height, not a far corner, so SetPositionRect(10, 20, 100,
        // 50) stores X1 = 100 and Y1 = 50.
        this.positionRecthasValue = true;
        this.positionRectX0 = x;
        this.positionRectY0 = y;
        this.positionRectX1 = width;
        this.positionRectY1 = height;
        
        Object args[] = new Object[4];
        args[0] = new Integer(x);
        args[1] = new Integer(y);
        args[2] = new Integer(width);
        args[3] = new Integer(height);
        
        NFXPort.Call(instanceID, args, "SetPositionRect");
        return;
}

    /**
     * Stays false until the first SetPositionRect call; SetSize and setObjectRect never change
     * these cached fields.
     */
    public boolean positionRecthasValue = false;
    public int positionRectX0, positionRectY0, positionRectX1, positionRectY1;




/**
 * Sets the width and height of the rectangle
 */
public void SetSize(int nWidth, int nHeight)
{
	Object args[] = new Object[2];
		args[0] = new Integer(nWidth);
		args[1] = new Integer(nHeight);
	NFXPort.Call(instanceID, args, "SetSize");
	return;
}

/**
 * Sets the style of this element.
 */
public void SetStyle(int index, int value)
{
	Object args[] = new Object[2];
		args[0] = new Integer(index);
		args[1] = new Integer(value);
	NFXPort.Call(instanceID, args, "SetStyle");
	return;
}

	
	public void setUsePictureText(boolean usePictureText)
	{
		Object args[] = new Object[1];
		args[0] = new Boolean(usePictureText);
		NFXPort.Call(instanceID, args, "set(UsePictureText)");
		return;
	}

	public void writeExternal(ObjectOutput arg) throws IOException
	{
		Object args[] = new Object[1];
		args[0] = arg;
		NFXPort.Call(instanceID, args, "writeExternal");
	}
	/**
	 * Fixed version id for serialization.
	 */
	static final long serialVersionUID = -2214964123656374905L;
}
