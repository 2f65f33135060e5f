package com.almenix.nfc.api;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 Provides access to the current Fusion style.
 This class defines all of the properties which make up a Fusion style.
 You can create a new instance of this class to access the settings for the current style.
*/

public class  DStyle
	implements Externalizable
{
    static final long serialVersionUID = -4732227646702374713L;

	/**
	 * Handle of the native instance; all calls pass it to NFXPort, and finalize releases it.
	 */
	int instanceID;

	public DStyle()
	{
		// Creates a new native instance registered under this class name and identifier; every
		// getter below reads through this instance.
		instanceID = NFXPort.newInstance("NFX.DStyle","{2A31C613-2935-11D0-B014-00A024CE387B}");
	}

	// wraps an existing NFX instance
	private DStyle(int instanceID)
	{
		this.instanceID = instanceID;
	}

	/**
	 * Releases the native instance when this wrapper is collected, so each handle should belong to
	 * only one DStyle.
	 */
	protected void finalize()
	{
		NFXPort.releaseInstance(instanceID);
	}


	/**
	 * gets the background color associated with this style.
	 */
	public int getBackgroundColor()
	{
		// Each getter asks the native instance for one named property, formatted as "get(Name)",
		// and returns the result without caching it.
		return NFXPort.CallInt(instanceID,null,"get(BackgroundColor)");
	}

	/**
	 * gets the background image associated with this style.
	 */
	public String getBackgroundImage()
	{
		return NFXPort.CallString(instanceID,null,"get(BackgroundImage)");
	}

	/**
	 * gets the background image placement properties associated with this style.
	 */
	public int getBackgroundStyle()
	{
		return NFXPort.CallInt(instanceID,null,"get(BackgroundStyle)");
	}

	/**
	 * gets the banner image associated with this style.
	 */
	public String getBannerImage()
	{
		return NFXPort.CallString(instanceID,null,"get(BannerImage)");
	}


	/**
	 * gets the button down's font color associated with this style.
	 */
	public int getButtonDownFontColor()
	{
		return NFXPort.CallInt(instanceID,null,"get(ButtonDownFontColor)");
	}

	/**
	 * gets the button down image set in this style.
	 */
	public String getButtonDownImage()
	{
		return NFXPort.CallString(instanceID,null,"get(ButtonDownImage)");
	}

	/**
	 * gets the button down text alignment properties set in this style.
	 */
	public int getButtonDownTextAlign()
	{
		return NFXPort.CallInt(instanceID,null,"get(ButtonDownTextAlign)");
	}

	/**
	 * gets the button font set in this style.
	 */
	public DFont getButtonFont()
	{
		// The native side returns the object; the cast requires that it is a DFont.
		return (DFont)NFXPort.CallObject(instanceID,null,"get(ButtonFont)");
	}

	/**
	 * gets the button font color set in this style.
	 * This method retrieves the button font color associated with the current reference's Fusion style.
	 */
	public int getButtonFontColor()
	{
		return NFXPort.CallInt(instanceID,null,"get(ButtonFontColor)");
	}

	/**
	 * gets the defined button size.
	 * This method retrieves the button size associated with the current reference's Fusion style.
	 */
	public DSize getButtonSize()
	{
		// The cast requires that the native side returns a DSize for this property.
		return (DSize)NFXPort.CallObject(instanceID,null,"get(ButtonSize)");
	}

	/**
	 * gets the button text alignment properties set in this style.
	 */
	public int getButtonTextAlign()
	{
		return NFXPort.CallInt(instanceID,null,"get(ButtonTextAlign)");
	}

	/**
	 * gets the button up image set in this style.
	 * This method retrieves the button up image associated with the current reference's Fusion style.
	 */
	public String getButtonUpImage()
	{
		return NFXPort.CallString(instanceID,null,"get(ButtonUpImage)");
	}

	/**
	 * gets the name of the currently applied style.
	 * This method returns the name of the currently applied style.  The name corresponds to the name of the style in the style repository within Fusion.
	 */
	public String getCurrentStyleName()
	{
		// The native method name here is plain, not the "get(Name)" property form.
		return NFXPort.CallString(instanceID,null,"getCurrentStyleName");
	}

	public String getInstalledFusionStyleData()
	{
		// Returns all installed styles as one delimited string, which
		// FusionStyleCollection.getNFXStyleCollection parses; it returns null when the native side
		// yields null.
		return NFXPort.CallString(instanceID,null,"getInstalledFusionStyleData");
	}


	protected int getInstanceID()
	{

		return instanceID;
	}

	/**
	 * initializes the style contents of this class based on the specified style index.
	 * This method initializes the style contents of this class based on the specified style index. This is useful when you need to know what a style property is before applying the style to the current page or site.
	 *
	 * @param  id  the nth style, as listed alphabetically in the repository
	 */
	public void initializeStyle(int id)
	{
		// Native calls take their arguments as an Object array, so the int is boxed.
		Object [] Params = new Object[1];
		Params[0] = new Integer(id);

		NFXPort.Call(instanceID,Params,"initializeStyle");

	}

	/**
	 * Serialization is handed to the native instance along with the stream; the stream's format is
	 * whatever the native side reads and writes.
	 */
	public void readExternal(ObjectInput me) throws IOException
	{
		Object [] Params = new Object[1];
		Params[0] = me;

		NFXPort.Call(instanceID,Params,"readExternal");

	}


	/**
	 * Applies the style with this index to the current site, unlike initializeStyle, which only
	 * loads its properties into this object.
	 */
	public void setFusionSiteStyle(int id)
	{
		Object [] Params = new Object[1];
		Params[0] = new Integer(id);

		NFXPort.Call(instanceID,Params,"setFusionSiteStyle");

	}


	public void writeExternal(ObjectOutput me) throws IOException
	{
		Object [] Params = new Object[1];
		Params[0] = me;

		NFXPort.Call(instanceID,Params,"writeExternal");

	}


	/**
	 * gets the button up rollover image set in this style.
	 * This method retrieves the button up rollover image associated with the current reference's Fusion style.
	 */
	public String getButtonUpRolloverImage()
	{
		return NFXPort.CallString(instanceID,null,"get(ButtonUpRolloverImage)");
	}

	/**
	 * gets the button down rollover image set in this style.
	 * This method retrieves the button down rollover image associated with the current reference's Fusion style.
	 */
	public String getButtonDownRolloverImage()
	{
		return NFXPort.CallString(instanceID,null,"get(ButtonDownRolloverImage)");
	}

	/**
	 * gets the button rollover size.
	 * This method retrieves the button rollover size associated with the current reference's Fusion style.
	 */
	public DSize getButtonRolloverSize()
	{
		return (DSize)NFXPort.CallObject(instanceID,null,"get(ButtonRolloverSize)");
	}

	/**
	 * gets the button rollover font set in this style.
	 * This method retrieves the button rollover font associated with the current reference's Fusion style.
	 */
	public DFont getButtonRolloverFont()
	{
		return (DFont)NFXPort.CallObject(instanceID,null,"get(ButtonRolloverFont)");
	}

	/**
	 * gets the button rollover font color set in this style.
	 * This method retrieves the button rollover font color associated with the current reference's Fusion style.
	 */
	public int getButtonRolloverFontColor()
	{
		return NFXPort.CallInt(instanceID,null,"get(ButtonRolloverFontColor)");
	}

	/**
	 * gets the button rollover text alignment properties set in this style.
	 * This method retrieves the button rollover text alignment properties associated with the current reference's Fusion style.
	 */
	public int getButtonRolloverTextAlign()
	{
		return NFXPort.CallInt(instanceID,null,"get(ButtonRolloverTextAlign)");
	}

	/**
	 * gets the button down rollover font color set in this style.
	 * This method retrieves the button down rollover font color associated with the current reference's Fusion style.
	 */
	public int getButtonDownRolloverFontColor()
	{
		return NFXPort.CallInt(instanceID,null,"get(ButtonDownRolloverFontColor)");
	}

	/**
	 * gets the button down rollover text alignment properties set in this style.
	 * This method retrieves the button down rollover text alignment properties associated with the current reference's Fusion style.
	 */
	public int getButtonDownRolloverTextAlign()
	{
		return NFXPort.CallInt(instanceID,null,"get(ButtonDownRolloverTextAlign)");
	}

}
