/*
 * Holds the view type setting for library info; the setter accepts any string without checking it,
 * including null.
 */
package com.almenix.nfc.api.util;

import com.almenix.nfc.api.tagtext.TagViewInfo;

public class LibraryInfoSettings {
    /**
     * Defaults to TagViewInfo.VIEW_TYPE_ICON until set.
     */
    private String viewType = TagViewInfo.VIEW_TYPE_ICON;

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
