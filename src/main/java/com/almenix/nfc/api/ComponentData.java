/*
 * Holds one component's name, numeric type and ID, parsed from a comma-separated "name,type,id"
 * record, and forwards queries to a native object created through NFXPort and addressed by
 * instanceID. getInstance and the publish flags are calls on that object. The publish methods
 * return false without making a call unless the type equals FusionAttributes.PUBLISH_COMPONENT.
 */
package com.almenix.nfc.api;

import java.util.StringTokenizer;

public class ComponentData
{

	public ComponentData()
	{
		instanceID = NFXPort.newInstance("NFX.ComponentData","{44E6B4B8-37B1-11d2-AAF6-00C04FA34C58}");
	}

	private ComponentData(int objectInstanceID)
	{
		instanceID = objectInstanceID;
	}

	ComponentData(String stringParam)
	{
		instanceID = NFXPort.newInstance("NFX.ComponentData","{44E6B4B8-37B1-11d2-AAF6-00C04FA34C58}");
		extractFromString(stringParam);
	}

	// parses "name,type,id"
	private void extractFromString(String stringParam)
	{
		// For example, "Grid,2,17" gives name Grid, type 2 and ID 17. Missing trailing fields stay
		// null or 0, and a non-numeric type throws NumberFormatException out of the constructor.
		StringTokenizer fields= new StringTokenizer(stringParam,",");
		if(fields.hasMoreTokens())
			componentName = fields.nextToken();
		if(fields.hasMoreTokens())
			componentType = Integer.parseInt(fields.nextToken());
		if(fields.hasMoreTokens())
			componentID = fields.nextToken();
	}

	public String getComponentID()
	{
		return componentID;
	}

	public String getComponentName()
	{
		return componentName;
	}

	public AttributeCollection getComponentType()
	{
		Integer componentTypeInteger = new Integer(componentType);
		return new FusionAttributesImp("Component Type",componentTypeInteger);
	}

	public ComponentApp getInstance()
	{
		// componentID must be numeric; a record without an ID leaves it null, and parseInt then
		// throws NumberFormatException.
		int comp1ID = Integer.parseInt(componentID);
		Object anObj = NFXPort.CallObject(instanceID, new Object[]{new Integer(comp1ID)}, "getInstance");
		if(anObj!= null && anObj instanceof ComponentApp )
			return (ComponentApp)anObj;
		return null;
	}

	public boolean isPublishComponentOn()
	{
		if(FusionAttributes.PUBLISH_COMPONENT.intValue() != componentType)
			return false;
		Object javaObject[] = new Object[1];
		javaObject[0] = getComponentName();
		return NFXPort.CallBool(instanceID, javaObject, "isPublishComponentOn");    
	}

	public boolean setPublishComponentOn(boolean flag)
	{
		if(FusionAttributes.PUBLISH_COMPONENT.intValue() != componentType)
			return false;
		Object javaObject[] = new Object[2];
		javaObject[0] = getComponentName();
		javaObject[1] = new Boolean(flag);
		return NFXPort.CallBool(instanceID, javaObject, "setPublishComponentOn");
	}

	protected String componentName;
	protected int componentType;
	protected String componentID;
	int instanceID;

}
