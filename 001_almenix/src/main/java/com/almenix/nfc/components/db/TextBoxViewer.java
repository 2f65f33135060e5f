/*
 * A viewer that draws its tag with a single-line text draw object.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DDrawObj;
import com.almenix.nfc.api.DDrawSingleLineText;

public class TextBoxViewer extends AbstractViewer {

    protected DDrawObj createDrawObject() {
        return new DDrawSingleLineText();
    }

}
