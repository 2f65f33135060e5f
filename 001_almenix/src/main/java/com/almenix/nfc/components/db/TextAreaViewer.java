/*
 * A viewer that draws its tag with a multi-line text draw object.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DDrawMultiLineText;
import com.almenix.nfc.api.DDrawObj;

public class TextAreaViewer extends AbstractViewer {

    protected DDrawObj createDrawObject() {
        return new DDrawMultiLineText();
    }

}
