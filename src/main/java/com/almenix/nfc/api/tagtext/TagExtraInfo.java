package com.almenix.nfc.api.tagtext;

/**
 * Translation-time information for a Tag.
 * This class describes information about a Tag for translation-time
 * validation. It defines the getVariableInfo() method and the isValid()
 * method.
 *
 * @see TagInfo
 * @see TagData
 * @see VariableInfo
 */

public abstract class TagExtraInfo {

	private TagInfo tagInfo;
	/**
	 * Translation-time validation of the attributes.
	 *
	 * @param tagData The TagData instance
	 * @return true if the data is valid
	 */

	public boolean isValid(TagData tagData) {
		// Accepts every attribute set unless a subclass overrides this.
		return true;
	}


	/**
	 * Set the TagInfo instance.
	 */
	 
	public final void setTagInfo(TagInfo tagInfo_p) {
		tagInfo = tagInfo_p;
	}


	/**
	 * Get a reference to the TagInfo instance for this Tag.
	 */
	 
	public final TagInfo getTagInfo() {
		return tagInfo;
	}
	
	/**
	 * Information on the scripting variables defined by this tag.
	 * Based on the TagData, a TagExtraInfo can provide a list of scripting
	 * variables. The default implementation returns an empty array.
	 *
	 * @param tagData The data associated with the TagSyntax
	 * @return an array of VariableInfo objects indicating extra information
	 */
	 
	public VariableInfo[] getVariableInfo(TagData tagData) {
		// A new empty array is returned on each call, never null, so callers can loop over it
		// without a check.
		return new VariableInfo[0];
	}
}
