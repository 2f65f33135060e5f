/*
 * Viewer whose draw object starts as a single-line drop-down combo box allowing one selection.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DDrawComboBox;
import com.almenix.nfc.api.DDrawObj;

public class ComboBoxViewer extends AbstractViewer {
	
	static final long serialVersionUID = 2741671420037632364L;

	protected DDrawObj createDrawObject() {
        DDrawComboBox dObj = new DDrawComboBox();
        dObj.setDropDown(true);
        dObj.setMultipleSelections(false);
        dObj.setVisibleHeight(1);
        return dObj;
    }
}
