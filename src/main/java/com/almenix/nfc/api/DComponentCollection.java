package com.almenix.nfc.api;

/**
 * Class that enables an object to hold a collection of components.
 */
public class DComponentCollection implements java.io.Externalizable {
	int instanceID;
	/**
	 * Stays null when built with the no-argument or instance constructors, so list methods then
	 * throw.
	 */
	ComponentData[] compList;
	
	/** 
	 * Lookup modes for CallComponent: by component ID or by index in the collection
	 */
	public static final int CALLBYID = 0;
	public static final int CALLBYINDEX = 1;

/**
 * Creates a new native instance, released again in finalize.
 */
protected DComponentCollection() {
	instanceID = NFXPort.newInstance("NFX.DComponentCollection", "{3EB75080-40D1-11D1-B35C-006097B00C00}");
}

protected DComponentCollection(ComponentData[] cd) {
	compList = cd;
	instanceID = NFXPort.newInstance("NFX.DComponentCollection", "{3EB75080-40D1-11D1-B35C-006097B00C00}");
}

/**
 * Wraps an existing native instance without creating one.
 */
protected DComponentCollection(int inst) {
	instanceID = inst;
}

/**
 * Invokes another component of the collection.
 *
 * @return		String	returned result
 * @param		idIndex	ID or index of the component to invoke
 * @param		sMessage	input string to the invokation
 * @param		nType CALLBYID or CALLBYINDEX
 */
public String CallComponent(int idIndex, String sMessage, int nType) {
	String sText = null;
	ComponentApp cApp = null;
	
	// Any nType other than CALLBYINDEX is treated as lookup by ID.
	if(nType!= CALLBYINDEX) {
		ComponentData cd;
		for(int x = 0;x<compList.length;x++) {
			cd = compList[x];
			// Every component ID must parse as an integer, or a NumberFormatException stops the
			// search.
			int id = Integer.parseInt(cd.getComponentID());
			if(id == idIndex) {
				cApp = compList[x].getInstance();
				// Forces the loop to end at the first match, so duplicate IDs resolve to the
				// earliest entry.
				x = compList.length;		// exit loop
			}
		}
	}
	else {
		// The index is not range checked here, unlike GetComponentName and GetID.
		cApp = compList[idIndex].getInstance();
	}
	if(cApp!=null) sText = cApp.onCall(sMessage);
	// Callers always get a non-null string: an unmatched ID or a null reply gives "".
	if (sText == null) sText = "";
	return sText;
}

protected void finalize() {
	NFXPort.releaseInstance(instanceID);
}

/**
 * Returns the number of components in the collections
 */
public int getComponentCount() {
	return compList.length;
}

/**
 * Enables an object to retrieve the name of the specified component.
 *
 * @return		String	The name of the component specified by nIndex
 * @param		nIndex	A zero-based index of a component in the collection.
 */
public String GetComponentName(int nIndex) {
	// Only the upper bound is checked; a negative index still throws.
	if(nIndex>=compList.length) return "";
	return compList[nIndex].getComponentName();
}

/**
 * Enables an object to retrieve the ID associated with the specified component
 *
 * @param	nIndex	A zero-based index of a component in the collection.
 */
public int GetID (int nIndex) {
	// Out-of-range indexes return 0, which cannot be told apart from a real ID of 0.
	if(nIndex>=compList.length) return 0;
	String compID = compList[nIndex].getComponentID();
	return Integer.parseInt(compID);
}

protected int getInstanceID() {
	return instanceID;
}

public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
	Object[] xArgs = new Object[1];
	xArgs[0] = in;
	NFXPort.Call(instanceID, xArgs, "readExternal");
}

public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
	Object[] xArgs = new Object[1];
	xArgs[0] = out;
	NFXPort.Call(instanceID, xArgs, "writeExternal");
}
}
