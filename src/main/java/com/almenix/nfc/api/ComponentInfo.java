/*
 * Asks a native component registry object, created through NFXPort and addressed by instanceID,
 * which components exist, are installed or are placed. Each reply is one string of
 * semicolon-separated records. Each record is parsed by ComponentData into name, type and ID, and
 * the records are returned as an array in reply order. The installed-component shortcuts only fix
 * the type code passed to getInstalledComponents.
 */
package com.almenix.nfc.api;

import java.util.StringTokenizer;

public class ComponentInfo
{ 

	public ComponentInfo()
	{      
		instanceID =  NFXPort.newInstance("NFX.ComponentInfo","{315D9FA0-3618-11d2-AAF5-00C04FA34C58}");      
	}

	private ComponentInfo(int objectInstanceID)      
	{       
		instanceID = objectInstanceID;
	}

	public boolean doesComponentExist(String componentName)
	{
		Object javaObject[] = new Object [1];
		javaObject[0] = componentName;
		return NFXPort.CallBool(instanceID, javaObject, "doesComponentExist");
	}

	public ComponentData[] getAllComponentsInstalled(String ideName)
	{
		Object javaObject[] = new Object [1];
		javaObject[0] = ideName;
		String reply = NFXPort.CallString(instanceID, javaObject, "getAllComponentsInstalled");
		// For example, a reply of "A,1,5;B,1,6" gives two entries, and an empty reply gives a
		// zero-length array. A null reply makes the StringTokenizer constructor throw
		// NullPointerException.
		StringTokenizer entries= new StringTokenizer(reply,";");
		int nElements = entries.countTokens();
		ComponentData[] components = new ComponentData[nElements];
		for(int i = 0; i < nElements; i++)
		{
			String comp = entries.nextToken();
			components[i] = new ComponentData(comp);
		}
		return components;
	}

	public ComponentData[] getPlacedComponents(int componentType)
	{
		Object javaObject[] = new Object [1];
		javaObject[0] = new Integer(componentType);
		String reply = NFXPort.CallString(instanceID, javaObject, "getPlacedComponents");
		StringTokenizer entries= new StringTokenizer(reply,";");
		int nElements = entries.countTokens();
		ComponentData[] components = new ComponentData[nElements];
		for(int i = 0; i < nElements; i++)
		{
			String comp = entries.nextToken();
			components[i] = new ComponentData(comp);
		}
		return components;
	}

	public ComponentData[] getPlacedComponents(int componentType, DNode nodeInfo)
	{
		Object javaObject[] = new Object [2];
		javaObject[0] = new Integer(componentType);
		javaObject[1] = nodeInfo; 
		// Node queries use their own remote method name, with the DNode passed as the second
		// argument.
		String reply = NFXPort.CallString(instanceID, javaObject, "getPlacedComponentsInNode");
		StringTokenizer entries= new StringTokenizer(reply,";");
		int nElements = entries.countTokens();
		ComponentData[] components = new ComponentData[nElements];
		for(int i = 0; i < nElements; i++)
		{
			String comp = entries.nextToken();
			components[i] = new ComponentData(comp);
		}
		return components;
	}

	/**
	 * Shared by the three public shortcuts below; the type code is sent to the remote method boxed
	 * as an Integer.
	 */
	protected ComponentData[] getInstalledComponents(int componentType)
	{
		Object javaObject[] = new Object [1];
		javaObject[0] = new Integer(componentType);
		String reply = NFXPort.CallString(instanceID, javaObject, "getInstalledComponents");
		StringTokenizer entries= new StringTokenizer(reply,";");
		int nElements = entries.countTokens();
		ComponentData[] components = new ComponentData[nElements];
		for(int i = 0; i < nElements; i++)
		{
			String comp = entries.nextToken();
			components[i] = new ComponentData(comp);
		}
		return components;
	}

	public ComponentData[] getInstalledPublishComponents()
	{
		return getInstalledComponents(FusionAttributes.PUBLISH_COMPONENT);
	}

	public ComponentData[] getInstalledPageviewComponents()
	{
		return getInstalledComponents(FusionAttributes.PAGE_VIEW_COMPONENT);
	}

	public ComponentData[] getInstalledApplicationComponents()
	{
		return getInstalledComponents(FusionAttributes.APPLICATION_COMPONENT);
	}

	/**
	 * The handle returned by NFXPort.newInstance; each remote call from this object passes it to
	 * select the native instance.
	 */
	int instanceID;
}
