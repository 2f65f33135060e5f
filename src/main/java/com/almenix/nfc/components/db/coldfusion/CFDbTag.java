/*
 * Abstract base for ColdFusion database tags that ties every tag to one library info object
 * created when the class loads. The instance accessors and the static ones return that same object
 * and its template bundle, so components that extend other base classes can reach it through the
 * static pair.
 */
package com.almenix.nfc.components.db.coldfusion;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;
import com.almenix.nfc.components.db.DBTag;

import java.util.ResourceBundle;

public abstract class CFDbTag extends DBTag {

    private static CFDbTagLibraryInfo libraryInfo = new CFDbTagLibraryInfo();

    /**
     * @param name
     */
    public CFDbTag(String name) {
        super(name);

    }

    public ResourceBundle getTagTemplate() {
        return libraryInfo.getTemplate(getTagName());
    }

    public TagLibraryInfo getTagLibrary() {
        return libraryInfo;
    }

    /**
     * The tag name is passed on, but CFDbTagLibraryInfo returns its single bundle for any name.
     */
    public static ResourceBundle getTagTemplate(String tagName) {
        return libraryInfo.getTemplate(tagName);
    }

    public static TagLibraryInfo getTagLibraryS() {
        return libraryInfo;
    }
}
