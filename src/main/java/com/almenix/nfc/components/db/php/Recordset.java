/*
 * Binds the shared recordset tag to the PHP library: it takes its template from PHPDbTag by tag
 * name and uses the library PHPDbTag reports.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagLibraryInfo;

import java.util.ResourceBundle;

public class Recordset extends com.almenix.nfc.components.db.Recordset {
    static final long serialVersionUID = 897367583518058615L;

    public Recordset() {
    }

    public ResourceBundle getTagTemplate() {
        return PHPDbTag.getTagTemplate(getTagName());
    }

    public TagLibraryInfo getTagLibrary() {
        return PHPDbTag.getTagLibraryS();
    }

}
