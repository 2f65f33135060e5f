package com.almenix.nfc.api;

import java.util.Vector;

public abstract class PublishComponent extends NFXComponent
{
	/**
	 * A fixed serialVersionUID keeps stored components readable while the field layout stays
	 * compatible.
	 */
	static final long serialVersionUID = 808322548235060394L;
	
	private String Name = null;
	/**
	 * Transient, so after deserialisation this is null rather than empty; installedNFXCodeBase
	 * treats both as unset.
	 */
	private transient String _nfxCodeBase = "";

/**
	Gets the name of the Name object.
	
	@return	Filename or null
*/
	public String getName()
	{
		// Name is null until setName is called.
		if (this.Name == null) return null;
		return this.Name;
	}

/**
	Gets the code base from which this object was loaded.
*/
	final public String getNFXCodeBase()
	{
		return _nfxCodeBase;
	}

	final protected void installedNFXCodeBase(String codeBase)
	{
		// The first non-empty code base sticks and later calls are ignored. Passing null or ""
		// leaves it unset, so a later call can still set it.
		if (_nfxCodeBase == null || _nfxCodeBase.length() == 0) _nfxCodeBase = codeBase;
	}
		
/**
	This method is called on all components implanted into a site
	prior to it being published. This method allows components to do some initialization
	before the site is actually published.
*/
	public void onPrePublish(PublishGen thePublisher)
	{
	}
	
/**
	This method is called on all components implanted into a site
	after a site has been published. The vector contains all of the published files, which
	can be modified however the component would like.
*/
	public void onPostPublish(Vector assetVector,PublishGen thePublisher)
	{
	}

// Custom Property Stuff
/**
	Allows the processing of properties in request sent to a component.
	
	@param	path			the path of the current property.
	@param	action			the type of action to be performed.
	@param	type			valid types are NORMAL, BOOLEAN, OBJECT, or STRING.
	@param	accessModifiers	the access modifiers of the property.
	@param	inspectorParam	the IDInspector to be included.
	
	@return the string "null" by default.
*/
	public String PropertyListener(String path, String action, int type, int accessModifiers,IDInspector inspectorParam)
	{
		// Returns the four-letter string "null", not a null reference.
		return "null";
	}
	
/**
	The <span class="codeinline">NFX.Inspector</span> can use this method to get a complete list 
	of properties for this component's types. Some of the properties may not have values. If you 
	add null for the value you are indicating that that property has not been set. 
	No value is the same thing as null
	
	@param	names	array of property names
	@param	values	array of property values
	
	In the following example the arrays are filled with the property names and values.
	
	<p class="code">
protected int m_propTime = 8;<br/>
String[] valueSet = {"0", "1", "2", "3", "4", "5", "6", "7", "8"};<br/>
	
public void onInspect(CStringArray names, CStringArray values)<br/>
{<br/>
	SetProperty sp = new SetProperty(valueSet);<br/>
	sp.setValue(m_propTime);<br/>	
	names.Add("DelayValue");<br/>
	values.Add(sp);<br/>	  
}<br/>
	</p>

*/
	public void onInspect(CStringArray names, CStringArray values)
	{ 
	}

/**
	 Sets the name of the Name object.
	 
	 @param	str the new name
	*/
	public void setName(String str)
	{
		this.Name = str;
	}

	
// Finalizer
/**
	This method allows the component to do finalization work, such as closing files.
*/
	protected void onFinalize()
	{
	}

/**
	Required method that enables the component to be used in design mode.
*/
	abstract public void onEnable(DPublishView entryPoints, DAssetManager nFileSession);
}
