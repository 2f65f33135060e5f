/*
 * Holds the display settings of a tag view: colours for the tag name, attribute names and
 * attribute values, plus a view type. All four values are stored exactly as given to the
 * constructor, and only the view type can change afterwards, through setViewType.
 */
package com.almenix.nfc.api.tagtext;

/**
 * TagViewInfoImpl
 */

public class TagViewInfoImpl implements TagViewInfo {

    private String attributeValueColor;
    private String attributeNameColor;
    private String nameColor;
    private String viewType;

    public TagViewInfoImpl(String attributeValueColor, String attributeNameColor, String nameColor, String viewType) {
        this.attributeValueColor = attributeValueColor;
        this.attributeNameColor = attributeNameColor;
        this.nameColor = nameColor;
        this.viewType = viewType;
    }
    public String getAttributeValueColor() {
        return this.attributeValueColor;
    }

    public String getAttributeNameColor() {
        return this.attributeNameColor;
    }

    public String getNameColor() {
        return this.nameColor;
    }

    public String getViewType() {
        return this.viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
