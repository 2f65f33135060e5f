package com.almenix.nfc.api;

import java.awt.Image;

/**
 * <p>
 * The public interface for a picture object.
 * </p>
 */
public class DDrawPicture extends DDrawObj
{
	/**
	 * Initializes a new instance of the DDrawPicture.
	 */
	public DDrawPicture()
	{
		super(0);	// 0 keeps DDrawObj from creating a native object of its own
		instanceID =
			NFXPort.newInstance(
				"NFX.DDrawPicture",
				"{7695C7C1-FF02-11D1-83ED-00A0249C9C5E}");
	}

	/**
	 * Wraps an existing native picture by id.
	 */
	protected DDrawPicture(int objectID)
	{
		super(objectID);
	}

	public String getAltTag()
	{
		return super.getAltTag();
	}

	public int getBackColor()
	{
		return super.getBackColor();
	}

	public String getCodeBase()
	{
		return super.getCodeBase();
	}

	/**
	 * Image horizontal alignment.
	 */
	public int getfHorizontalAlign()
	{
		// Maps the native alignment flags to 0, 1 and 2
		int temp = NFXPort.CallInt(instanceID, null, "get(fHorizontalAlign)");
		// The native flags 0x20, 0x40 and 0x80 become 0, 1 and 2. Any other value is returned
		// unchanged.
		if (temp == 0x20) temp = 0;
		else if (temp == 0x40) temp = 1;
		else if (temp == 0x80) temp = 2;
		return temp;
	}

	/**
	 * True if this image has clickable hot spots
	 */
	public int getfHotSpot()
	{
		return NFXPort.CallInt(instanceID, null, "get(fHotSpot)");
	}

/**
 * Image vertical alignment.
 */
public int getfVerticalAlign()
{
	int temp = NFXPort.CallInt(instanceID, null, "get(fVerticalAlign)");
	// The native flags 0x100, 0x200 and 0x400 become 0, 1 and 2. Other values pass through.
	if (temp == 0x100) temp = 0;
	else if (temp == 0x200) temp = 1;
	else if (temp == 0x400) temp = 2;
	return temp;
}

	public String getHTMLAfter()
	{
		return super.getHTMLAfter();
	}

	public String getHTMLBefore()
	{
		return super.getHTMLBefore();
	}

	public String getHTMLBetween()
	{
		return super.getHTMLBetween();
	}

	public String getImageFile()
	{
		return NFXPort.CallString(instanceID, null, "get(ImageFile)");
	}

	protected int getInstanceID()
	{
		return super.getInstanceID();
	}

	/**
	 * The layout object that contains this drawing object (used only in Layout Mode).
	 */
	public DLayout getLayout()
	{
		return super.getLayout();
	}

	public String getName()
	{
		return super.getName();
	}

	/**
	 * The object's rectangle, relative to the origin of the document.
	 */
	public DRect getObjectRect()
	{
		return super.getObjectRect();
	}

	public String getPictureText()
	{
		return super.getPictureText();
	}

	/**
	 * How much to stretch this image, default is 1
	 */
	public int getStretch()
	{
		// The native value is an exponent. For example 3 gives 2*2*2 = 8. Zero or a negative value
		// gives 1.
		int temp = NFXPort.CallInt(instanceID, null, "get(Stretch)");
		int  result = 1;
		for (int i = 0; i < temp; i++)
			result *= 2;
		return result;
	}

	public boolean getUsePictureText()
	{
		return super.getUsePictureText();
	}

	/**
	 * Redraw the given object
	 * @see com.almenix.nfc.api.DDrawObj#Invalidate(boolean)
	 */
	public void Invalidate(boolean bErase)
	{
		super.Invalidate(bErase);
	}

	/**
	 * The tooltip displayed for small browsers and break points
	 */
	public void setAltTag(String altTag)
	{
		super.setAltTag(altTag);
	}
	public void setBackColor(int color)
	{
		super.setBackColor(color);
	}
	public void setBitmap(Image image)
	{
		Object args[] = new Object[1];
		args[0] = image;
		NFXPort.Call(instanceID, args, "SetBitmap");
		return;
	}

	public void setfHorizontalAlign(int enu)
	{
		int temp = enu;
		// The flags 0x20, 0x40 and 0x80 are turned into 0, 1 and 2 before sending. Values 0 to 2
		// and any others are sent as given.
		if (enu == 0x20) temp = 0;
		else if (enu == 0x40) temp = 1;
		else if (enu == 0x80) temp = 2;

		Object args[] = new Object[1];
		args[0] = new Integer(temp);
		NFXPort.Call(instanceID, args, "set(fHorizontalAlign)");
		return;
	}

