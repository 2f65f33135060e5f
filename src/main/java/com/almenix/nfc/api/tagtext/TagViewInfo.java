package com.almenix.nfc.api.tagtext;

/**
 * This interface represents a specification for a view
 * according to which the tag should be displayed
 * on an nFusion page.
 *
 * <p> Refer to the TagLibraryInfo class
 * for details on implementing tag libraries
 */
public interface TagViewInfo
{
 
    /**
     * view type value of a tag appearing on the page as
     * a small line containing the tag icon and its name
     * @see TagViewer
     */
    public static final String VIEW_TYPE_ICON = "0";

    /**
     * view type value of a tag appearing on the page as
     * a name escaped
     * @see TagViewer 
     */
    public static final String VIEW_TYPE_NAMEONLY = "1"; 

    /**
     * view type value of a tag appearing on the page as
     * a name and attribute-value escaped
     * @see TagViewer
     */
    public static final String VIEW_TYPE_FULL = "2";

    /**
     * Retrieves the color as string by which attribute values are to be 
     * displayed
     * @return String the color keyword
     */
    public String getAttributeValueColor();

    /**
     * Retrieves the color as string by which attribute names are to be 
     * displayed
     * @return String the color keyword
     */
    public String getAttributeNameColor();
    
    /**
     * Retrieves the color as string by which tag names are to be 
     * displayed
     * @return String the color keyword
     */   
    public String getNameColor();

    /**
     * A view type, which can be chosen by the user from one of 
     * the static values of this interface.
     * @return String the type of view according to which this tag should be rendered, one
     * of the view type constants present in this interface
     */
    public String getViewType();
}
