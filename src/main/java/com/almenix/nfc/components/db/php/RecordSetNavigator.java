/*
 * Binds the shared recordset navigator tag to the PHP library: it takes its template from PHPDbTag
 * by tag name and uses the library PHPDbTag reports.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class RecordSetNavigator extends com.almenix.nfc.components.db.RecordSetNavigator {
    static final long serialVersionUID = 2755997056103435867L;

    public RecordSetNavigator() {
    }

    public ResourceBundle getTagTemplate() {
        return PHPDbTag.getTagTemplate(getTagName());
    }

    public TagLibraryInfo getTagLibrary() {
        return PHPDbTag.getTagLibraryS();
    }
}
