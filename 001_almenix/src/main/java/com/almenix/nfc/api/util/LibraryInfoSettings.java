package com.almenix.nfc.api.util;

/** This class is used for personalizing the library admin
 */
public class LibraryInfoSettings {

	/**
	 * The view type is kept as a string, and "0" is the value a new settings object starts with.
	 */
	private String viewType = "0";

	/** Constructor **/
	public LibraryInfoSettings(){}

	/** Retrieve view type */
	public String getViewType() { return viewType; }

	/** Set view type */
	public void setViewType( String viewType ) { this.viewType = viewType; }
}
