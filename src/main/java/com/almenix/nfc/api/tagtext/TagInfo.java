package com.almenix.nfc.api.tagtext;

/**
 * Information about one tag of a tag library: its library, attributes and display name.
 * TemplateTag builds it from the tag template.
 */
public class TagInfo {
    private TagLibraryInfo tagLibrary;
    private TagAttributeInfo[] attributes;
    private String displayName;

    /**
     * Only the library, attributes and display name are kept; all other arguments are dropped.
     */
    public TagInfo(String tagName, String tagClassName, String bodyContent, String infoString,
                   TagLibraryInfo tagLibrary, TagExtraInfo tagExtraInfo, TagAttributeInfo[] attributes,
                   String displayName, String smallIcon, String largeIcon, TagVariableInfo[] tagVariableInfos) {
        this.tagLibrary = tagLibrary;
        this.attributes = attributes;
        this.displayName = displayName;
    }

    public TagLibraryInfo getTagLibrary() {
        return tagLibrary;
    }

    public TagAttributeInfo[] getAttributes() {
        // Returns the stored array itself. Sorting it in place, as TagSupport does, changes the
        // order every later caller sees.
        return attributes;
    }

    public String getDisplayName() {
        return displayName;
    }
}
