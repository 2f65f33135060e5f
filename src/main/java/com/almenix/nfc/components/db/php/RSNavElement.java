/*
 * After the navigation caption, emits a PHP echo of the recordset's max-visible-rows variable,
 * whose name VarNamesDirectory derives from rsName.
 */
package com.almenix.nfc.components.db.php;

import com.almenix.nfc.api.tagtext.TagSupport;
import com.almenix.nfc.components.db.php.util.VarNamesDirectory;

public class RSNavElement extends com.almenix.nfc.components.db.RSNavElement {
    public RSNavElement() {
    }

    public RSNavElement(TagSupport parent, String name, boolean showResultsNo) {
        super(parent, name, showResultsNo);
    }

    protected void doAfterCaption(String rsName) {
        setAfterCaption("<?php echo " + VarNamesDirectory.getMaxVisibleRowsVarName(rsName) + "; ?>");
    }
}
