package com.almenix.nfc.api.tagtext;

/**
 * Information about one attribute of a tag: its name and its inspector type
 * ("String", "int", "boolean", "Set", ...).
 */
public class TagAttributeInfo {
    private String name;
    private String type;

    /**
     * The required and reqTime arguments are accepted but not stored, so nothing here can report
     * them.
     */
    public TagAttributeInfo(String name, boolean required, String type, boolean reqTime) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return type;
    }
}
