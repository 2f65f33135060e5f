package com.almenix.nfc.api;

/**
<b> An application entrypoint component. </b><p>
An instance of ApplicationComp has a method <b>onEnable</b> which is called
with a DSiteView.

 */


public abstract class ApplicationComp extends NFXComponent {

/** The name of the ApplicationComp. */
    private String Name; private transient String _nfxCodeBase="";
/** Get the name of the ApplicationComp. */
    public String getName() {
	// Returns null until setName is called.
	if (Name == null) {
	    return null;
	} else
	return Name;
    }
    /**
	 * Get the NFX code base (internal).
	 *
	 */
    public final String getNFXCodeBase() { return _nfxCodeBase; }
    /** Sets the NFX code base only if none has been set yet. */
    protected final void installedNFXCodeBase(String codeBase) {
	// The field starts as an empty string, so the first non-empty call wins and later calls are
	// ignored.
	if (_nfxCodeBase==null || _nfxCodeBase.length()==0) _nfxCodeBase=codeBase;
    }

/** onEnable is abstract, and is called with a DSiteView when the page is enabled. */
    public abstract void onEnable(DSiteView view);

/**
 * onInspect receives the name and value arrays identifying the ApplicationComp.
 * The default implementation does nothing.
 */

    public void onInspect(CStringArray ids, CStringArray vals) {
    }
/** @return the string "null". */
    public String PropertyListener(String newVal, String oldVal, int code, int winid, IDInspector view) {
	// A literal four-letter string, not a null reference.
	return "null";
    }
/**
 * Set the name of the ApplicationComp.
 */
    public void setName(String val) { Name=val; }

}
