package com.almenix.nfc.api;

/**
* Class used by all NFC components for deriving new components from. Note that a method that is overridden does not need to call its parent method (super.onDrop()); this method is 
* empty and will cause nothing to happen.
*/
public class ComponentApp extends  NFXComponent {

    static final long serialVersionUID = 7739548748063436682L;

    public static final String typeString = "String";
    public static final String typeInt = "int";
    public static final String typeBoolean = "boolean";
    public static final String typeSet = "Set";
    public static final String typeFile = "File";
    public static final String typeRGBColor = "Color";
    /**
     * A Set type string lists its allowed values between parentheses, separated by "|".
     */
    public static final String typeJavaColor = "Set(black|blue|cyan|darkGray|gray|green|lightGray|magenta|orange|pink|red|white|yellow)";
    public static final String typeJavaCollection = "Collection";
    public static final String typeLink = "Link";
    public static final String typeImage = "Image";
    public static final String typeObject = "Object";
    public static final String attribReadOnly = "ReadOnly";

/**
*  Tracks whether onInstall still has to be called.
*/
    public boolean needToCallOnInstall;

// Begin private declarations
    private String Name;

/**
 * perform final cleanup
 */
	protected void onFinalize(){} 

    /**
     * onInstall is not pending for a newly built component.
     */
    public ComponentApp() {
        needToCallOnInstall = false;
    }

/** code base of the component, set once by installedNFXCodeBase
 */
	private transient String _nfxCodeBase = "";

/**
 * Returns the code base installed for this component
 */
	public final String getNFXCodeBase(){return _nfxCodeBase;} 


/** returns a string name for the component
 * @return String name of the component, or "<null>" if none is set
 */
    public String getName()
	{
	
	String returnString;

	// An unset name is reported as "<null>" rather than null.
	if(Name == null)
	{
		returnString = "<null>";
	}
	else
	{
		returnString = Name;
	}
	return returnString;
	} 

/**
 * Puts the code base into the component if none is set yet. Do not call this method yourself
 */
protected final void installedNFXCodeBase(String theName){
	// Only the first non-empty code base is kept; later calls are ignored. The field is transient,
	// so after deserialization it is null and the next call sets it again.
	if(_nfxCodeBase==null || _nfxCodeBase.length()==0) _nfxCodeBase = theName;}

/**
 * Called when component is to respond to a call.
 * 
 * @param call_string  - String containing the parameters that were passed by the caller
 * @return - String result of the call
*/
public String onCall(String call_string){
	// Default gives no result; subclasses override to answer calls.
	return null;
	}
/**
 * If you return false from this function then the component will not be placed
 * @return - boolean - true allows the component to be placed
*/
public boolean onPaste(){return true;}

/**
 * Called when component has been dropped onto the page.
 * @param aDLayout  - DLayout object that this component will be placed on.
 * @param aRect  - DRect object that describes where this one will be placed.
 * @param theIndex  - int index of the drop.
 * @return - void
*/
public void onDrop(DLayout aDLayout, DRect aRect, int theIndex){}


/**
 * Called when component is installed in the application
 * @param nfxAssetManager  - DAssetManager for the assets of this component
 * @param codeBase  - String code base of this component
 * @return - String containing an error message if an error occurred during installation 
*/
public String onInstall(DAssetManager nfxAssetManager,String codeBase){
	return null;
	}

/**
 * Called when component is to be painted
*/

public void onPaint(){}

/** Called when the component is copied
 */
public void onCopy(){}


  /**  Use this method to supply the property names and their types.
	 * @param aStrNames property names
	 * @param aStrTypes property types
	 */
    public void onInspect(CStringArray aStrNames,CStringArray aStrTypes){}








 /** Called when the component is published
	 * @param nfxAssetManager DAssetManager for the assets of this component
	 * @param index int index */
	public void onPublish(DAssetManager nfxAssetManager, int index){
	}

/**
 * Called when a property is changed in the inspector.
 * @param aStrName  - String element name being edited
 * @param aStrValue  - String new value
 * @param rowNum  - int row number for arrays
 * @param colNum  - int column number for arrays
 * @param inspector  - IDInspector the inspector
 * @return - String result
	 */
	 public String PropertyListener(String aStrName, String aStrValue, int rowNum, int colNum, IDInspector inspector){return "null";}
public void setName(String newName){Name = newName;}
}
