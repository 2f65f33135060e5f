package com.almenix.nfc.api.util;

public class LibraryInfoSettings {
    /**
     * Defaults to "0" until set.
     */
    private String viewType = "0";

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
