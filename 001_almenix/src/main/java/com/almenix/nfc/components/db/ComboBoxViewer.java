/*
 * Supplies AbstractViewer.init with a DDrawComboBox preset as a single-selection drop-down one
 * line high; ComboBox.setControlStyle and setLines later change these settings through getDrawObj.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DDrawComboBox;
import com.almenix.nfc.api.DDrawObj;

/**
 * Viewer used by the ComboBox object
 * 
 */
public class ComboBoxViewer extends AbstractViewer {
	
	/**
	 * {@inheritDoc}
	 * @see AbstractViewer#createDrawObject()
	 */
	protected DDrawObj createDrawObject() {
		DDrawComboBox retval = new DDrawComboBox();
		retval.setDropDown(true);
		retval.setMultipleSelections(false);
		retval.setVisibleHeight(1);
		return retval;
	}
	
}