	/**
	 * True if this image has clickable hot spots
	 */
	public void setfHotSpot(int hotSpot)
	{
		Object args[] = new Object[1];
		args[0] = new Integer(hotSpot);
		NFXPort.Call(instanceID, args, "set(fHotSpot)");
		return;
	}

	public void setfVerticalAlign(int enu)
	{
		int temp = enu;
		// Same mapping as the horizontal setter, for 0x100, 0x200 and 0x400.
		if (enu == 0x100) temp = 0;
		else if (enu == 0x200) temp = 1;
		else if (enu == 0x400) temp = 2;

		Object args[] = new Object[1];
		args[0] = new Integer(temp);
		NFXPort.Call(instanceID, args, "set(fVerticalAlign)");
		return;
	}

	public void setHTMLAfter(String HTMLAfter)
	{
		super.setHTMLAfter(HTMLAfter);
	}
	public void setHTMLBefore(String HTMLBefore)
	{
		super.setHTMLBefore(HTMLBefore);
	}
	public void setHTMLBetween(String HTMLBetween)
	{
		super.setHTMLBetween(HTMLBetween);
	}
	public void setImageFile(String newImageFile)
	{
		Object args[] = new Object[1];
		args[0] = newImageFile;
		
		// These properties are read before the image changes and written back afterwards, so
		// whatever set(ImageFile) does to them is undone.
		Object[] savedState = saveState();
		
		NFXPort.Call(instanceID, args, "set(ImageFile)");
		
		// Must run after the native set; moving it earlier would let the new image overwrite the
		// restored values.
		restoreState(savedState);
		
		return;
	}

	public void linkObjectTo(int nLinkToID){
		Object args[] = new Object[1];
		args[0] = new Integer(nLinkToID);
		NFXPort.Call(instanceID, args, "LinkObjectTo");
	}

	public void setName(String name)
	{
		super.setName(name);
	}
	public void setObjectRect(DRect rect)
	{
		super.setObjectRect(rect);
	}
	public void setPictureText(String PictureText)
	{
		super.setPictureText(PictureText);
	}

	public void SetPositionRect(int x, int y, int width, int height)
	{
		super.SetPositionRect(x, y, width, height);
	}

	public void SetSize(int nWidth, int nHeight)
	{
		super.SetSize(nWidth, nHeight);
	}
	/**
	 * Stretch should be set with powers of 2
	 * (2 - double normal size, 4 - 4 times normal size), etc
	 */
	public void setStretch(int stretch)
	{
		int temp = 0;
		// Sends the exponent, rounded down. For example, 8 sends 3, 4 sends 2, 2 sends 1, and 1 or 3
		// round down, to 0 and 1.
		for (int s = stretch; s > 1; s /= 2)
			temp++;

		Object args[] = new Object[1];
		args[0] = new Integer(temp);
		NFXPort.Call(instanceID, args, "set(Stretch)");
		return;
	}

	/**
	 * Sets the style of this element.
	 */
	public void SetStyle(int index, int value)
	{
		super.SetStyle(index, value);
	}

	public void setUsePictureText(boolean usePictureText)
	{
		super.setUsePictureText(usePictureText);
	}

	/**
	 * Slot order here must match restoreState exactly; adding a property means changing both
	 * methods.
	 */
	Object[] saveState()
	{
		int n = 7;
		Object oa[] = new Object[n];
		
		oa[0] = getAltTag();
		oa[1] = new Integer(getBackColor());
		oa[2] = new Integer(getfHorizontalAlign());
		oa[3] = new Integer(getfHotSpot());
		oa[4] = new Integer(getfVerticalAlign());
		oa[5] = getPictureText();
		oa[6] = new Boolean(getUsePictureText());
		
		return oa;
	}
	void restoreState(Object[] oa)
	{
		// Each slot is cast back to the type saveState stored in it; a mismatch throws
		// ClassCastException.
		setAltTag(oa[0].toString());
		setBackColor(((Integer)oa[1]).intValue());
		setfHorizontalAlign(((Integer)oa[2]).intValue());
		setfHotSpot(((Integer)oa[3]).intValue());
		setfVerticalAlign(((Integer)oa[4]).intValue());
		setPictureText(oa[5].toString());
		setUsePictureText(((Boolean)oa[6]).booleanValue());
	}
	
	static final long serialVersionUID = -7207820626203685263L;

}
