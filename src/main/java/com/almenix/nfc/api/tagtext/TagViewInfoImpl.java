package com.almenix.nfc.api.tagtext;

/**
 * A default implementation of the TagViewInfo interface
 *
 * @see TagViewer
 * @see TagInfo
 * 
 */
 public class TagViewInfoImpl
    implements TagViewInfo {

    private String attributeValueColor;
    private String attributeNameColor;
    private String nameColor;
    private String viewType;

    /**
     * No validation is done. viewType is expected to be one of the TagViewInfo VIEW_TYPE
     * constants, and color values are passed through as given.
     */
    public TagViewInfoImpl(String attributeValueColor, String attributeNameColor, String nameColor, String viewType)
    {
        this.attributeValueColor = attributeValueColor;
        this.attributeNameColor = attributeNameColor;
        this.nameColor = nameColor;
        this.viewType = viewType;
    }

    /**
     * Retrieves the color as string by which attribute values are to be
     * displayed
     *
     * @return String the color keyword
     */
    public String getAttributeValueColor()
    {
        return this.attributeValueColor;
    }

    /**
     * Retrieves the color as string by which attribute names are to be
     * displayed
     *
     * @return String the color keyword
     */
    public String getAttributeNameColor()
    {
        return this.attributeNameColor;
    }

    /**
     * Retrieves the color as string by which tag names are to be
     * displayed
     *
     * @return String the color keyword
     */
    public String getNameColor()
    {
        return this.nameColor;
    }

    /**
     * Retrieves rendering view type - one of the view type constants defined
     * in the TagViewInfo interface
     *
     * @return String a view type
     */
    public String getViewType()
    {
        return this.viewType ;
    }

    /**
     * Sets the rendering view type - one of the view type constants defined
     * in the TagViewInfo interface
     *
     * @param viewType the view type to use for rendering the tag on screen
     */
    public void setViewType(String viewType)
    {
        // The value is not checked against the VIEW_TYPE constants. Tags already holding a view
        // type keep it, because TagSupport reads this value only while its own field is null.
        this.viewType = viewType; 
    }
}
